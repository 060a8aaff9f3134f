/*
 * Holds the courier quotes under the JSON key "data", plus summary duration and price strings that
 * stay null when those keys are absent.
 */
package app.shipping

import com.google.gson.annotations.SerializedName as JsonField

/**
 * A missing "data" key leaves an empty list.
 */
data class CourierCodServiceDTO(
    @field:JsonField("data")
    val couriers: List<CourierCodDTO> = listOf(),
    @field:JsonField("summary_duration")
    val summaryDuration: String? = null,
    @field:JsonField("summary_price")
    val summaryPrice: String? = null
)
