package app.mapper3

import app.address.AlriVioData
import catalog.CatalogProductItem
import app.courier.DetailOrder
import app.courier.SummaryOrder
import delivery.Courier
import delivery.PickupTime
import shipping.AddressParams
import shipping.CreateShipmentCodRequestParams
import shipping.DestinationsParams
import shipping.PackageParams
import shipping.ShipmentParams

/**
 * Function to map a [AlriVioData] into a [AddressParams].
 */
fun AlriVioData.toPackage(): AddressParams {
    // This delegates to ShipmentMapper so extension and object calls produce identical results.
    return ShipmentMapper.toPackage(this)
}

/**
 * Function to map a [DetailOrder] into a [DestinationsParams].
 */
fun DetailOrder.toShipment(shipmentType: String): DestinationsParams {
    // Only the argument order differs from ShipmentMapper.toShipment, where shipmentType comes
    // first.
    return ShipmentMapper.toShipment(shipmentType, this)
}

/**
 * Function to map a [CatalogProductItem] into a [PackageParams].
 */
fun CatalogProductItem.toDimensions(): PackageParams {
    // The same truncation of height, length and width to Int applies here.
    return ShipmentMapper.toDimensions(this)
}

/**
 * Function to map a [SummaryOrder] into a [CreateShipmentCodRequestParams].
 */
fun SummaryOrder.toOrder(): CreateShipmentCodRequestParams {
    // This builds one receiver per detail and uses the shipper as the sender.
    return ShipmentMapper.toOrder(this)
}

/**
 * Function to map a [Courier] into a [ShipmentParams].
 */
fun Courier.toShipmentDetails(
    catalog: CatalogProductItem?,
    pickUpTime: PickupTime?,
    shipmentType: String
): ShipmentParams {
    // The courier is the receiver here. catalog and pickUpTime may be null.
    return ShipmentMapper.toShipmentDetails(this, catalog, pickUpTime, shipmentType)
}
