/*
 * Builds one delivery day from a day DTO.
 */
package app.mapper2

import analytics.formatDate
import ij.PickUpTimeDataDTO as PickUpTimeData
import delivery.PickupTimeData as PickUpDayData

object DayMapper {

    /**
     * first() throws on an empty slot list; the day's date comes from that first slot's startAt
     * even when its condition is false.
     */
    fun toDayEntity(dto: PickUpTimeData): PickUpDayData = PickUpDayData(
        date = dto.pickupTimes.first().startAt.formatDate("EEEE, dd MMM yyyy"),
        dayName = dto.dayName,
        pickupTimes = dto.pickupTimes.filter { it.condition }.toDateEntities(dto.date)
    )
}
