/*
 * Same naming and shape as GroupMapper, but for COD services; couriers go through
 * ItemMapper.fromDto.
 */
package app.mapper2

import app.shipping.CourierCodServiceDTO
import delivery.CourierService
import java.util.Locale

object SectionMapper {

    /**
     * "regular_cod" becomes "Regular cod" by the same first-letter and underscore rule.
     */
    fun toSection(name: String, dto: CourierCodServiceDTO): CourierService = CourierService(
        name = name.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault())
            else it.toString()
        }.replace("_", " "),
        couriers = dto.couriers.map { ItemMapper.fromDto(it) }.toMutableList(),
        summaryDuration = dto.summaryDuration,
        summaryPrice = dto.summaryPrice
    )
}
