/*
 * Turns a named courier-service DTO into a delivery section, mapping each courier through
 * ItemMapper.fromDetailDto.
 */
package app.mapper2

import ij.CourierServiceDTO as CourierService
import delivery.CourierService as DeliveryCourierService
import java.util.Locale

object GroupMapper {

    fun toGroupSection(name: String, dto: CourierService): DeliveryCourierService = DeliveryCourierService(
        name = name.replaceFirstChar {
            // Titlecases only a lowercase first letter, then turns every underscore into a space:
            // "same_day" becomes "Same day".
            if (it.isLowerCase()) it.titlecase(Locale.getDefault())
            else it.toString()
        }.replace("_", " "),
        couriers = dto.couriers.map { ItemMapper.fromDetailDto(it) }.toMutableList(),
        summaryDuration = dto.summaryDuration,
        summaryPrice = dto.summaryPrice
    )
}
