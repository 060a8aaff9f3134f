/*
 * Holds one location entry; every id is an Int defaulting to zero, while name and postal code are
 * kept as strings, empty when missing.
 */
package ij

import com.google.gson.annotations.SerializedName as JsonField

data class LocationDTO(
    @JsonField("city_id") val cityId: Int = 0,
    @JsonField("district_id") val districtId: Int = 0,
    @JsonField("name") val name: String = "",
    @JsonField("postal_code") val postalCode: String = "",
    @JsonField("province_id") val provinceId: Int = 0,
    @JsonField("sub_district_id") val subDistrictId: Int = 0
)
