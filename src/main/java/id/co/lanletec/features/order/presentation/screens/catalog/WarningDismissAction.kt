/*
 * Clears the warning-shown flag when invoked, for use as the warning card's close action.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.runtime.MutableState

internal class WarningDismissAction(private val isWarningShowDelegate: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        setWarningShown(isWarningShowDelegate, false)
    }
}
