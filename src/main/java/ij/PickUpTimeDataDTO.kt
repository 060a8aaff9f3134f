/*
 * Holds one day of pickup slots: date and day name stay unparsed strings, and the slot list reuses
 * PickupTimeDTO, empty when missing.
 */
package ij

import app.shipping.PickupTimeDTO
import com.google.gson.annotations.SerializedName as JsonField

data class PickUpTimeDataDTO(
    @JsonField("date") val date: String = "",
    @JsonField("day_name") val dayName: String = "",
    @JsonField("pickup_times") val pickupTimes: List<PickupTimeDTO> = emptyList()
)
