/*
 * Holds a shipment's options as a Gson model, each field exposed under the snake_case JSON key its
 * @SerializedName gives.
 */
package shipping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Since every parameter has a default, Kotlin adds a no-argument constructor; absent JSON keys
 * keep these defaults, but an explicit null still gives null.
 */
data class ShipmentParams(
	@Expose @SerializedName("cod_price") val codPrice: Int? = 0,
	@Expose @SerializedName("is_flat_rate") val isFlatRate: Boolean? = false,
	@Expose @SerializedName("is_use_insurance") val isUseInsurance: Boolean? = false,
	@Expose @SerializedName("max_duration") val maxDuration: Int? = 0,
	@Expose @SerializedName("min_duration") val minDuration: Int? = 0,
	@Expose @SerializedName("note") val note: String? = "",
	@Expose @SerializedName("pickup_time_start") val pickupTimeStart: String? = "",
	@Expose @SerializedName("pickup_time_end") val pickupTimeEnd: String? = "",
	@Expose @SerializedName("rate_code") val rateCode: String? = "",
	@Expose @SerializedName("shipment_price") val shipmentPrice: Int? = 0,
	@Expose @SerializedName("type") val type: String? = ""
)
