/*
 * Builds a predicate that, on each call, compares the current State value with the entry at index
 * using ==. A null selection yields false.
 */
package id.co.lanletec.features.shipping_rates.presentation.screens

import androidx.compose.runtime.State
import delivery.PickupTimeData

internal fun SelectedPickUpTimeCheck(
    pickUpTimeData: List<PickupTimeData>,
    index: Int,
    selectedPickUpTimeData: State<PickupTimeData?>
): () -> Boolean = {
    selectedPickUpTimeData.value ==
        pickUpTimeData[index]
}
