/*
 * Maps each map entry to a section named by its key, in the map's key order, then drops any
 * section that has no couriers.
 */
package app.mapper2

import ij.CourierServiceDTO as CourierService
import delivery.CourierService as DeliveryCourierService

object GroupsMapper {

    fun toGroupSections(dto: Map<String, CourierService>): List<DeliveryCourierService> = dto.keys.mapNotNull {
        val section = dto[it]?.let { value -> GroupMapper.toGroupSection(it, value) }
        if (null != section) section else null
    }.filter { it.couriers.isNotEmpty() }
}
