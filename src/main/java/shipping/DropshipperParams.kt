/*
 * Holds a dropshipper's contact and location data as a flat JSON object, with its keys taken from
 * the SerializedName annotations.
 */
package shipping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a zero or empty default. The postal code is text, while the
 * sub-district code is an Int.
 */
data class DropshipperParams(
	@Expose
	@SerializedName("sub_district_code")
	val subDistrictCode: Int? = 0,

	@Expose
	@SerializedName("address")
	val address: String? = "",

	@Expose
	@SerializedName("address_note")
	val addressNote: String? = "",

	@Expose
	@SerializedName("email")
	val email: String? = "",

	@Expose
	@SerializedName("latitude")
	val latitude: Double? = 0.0,

	@Expose
	@SerializedName("longitude")
	val longitude: Double? = 0.0,

	@Expose
	@SerializedName("name")
	val name: String? = "",

	@Expose
	@SerializedName("phone")
	val phone: String? = "",

	@Expose
	@SerializedName("postal_code")
	val postalCode: String? = ""
)
