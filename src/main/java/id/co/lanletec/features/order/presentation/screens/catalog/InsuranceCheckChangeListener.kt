/*
 * Toggles the insurance checkbox state only when insurance is not mandatory. The passed checked
 * value is ignored and the stored flag is flipped instead; mandatory insurance leaves it
 * unchanged.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.runtime.MutableState

internal class InsuranceCheckChangeListener(
    private val isInsuranceMandatory: Boolean,
    private val isInsuranceCheckedDelegate: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        if (isInsuranceMandatory.not())
            setInsuranceChecked(
                isInsuranceCheckedDelegate,
                !isInsuranceChecked(
                    isInsuranceCheckedDelegate = isInsuranceCheckedDelegate
                )
            )
    }
}
