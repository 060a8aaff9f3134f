/*
 * Maps keyed COD services to named sections in key order, dropping any section left without
 * couriers.
 */
package app.mapper2

import app.shipping.CourierCodServiceDTO
import delivery.CourierService

object SectionsMapper {

    fun toSections(dto: Map<String, CourierCodServiceDTO>): List<CourierService> = dto.keys.mapNotNull {
        val section = dto[it]?.let { value -> SectionMapper.toSection(it, value) }
        if (null != section) section else null
    }.filter { it.couriers.isNotEmpty() }
}
