/*
 * Keyboard done action for a contact address field: it formats the typed text, stores it under the
 * given form type and returns to the contact address form.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import id.co.lanletec.consts.AddressFormType
import id.co.lanletec.features.favorite_address.presentation.viewmodels.AlriVioViewModel
import id.lorvalio.everboard.utils.InputFormatter

private class ContactAddressDoneAction(
    private val alriVioViewModel: AlriVioViewModel,
    private val type: AddressFormType,
    private val keyboardInputFormatter: InputFormatter,
    private val navController: NavController,
    private val input: MutableState<TextFieldValue>
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        // The formatter runs before saving, so the view model receives formatted text rather than
        // the raw field text.
        alriVioViewModel.updateAddressForm(type, keyboardInputFormatter.formatText(input.value.text))
        // With inclusive false, contact-address-form stays on top; if that route is not on the
        // back stack, nothing is popped.
        navController.popBackStack("create-order/contact-address-form", false)
    }
}
