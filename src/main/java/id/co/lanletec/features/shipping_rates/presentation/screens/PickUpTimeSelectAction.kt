/*
 * Builds the row click handler, which looks up the entry at index only when invoked and stores it
 * through setSelectedPickUpTimeData.
 */
package id.co.lanletec.features.shipping_rates.presentation.screens

import delivery.PickupTimeData
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.PickUpTimeViewModel

internal fun PickUpTimeSelectAction(
    pickUpTimeViewModel: PickUpTimeViewModel,
    pickUpTimeData: List<PickupTimeData>,
    index: Int
): () -> Unit = {
    pickUpTimeViewModel.setSelectedPickUpTimeData(pickUpTimeData[index])
}
