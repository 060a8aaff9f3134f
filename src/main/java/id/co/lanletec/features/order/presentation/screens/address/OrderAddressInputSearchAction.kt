/*
 * Runs a location search from the keyboard action; the receiver scope is unused, so each trigger
 * calls findLocations with no arguments and leaves the search terms to the view model.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.foundation.text.KeyboardActionScope
import kotlin.Function1 as ErrorHandler
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.LocationSearchViewModel

internal class OrderAddressInputSearchAction(
    private val locationSearchViewModel: LocationSearchViewModel
) : ErrorHandler<KeyboardActionScope, Unit> {
    override fun invoke(receiver: KeyboardActionScope) {
        locationSearchViewModel.findLocations()
    }
}
