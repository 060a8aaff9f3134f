package shipping

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable yet defaults to zero, false or empty, so omitted values arrive as those
 * rather than null.
 */
data class ShipmentParams(
	@a_2 @c_2("cod_price") val codPrice: Int? = 0,
	@a_2 @c_2("is_flat_rate") val isFlatRate: Boolean? = false,
	@a_2 @c_2("is_use_insurance") val isUseInsurance: Boolean? = false,
	@a_2 @c_2("max_duration") val maxDuration: Int? = 0,
	@a_2 @c_2("min_duration") val minDuration: Int? = 0,
	@a_2 @c_2("note") val note: String? = "",
	@a_2 @c_2("pickup_time_start") val pickupTimeStart: String? = "",
	@a_2 @c_2("pickup_time_end") val pickupTimeEnd: String? = "",
	@a_2 @c_2("rate_code") val rateCode: String? = "",
	@a_2 @c_2("shipment_price") val shipmentPrice: Int? = 0,
	@a_2 @c_2("type") val type: String? = ""
)
