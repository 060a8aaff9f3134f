/*
 * Fills or clears the contact name and phone fields of the address form from stored user
 * preferences, depending on the flag. It then passes the same flag to the view model's saving
 * state.
 */
package id.co.lanletec.features.order.presentation.screens.address

import id.co.lanletec.consts.AddressFormType
import id.co.lanletec.features.favorite_address.presentation.viewmodels.AlriVioViewModel
import id.lorvalio.everboard.utils.PhoneNumberFormatter
import preferences.Preferences

private class PrefillContactAction(
    private val prefs: Preferences,
    private val alriVioViewModel: AlriVioViewModel,
    private val phoneNumberFormatter: PhoneNumberFormatter,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // When the flag is false, both fields are cleared. Below, orEmpty also turns a missing
        // stored value into an empty string.
        val nameText = if (it) prefs.getString("userName") else ""
        val phoneText = if (it) prefs.getString("userPhone") else ""
        alriVioViewModel.updateAddressForm(
            AddressFormType.CONTACT_NAME,
            nameText.orEmpty()
        )
        alriVioViewModel.updateAddressForm(
            AddressFormType.PHONE,
            phoneNumberFormatter.format(phoneText.orEmpty())
        )
        alriVioViewModel.setSaving(it)
    }
}
