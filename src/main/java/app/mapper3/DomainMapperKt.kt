package app.mapper3

import app.courier.CreateOrderLog
import app.courier.DetailOrder
import app.courier.SummaryOrder
import delivery.PickupTime
import app.address.AlriVioData
import app.order.CreateOrderLogModel
import app.order.DetailOrderModel
import app.order.PickUpTimeOrderModel
import app.order.SummaryOrderModel
import shipping.CreateShipmentRequestParams
import shipping.DetailParams
import shipping.ReceiverParams
import shipping.ShipperParams

/**
 * Function to map a [List] of [CreateOrderLogModel] into a [List] of [CreateOrderLog].
 */
fun List<CreateOrderLogModel>.toItems(): List<CreateOrderLog> {
    // Maps each log in order. An empty list gives an empty list.
    return map { DomainMapper.toItem(it) }
}

/**
 * Function to map a [PickUpTimeOrderModel] into a [PickupTime].
 */
fun PickUpTimeOrderModel.toLocation(): PickupTime {
    // This delegates so that nested mappers such as toShipmentData can call it as an extension.
    return DomainMapper.toLocation(this)
}

/**
 * Function to map a [CreateOrderLogModel] into a [CreateOrderLog].
 */
fun CreateOrderLogModel.toItem(): CreateOrderLog {
    return DomainMapper.toItem(this)
}

/**
 * Function to map a [DetailOrderModel] into a [DetailOrder].
 */
fun DetailOrderModel.toShipmentData(): DetailOrder {
    // Missing nested parts stay null.
    return DomainMapper.toShipmentData(this)
}

/**
 * Function to map a [SummaryOrderModel] into a [SummaryOrder].
 */
fun SummaryOrderModel.toOrderData(): SummaryOrder {
    // A missing shipper becomes an empty AlriVioData.
    return DomainMapper.toOrderData(this)
}

/**
 * Function to map a [CreateOrderLog] into a [CreateOrderLogModel].
 */
fun CreateOrderLog.toDataItem(): CreateOrderLogModel {
    return DomainMapper.toDataItem(this)
}

/**
 * Function to map a [AlriVioData] into a [ReceiverParams].
 */
fun AlriVioData.toProductDto(): ReceiverParams {
    // The phone gets "62" added without checking.
    return DomainMapper.toProductDto(this)
}

/**
 * Function to map a [SummaryOrder] into a [CreateShipmentRequestParams].
 */
fun SummaryOrder.toOrderDto(): CreateShipmentRequestParams {
    // Details are numbered from 1 in list order.
    return DomainMapper.toOrderDto(this)
}

/**
 * Function to map a [DetailOrder] into a [DetailParams].
 */
fun DetailOrder.toShipmentRequest(
    order: Int, isCod: Boolean, shipmentType: String
): DetailParams {
    // The detail is the receiver here. order is the 1-based position that toOrderDto supplies.
    return DomainMapper.toShipmentRequest(order, isCod, shipmentType, this)
}

/**
 * Function to map a [AlriVioData] into a [ShipperParams].
 */
fun AlriVioData.toPackageRequest(): ShipperParams {
    // The phone gets "62" added without checking.
    return DomainMapper.toPackageRequest(this)
}
