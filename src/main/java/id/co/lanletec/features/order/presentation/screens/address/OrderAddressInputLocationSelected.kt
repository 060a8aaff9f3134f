/*
 * Handles picking a location from the search results: it stores the location as the selected one,
 * writes its postal code into the form's POSTALCODE field, then navigates to the address input for
 * that field under the same filter type.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.navigation.NavController
import delivery.Location
import kotlin.Function1 as ErrorHandler
import id.co.lanletec.consts.AddressFormType
import id.co.lanletec.consts.FilterAddressType
import id.co.lanletec.features.favorite_address.presentation.viewmodels.AlriVioViewModel

internal class OrderAddressInputLocationSelected(
    private val alriVioViewModel: AlriVioViewModel,
    private val navController: NavController,
    private val filterAddressType: FilterAddressType
) : ErrorHandler<Location, Unit> {
    override fun invoke(location: Location) {
        alriVioViewModel.setSelectedLocation(location)
        alriVioViewModel.updateAddressForm(
            AddressFormType.POSTALCODE, location.postalCode
        )
        // Navigation comes last, so both view model updates are issued before the screen changes.
        navigateToAddressInput(navController, filterAddressType, AddressFormType.POSTALCODE)
    }
}
