/*
 * Holds the sender's details for a shipment as a Gson model whose fields map to snake_case JSON
 * keys.
 */
package shipping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Coordinates default to 0.0 and text to an empty string, so an unset value looks the same as a
 * real zero or empty one.
 */
data class ShipperParams(
	@Expose @SerializedName("origin_sub_district") val originSubDistrict: Int? = 0,
	@Expose @SerializedName("shipper_address") val shipperAddress: String? = "",
	@Expose @SerializedName("shipper_address_note") val shipperAddressNote: String? = "",
	@Expose @SerializedName("shipper_email") val shipperEmail: String? = "",
	@Expose @SerializedName("shipper_latitude") val shipperLatitude: Double? = 0.0,
	@Expose @SerializedName("shipper_longitude") val shipperLongitude: Double? = 0.0,
	@Expose @SerializedName("shipper_name") val shipperName: String? = "",
	@Expose @SerializedName("shipper_phone") val shipperPhone: String? = ""
)
