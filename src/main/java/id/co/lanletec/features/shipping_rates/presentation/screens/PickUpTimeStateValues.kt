package id.co.lanletec.features.shipping_rates.presentation.screens

import androidx.compose.runtime.State
import app.courier.CreateOrderLog
import delivery.PickupTime
import delivery.PickupTimeData

// The current values of the pick-up time screen's states, under the names its parts read them by.
internal fun State<PickupTime?>.getSelectedChip() = value

internal fun State<PickupTimeData?>.getSelectedPickUpTimeData() = value

internal fun State<CreateOrderLog?>.getCreateOrderLog() = value
