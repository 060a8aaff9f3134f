/*
 * Handles the keyboard action of an address form field. It checks the typed value and, only if it
 * is accepted, stores it in the view model and moves the user on. Contact name leads to phone, and
 * detail leads to notes and then district, each through navigateToAddressInput. Name and every
 * other type pop back to an earlier form route instead. As a Function1 over KeyboardActionScope,
 * an instance can be passed where a keyboard action lambda is expected.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavController
import id.co.lanletec.consts.AddressFormType
import id.co.lanletec.consts.FilterAddressType
import id.co.lanletec.features.favorite_address.presentation.viewmodels.AlriVioViewModel

/**
 * keywordState and input are read on each invoke rather than captured, so the action always sees
 * the latest typed text.
 */
internal class AddressFieldKeyboardAction(
    private val alriVioViewModel: AlriVioViewModel,
    private val type: AddressFormType,
    private val navController: NavController,
    private val filterAddressType: FilterAddressType,
    private val keywordState: State<String>,
    private val input: MutableState<TextFieldValue>
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActions: KeyboardActionScope) {
        // This runs before the validity check, so it happens on every press, even when the field
        // is then rejected.
        alriVioViewModel.setDeleting(true)

        // District is checked against the keyword state; every other type is checked against the
        // text field's current text.
        if (isFieldValid(
                type,
                if (type == AddressFormType.DISTRICT) keywordState.value else input.value.text
            )
        ) {
            // Saves the field, then opens the next field or returns to the form screen
            when (type) {
                // Each branch saves first and navigates second, so the next screen opens with the
                // form already updated.
                AddressFormType.CONTACT_NAME -> {
                    alriVioViewModel.updateAddressForm(type, input.value.text)

                    navigateToAddressInput(
                        navController = navController,
                        filterAddressType = filterAddressType,
                        type = AddressFormType.PHONE
                    )
                }

                AddressFormType.NAME -> {
                    alriVioViewModel.updateAddressForm(type, input.value.text)

                    // With inclusive false, the contact-address-form entry stays and becomes
                    // visible; if that route is absent, nothing is popped.
                    navController.popBackStack("create-order/contact-address-form", false)
                }

                AddressFormType.DETAIL -> {
                    alriVioViewModel.updateAddressForm(type, input.value.text)

                    navigateToAddressInput(
                        navController = navController,
                        filterAddressType = filterAddressType,
                        type = AddressFormType.NOTES
                    )
                }

                AddressFormType.NOTES -> {
                    alriVioViewModel.updateAddressForm(type, input.value.text)

                    navigateToAddressInput(
                        navController = navController,
                        filterAddressType = filterAddressType,
                        type = AddressFormType.DISTRICT
                    )
                }

                else -> {
                    alriVioViewModel.updateAddressForm(type, input.value.text)

                    // Any type without its own branch, district included, lands here and returns
                    // to the main address form.
                    navController.popBackStack("create-order/address-form", false)
                }
            }
        }
    }
}
