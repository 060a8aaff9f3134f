/*
 * Returns composable content showing the pickupTimes of the entry at index as a ChipList; index
 * must be in range.
 */
package id.co.lanletec.features.shipping_rates.presentation.screens

import androidx.compose.runtime.Composable
import delivery.PickupTimeData

internal fun PickUpTimeChipsContent(
    pickUpTimeData: List<PickupTimeData>,
    index: Int
): @Composable () -> Unit = {
    ChipList(
        chips = pickUpTimeData[index].pickupTimes
    )
}
