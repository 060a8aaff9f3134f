/*
 * Converts order models into the courier domain types and back, then builds the shipment request
 * for an order. toOrderData turns a SummaryOrderModel into a SummaryOrder by passing each detail
 * through toShipmentData, whose nested parts are mapped by extension functions. toOrderDto turns
 * that SummaryOrder into CreateShipmentRequestParams, with one DetailParams per detail from
 * toShipmentRequest and a ShipperParams from toPackageRequest. toItem and toDataItem copy the same
 * eight order-log fields in opposite directions.
 */
package app.mapper3

import app.address.AlriVioData
import app.courier.CreateOrderLog
import app.courier.DetailOrder
import app.courier.SummaryOrder
import delivery.PickupTime
import app.mapper1.toCatalogItemEntity
import app.mapper2.toItemEntity
import app.order.CreateOrderLogModel
import app.order.DetailOrderModel
import app.order.PickUpTimeOrderModel
import app.order.SummaryOrderModel
import shipping.CreateShipmentRequestParams
import shipping.DetailParams
import shipping.ReceiverParams
import shipping.ShipperParams
import inapp.mapper.recordToEntity as toEntity

object DomainMapper {

    /**
     * Arguments are passed by position, so their order must match the PickupTime constructor.
     */
    fun toLocation(model: PickUpTimeOrderModel): PickupTime {
        return PickupTime(
            model.date,
            model.condition,
            model.cutOff,
            model.endAt,
            model.startAt,
            model.timeRange,
            model.cutOffTime,
            model.maxPickupTime,
        )
    }

    /**
     * Fields go in constructor order; toDataItem below copies them back in the same order, and
     * both must change together.
     */
    fun toItem(model: CreateOrderLogModel): CreateOrderLog {
        return CreateOrderLog(
            model.id,
            model.draftKey,
            model.prevRoute,
            model.currentRoute,
            model.shipmentType,
            model.shipmentServiceType,
            model.codType,
            model.createdAt
        )
    }

    /**
     * A part is mapped only when present, so a missing address, catalog, courier or pickup time
     * stays null in DetailOrder.
     */
    fun toShipmentData(model: DetailOrderModel): DetailOrder {
        return DetailOrder(
            model.address?.toEntity(),
            model.catalog?.toCatalogItemEntity(),
            model.courier?.toItemEntity(),
            model.pickUpTime?.toLocation()
        )
    }

    /**
     * Details keep their list order, which toOrderDto later uses to number them.
     */
    fun toOrderData(model: SummaryOrderModel): SummaryOrder {
        // A missing shipper becomes an empty AlriVioData, so SummaryOrder always holds a
        // shipper.
        return SummaryOrder(
            model.isUseNewPayment,
            model.cod,
            model.shipmentType,
            model.codType,
            model.details.map { it.toShipmentData() },
            model.shipper?.toEntity() ?: AlriVioData()
        )
    }

    fun toDataItem(entity: CreateOrderLog): CreateOrderLogModel {
        return CreateOrderLogModel(
            entity.id,
            entity.draftKey,
            entity.prevRoute,
            entity.currentRoute,
            entity.shipmentType,
            entity.shipmentServiceType,
            entity.codType,
            entity.createdAt
        )
    }

    /**
     * Builds the receiver from an address; "62" is always put in front of msisdn, so "8123"
     * becomes "628123".
     */
    fun toProductDto(model: AlriVioData): ReceiverParams {
        return ReceiverParams(
            model.address,
            model.notes,
            receiverLatitude = model.latitude,
            receiverLongitude = model.longitude,
            receiverName = model.contactName,
            receiverPhone = "62${model.msisdn}"
        )
    }

    fun toOrderDto(entity: SummaryOrder): CreateShipmentRequestParams {
        return CreateShipmentRequestParams(
            entity.isUseNewPayment,
            entity.details.mapIndexed { index, detail ->
                toShipmentRequest(
                    index + 1, entity.cod, entity.shipmentType, detail
                )
            },
            toPackageRequest(entity.shipper)
        )
    }

    fun toShipmentRequest(
        order: Int,
        isCod: Boolean,
        shipmentType: String,
        model: DetailOrder
    ): DetailParams {
        val courier = model.courier
        // Each field is null when its source part is missing, except weight, which falls back to
        // 0.0. Weight is divided by 1000 when weightMeasurementUnitId is 2, so 1500.0 becomes 1.5;
        // any other unit keeps it as is. catalog.useInsurance fills both isUseInsurance and
        // useInsurance.
        return DetailParams(
            s = courier?.rateDescription,
            destinationSubDistrict = courier?.destinationSubDistrict,
            discount = courier?.platformDiscount,
            height = model.catalog?.height,
            length = model.catalog?.length,
            maxDuration = courier?.maxDuration,
            minDuration = courier?.minDuration,
            packageDesc = model.catalog?.packageDesc,
            packagePrice = model.catalog?.packagePrice,
            packageTypeId = model.catalog?.packageTypeId,
            rateId = courier?.rateId,
            receiver = model.address?.toProductDto(),
            shipmentPrice = courier?.shipmentPrice,
            shipmentType = shipmentType,
            weight = (model.catalog?.weight ?: 0.0) / if (model.catalog?.weightMeasurementUnitId == 2) 1000 else 1,
            width = model.catalog?.width,
            pickupStartTime = model.pickUpTime?.startAt,
            pickupEndTime = model.pickUpTime?.endAt,
            pickupTimeRange = model.pickUpTime?.timeRange,
            localOrderId = order,
            cod = isCod,
            cutOff = model.pickUpTime?.cutOff,
            isUseInsurance = model.catalog?.useInsurance,
            isFlatRate = courier?.isFlatRate,
            useInsurance = model.catalog?.useInsurance,
            cashback = courier?.platformCashbackPrice
        )
    }

    /**
     * Like toProductDto but for the sender, and it also carries subDistrictId; "62" is prepended
     * to msisdn without checking it.
     */
    fun toPackageRequest(entity: AlriVioData): ShipperParams {
        return ShipperParams(
            entity.subDistrictId,
            entity.address,
            entity.notes,
            shipperLatitude = entity.latitude,
            shipperLongitude = entity.longitude,
            shipperName = entity.contactName,
            shipperPhone = "62${entity.msisdn}"
        )
    }
}
