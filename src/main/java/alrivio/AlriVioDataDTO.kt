/*
 * Holds one address record that Gson fills from snake_case JSON keys: contact details,
 * coordinates, sub-district, postal code, type and default-address flags.
 */
package alrivio

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every parameter defaults to null, so Kotlin generates a no-argument constructor and any key
 * absent from the JSON leaves its field null.
 */
data class AlriVioDataDTO(
    @JsonField("id") val id : Int? = null,
    @JsonField("name") val name : String? = null,
    @JsonField("address") val address : String? = null,
    @JsonField("notes") val notes : String? = null,
    @JsonField("latitude") val latitude : Double? = null,
    @JsonField("longitude") val longitude : Double? = null,
    @JsonField("sub_district_id") val subDistrictId : Int? = null,
    @JsonField("postal_code") val postalCode : String? = null,
    @JsonField("msisdn") val msisdn : String? = null,
    @JsonField("generated_address") val generatedAddress : String? = null,
    @JsonField("contact_name") val contactName : String? = null,
    @JsonField("type_id") val typeId : Int? = null,
    @JsonField("type_name") val typeName : String? = null,
    @JsonField("is_default_rts_address") val isDefaultRtsAddress : Boolean? = null,
    @JsonField("is_default_sender_address") val isDefaultSenderAddress : Boolean? = null,
)
