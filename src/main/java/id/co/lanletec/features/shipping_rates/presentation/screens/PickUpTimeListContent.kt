/*
 * Returns a LazyListScope builder that adds one item per pick-up time entry, each drawn by
 * PickUpTimeItemContent. An empty list adds no items, and item indices run 0 until size.
 */
package id.co.lanletec.features.shipping_rates.presentation.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import delivery.PickupTimeData
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.PickUpTimeViewModel

internal fun PickUpTimeListContent(
    pickUpTimeViewModel: PickUpTimeViewModel,
    pickUpTimeData: List<PickupTimeData>,
    selectedPickUpTimeData: State<PickupTimeData?>
): LazyListScope.() -> Unit = {
    items(
        pickUpTimeData.size,
        itemContent = PickUpTimeItemContent(pickUpTimeViewModel, pickUpTimeData, selectedPickUpTimeData)
    )
}
