/*
 * Gson model for one shipment destination: address and contact fields like AddressParams plus an
 * "_s" value, a return reference id, a COD price-only flag, and nested package and shipment
 * objects. Every field defaults, with nested objects built empty, so DestinationsParams() is valid
 * as a placeholder. CreateShipmentCodRequestParams holds a list of these.
 */
package shipping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DestinationsParams(

		@Expose
		@SerializedName("_s")
		val s: String? = "",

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
		val phone: String? = "",

		@Expose
		@SerializedName("rts_ref_id")
		val rtsRefId: String? = "",

		@Expose
		@SerializedName("is_cod_shipment_price_only")
		val isCodShipmentPriceOnly: Boolean? = false,

		@Expose
		@SerializedName("package")
		val packageDetails: PackageParams? = PackageParams(),

		@Expose
		@SerializedName("shipment")
		val shipment: ShipmentParams? = ShipmentParams()
)
{
	/**
	 * Prints packageDetails under the label "package", which matches its JSON key.
	 */
	override fun toString(): String {
		return "DestinationsParams(s=$s, subDistrictId=$subDistrictId, address=$address, addressNote=$addressNote, email=$email, latitude=$latitude, longitude=$longitude, name=$name, phone=$phone, rtsRefId=$rtsRefId, isCodShipmentPriceOnly=$isCodShipmentPriceOnly, package=$packageDetails, shipment=$shipment)"
	}
}
