/*
 * Wraps a courier response: the "data" array becomes couriers, and both summary strings stay null
 * when absent.
 */
package ij

import com.google.gson.annotations.SerializedName as JsonField

data class CourierServiceDTO(
    @JsonField("data") val couriers: List<CourierDTO> = emptyList(),
    @JsonField("summary_duration") val summaryDuration: String? = null,
    @JsonField("summary_price") val summaryPrice: String? = null,
)
