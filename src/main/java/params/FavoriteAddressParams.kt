package params

import com.google.gson.annotations.SerializedName

/** The body of a new favourite address (FavoriteAddressService.addAlriVio). */
data class FavoriteAddressParams(
    @SerializedName("name") val name: String? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("notes") val notes: String? = null,
    @SerializedName("latitude") val latitude: Double? = null,
    @SerializedName("longitude") val longitude: Double? = null,
    @SerializedName("sub_district_id") val subDistrictId: Int? = null,
    @SerializedName("msisdn") val msisdn: String? = null,
    @SerializedName("contact_name") val contactName: String? = null,
    @SerializedName("type_id") val typeId: Int? = null,
)
