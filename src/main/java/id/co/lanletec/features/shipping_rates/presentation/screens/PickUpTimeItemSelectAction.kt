/*
 * Builds a click handler that looks up pickUpTimeData[index] when invoked and passes it to
 * setSelectedPickUpTimeData, the same body as PickUpTimeSelectAction.
 */
package id.co.lanletec.features.shipping_rates.presentation.screens

import delivery.PickupTimeData
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.PickUpTimeViewModel

internal fun PickUpTimeItemSelectAction(
    pickUpTimeViewModel: PickUpTimeViewModel,
    pickUpTimeData: List<PickupTimeData>,
    index: Int
): () -> Unit = {
    pickUpTimeViewModel.setSelectedPickUpTimeData(pickUpTimeData[index])
}
