/*
 * Describes a place by name, postal code and numeric province, city, district and sub-district
 * ids, defaulting to zero or empty.
 */
package delivery

data class Location(
    val cityId: Int=0,
    val districtId: Int=0,
    val name: String="",
    val postalCode: String="",
    val provinceId: Int=0,
    val subDistrictId: Int=0
)
