/*
 * Navigates to the address form route for the given filter type. It carries a copy of the saved
 * address, with the contact name and phone taken from their states at the moment of invocation.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.address.AlriVioData
import id.co.lanletec.consts.FilterAddressType

private class NavigateToAddressAction(
    val filterAddressType: FilterAddressType,
    val alriVioData: AlriVioData?,
    val navController: NavController,
    val contactNameState: State<String>,
    val phoneState: State<String>,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(
            buildAddressFormRoute(
                filterAddressType = filterAddressType,
                alriVioData = alriVioData?.copy(
                    contactName = contactNameState.value,
                    // The phone state holds the number without its "62" country code
                    msisdn = "62${phoneState.value}",
                )
            ),
        )
    }
}
