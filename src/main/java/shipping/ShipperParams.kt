package shipping

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Coordinates default to 0.0, so a missing location cannot be told apart from a real zero.
 */
data class ShipperParams(
	@a_2 @c_2("origin_sub_district") val originSubDistrict: Int? = 0,
	@a_2 @c_2("shipper_address") val shipperAddress: String? = "",
	@a_2 @c_2("shipper_address_note") val shipperAddressNote: String? = "",
	@a_2 @c_2("shipper_email") val shipperEmail: String? = "",
	@a_2 @c_2("shipper_latitude") val shipperLatitude: Double? = 0.0,
	@a_2 @c_2("shipper_longitude") val shipperLongitude: Double? = 0.0,
	@a_2 @c_2("shipper_name") val shipperName: String? = "",
	@a_2 @c_2("shipper_phone") val shipperPhone: String? = ""
)
