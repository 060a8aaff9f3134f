package shipping

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Coordinates default to 0.0, which is a real point, so an unset location looks the same as one at
 * 0,0.
 */
data class DropshipperParams(
	@a_2
	@c_2("sub_district_code")
	val subDistrictCode: Int? = 0,

	@a_2
	@c_2("address")
	val address: String? = "",

	@a_2
	@c_2("address_note")
	val addressNote: String? = "",

	@a_2
	@c_2("email")
	val email: String? = "",

	@a_2
	@c_2("latitude")
	val latitude: Double? = 0.0,

	@a_2
	@c_2("longitude")
	val longitude: Double? = 0.0,

	@a_2
	@c_2("name")
	val name: String? = "",

	@a_2
	@c_2("phone")
	val phone: String? = "",

	@a_2
	@c_2("postal_code")
	val postalCode: String? = ""
)
