package app.mapper2

import app.shipping.Location
import delivery.LocationTag

object TagMapper {

    /**
     * Plain copy from the camelCase DTO into LocationTag's snake_case fields. Ids are passed
     * through unchanged.
     */
    fun toTagEntity(dto: Location): LocationTag = LocationTag(
        city_id = dto.cityId,
        district_id = dto.districtId,
        name = dto.name,
        postal_code = dto.postalCode,
        province_id = dto.provinceId,
        sub_district_id = dto.subDistrictId
    )
}
