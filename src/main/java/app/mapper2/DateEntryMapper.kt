/*
 * Converts pickup-slot data in two steps: a shipping DTO plus a date string becomes a delivery
 * PickupTime, and that PickupTime later becomes an order model tied to a draft key and an address
 * id.
 */
package app.mapper2

import analytics.formatLongDate
import app.order.PickUpTimeOrderModel
import app.shipping.PickupTimeDTO
import delivery.PickupTime

object DateEntryMapper {

    /**
     * Only the date is changed, by formatLongDate; every other slot field is copied as it is.
     */
    fun toDateEntity(date: String, dto: PickupTimeDTO): PickupTime = PickupTime(
        date = date.formatLongDate(),
        condition = dto.condition,
        cutOff = dto.cutOff,
        endAt = dto.endAt,
        startAt = dto.startAt,
        timeRange = dto.timeRange,
        cutOffTime = dto.cutOffTime,
        maxPickupTime = dto.maxPickupTime
    )

    fun toDateModel(draftKey: Int, addressId: Int, entity: PickupTime): PickUpTimeOrderModel = PickUpTimeOrderModel(
        draftKey = draftKey,
        addressId = addressId,
        date = entity.date,
        condition = entity.condition,
        cutOff = entity.cutOff,
        endAt = entity.endAt,
        startAt = entity.startAt,
        timeRange = entity.timeRange,
        cutOffTime = entity.cutOffTime,
        maxPickupTime = entity.maxPickupTime
    )
}
