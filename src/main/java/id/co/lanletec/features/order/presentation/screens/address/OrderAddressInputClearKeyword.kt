/*
 * Clears the location search keyword by setting it to an empty string on the shared view model
 * each time it is invoked.
 */
package id.co.lanletec.features.order.presentation.screens.address

import callback.Action
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.LocationSearchViewModel

internal class OrderAddressInputClearKeyword(
    private val locationSearchViewModel: LocationSearchViewModel
) : Action<Unit> {
    override fun invoke() {
        locationSearchViewModel.setKeyword("")
    }
}
