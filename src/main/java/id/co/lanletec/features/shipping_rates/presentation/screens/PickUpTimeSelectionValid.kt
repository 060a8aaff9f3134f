/*
 * Tells whether a pickup selection is complete: true only when both the selected time and its data
 * are non-null.
 */
package id.co.lanletec.features.shipping_rates.presentation.screens

import androidx.compose.runtime.State
import delivery.PickupTime
import delivery.PickupTimeData

/**
 * `{ selectedPickUpTime != null && selectedPickUpTimeData != null }` → Boolean.
 */
internal class PickUpTimeSelectionValid(
    private val selectedPickUpTimeState: State<PickupTime?>,
    private val selectedPickUpTimeDataState: State<PickupTimeData?>,
) : () -> Boolean {
    /**
     * && short-circuits, so the data state is read only once a chip is selected.
     */
    override fun invoke(): Boolean =
        selectedPickUpTimeState.getSelectedChip() != null &&
            selectedPickUpTimeDataState.getSelectedPickUpTimeData() != null
}
