/*
 * Extension shortcuts that wrap the mapper objects so that lists and single slots convert inside
 * call chains.
 */
package app.mapper2

import app.order.PickUpTimeOrderModel
import ij.PickUpTimeDataDTO as PickUpTimeData
import app.shipping.PickupTimeDTO
import delivery.PickupTimeData as PickUpDayData
import delivery.PickupTime

fun List<PickUpTimeData>.toDayEntities(): List<PickUpDayData> = map { DayMapper.toDayEntity(it) }

/**
 * Every slot in the list gets the same date string.
 */
fun List<PickupTimeDTO>.toDateEntities(date: String): List<PickupTime> = map { DateEntryMapper.toDateEntity(date, it) }

fun PickupTime.toDateModelOf(draftKey: Int, addressId: Int): PickUpTimeOrderModel =
    DateEntryMapper.toDateModel(draftKey, addressId, this)
