/*
 * Handles each edit of the search keyword: the new text is always stored first, then a location
 * search runs only when isFieldValid rejects the text for this form type, so accepted text never
 * starts a search here.
 */
package id.co.lanletec.features.order.presentation.screens.address

import kotlin.Function1 as ErrorHandler
import id.co.lanletec.consts.AddressFormType
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.LocationSearchViewModel

internal class OrderAddressInputKeywordChange(
    private val locationSearchViewModel: LocationSearchViewModel,
    private val type: AddressFormType
) : ErrorHandler<String, Unit> {
    override fun invoke(it: String) {
        locationSearchViewModel.setKeyword(it)
        if (!isFieldValid(type, it)) {
            locationSearchViewModel.findLocations()
        }
    }
}
