/*
 * Value-change handler for a text field. It stores the formatter's transformed value as the new
 * field state and, for receiver addresses, asks the view model to validate the phone number.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import id.co.lanletec.consts.FilterAddressType
import id.co.lanletec.features.order.presentation.viewmodels.PhoneValidateViewModel
import id.lorvalio.everboard.utils.InputFormatter

private class InputChangeHandler(
    private val keyboardInputFormatter: InputFormatter,
    private val filterAddressType: FilterAddressType,
    private val phoneValidateViewModel: PhoneValidateViewModel,
    private val input: MutableState<TextFieldValue>
) : Function1<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {
        input.value = keyboardInputFormatter.transformInput(it)

        // The length check uses the raw incoming text, not the transformed value. For example,
        // nine characters trigger validation, while eight or fewer do not.
        if (filterAddressType == FilterAddressType.RECEIVER && it.text.length > 8) {
            phoneValidateViewModel.phoneValidate(it.text)
        }
    }
}
