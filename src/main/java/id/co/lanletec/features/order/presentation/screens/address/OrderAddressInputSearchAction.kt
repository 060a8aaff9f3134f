package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.foundation.text.i_2
import functions.ErrorHandler
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.LocationSearchViewModel

internal class OrderAddressInputSearchAction(
    private val locationSearchViewModel: LocationSearchViewModel
) : ErrorHandler<i_2, Unit> {
    /**
     * The receiver is ignored. The search uses whatever keyword the view model already holds.
     */
    override fun invoke(receiver: i_2) {
        locationSearchViewModel.findLocations()
    }
}
