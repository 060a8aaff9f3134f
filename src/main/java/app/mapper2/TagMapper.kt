package app.mapper2

import ij.LocationDTO as Location
import delivery.Location as LocationTag

object TagMapper {

    /**
     * Plain field copy from the DTO into the delivery Location. Ids are passed
     * through unchanged.
     */
    fun toTagEntity(dto: Location): LocationTag = LocationTag(
        cityId = dto.cityId,
        districtId = dto.districtId,
        name = dto.name,
        postalCode = dto.postalCode,
        provinceId = dto.provinceId,
        subDistrictId = dto.subDistrictId
    )
}
