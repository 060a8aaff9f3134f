/*
 * Gson model for a shipping address, with each field mapped to a snake_case JSON key. Every
 * parameter has a default, so AddressParams() builds an empty address with zero id and
 * coordinates. CreateShipmentCodRequestParams uses that empty instance as its default origin.
 */
package shipping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AddressParams(

		@Expose
		@SerializedName("sub_district_id")
		val subDistrictId: Int? = 0,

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
		val phone: String? = ""
)
