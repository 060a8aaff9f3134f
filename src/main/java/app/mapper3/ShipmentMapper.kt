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

object ShipmentMapper {

    /**
     * Function to map a [DetailOrder] into a [DestinationsParams].
     */
    fun toShipment(shipmentType: String, model: DetailOrder): DestinationsParams {
        // A missing courier leaves orderType and shipmentDetail null instead of failing.
        val courier = model.courier
        val orderType = courier?.rateDescription
        // A null address makes every address-derived field below null, including phone.
        val subDistrictId = model.address?.subDistrictId
        val street = model.address?.address
        val postCode = model.address?.notes
        val lat = model.address?.latitude
        val lng = model.address?.longitude
        val name = model.address?.contactName
        // Prefix the country code only when it is not already present
        val phone = model.address?.msisdn?.let { if (!it.startsWith("62")) "62$it" else it }

        val catalog = model.catalog
        // This is null when there is no catalog.
        val dimensions = catalog?.toDimensions()

        // The shipment details are built only when a courier exists. Catalog and pick-up time may
        // still be null inside them.
        val shipmentDetail = courier?.toShipmentDetails(
            model.catalog, model.pickUpTime, shipmentType
        )

        // The arguments are positional up to phone, so their order must match the
        // DestinationsParams constructor.
        return DestinationsParams(
            orderType,
            subDistrictId,
            street,
            postCode,
            "",
            lat,
            lng,
            name,
            phone,
            isCodShipmentPriceOnly = false,
            packageDetails = dimensions,
            shipment = shipmentDetail
        )
    }

    /**
     * Function to map a [CatalogProductItem] into a [PackageParams].
     */
    fun toDimensions(model: CatalogProductItem): PackageParams {
        // height, length and width are cut to Int by dropping the fraction, so 10.9 becomes 10.
        // weight goes in kg: a weight in grams (unit 2) is divided by 1000.
        return PackageParams(
            model.packageDesc,
            model.weight / if (model.weightMeasurementUnitId == 2) 1000 else 1,
            model.height.toInt(),
            model.length.toInt(),
            model.width.toInt(),
            model.packagePrice,
            model.packageTypeId
        )
    }

    /**
     * Function to map a [AlriVioData] into a [AddressParams].
     */
    fun toPackage(entity: AlriVioData): AddressParams {
        // The prefix "62" is added only when it is missing, as for the receivers.
        return AddressParams(
            entity.subDistrictId,
            entity.address,
            entity.notes,
            latitude = entity.latitude,
            longitude = entity.longitude,
            name = entity.contactName,
            phone = entity.msisdn.let { if (!it.startsWith("62")) "62$it" else it }
        )
    }

    /**
     * Function to map a [SummaryOrder] into a [CreateShipmentCodRequestParams].
     */
    fun toOrder(entity: SummaryOrder): CreateShipmentCodRequestParams {
        // The shipper address is shared by every receiver built below.
        val sender = toPackage(entity.shipper)
        // Each detail becomes one receiver, in the same order. Empty details give an empty
        // receiver list.
        val receivers = entity.details.map {
            toShipment(entity.shipmentType, it)
        }
        return CreateShipmentCodRequestParams(receivers, sender, false)
    }

    /**
     * Function to map a [Courier] into a [ShipmentParams].
     */
    fun toShipmentDetails(
        model: Courier,
        catalog: CatalogProductItem?,
        pickUpTime: PickupTime?,
        shipmentType: String
    ): ShipmentParams {
        // Every catalog- and pick-up-derived value is null when that argument is null. The
        // arguments are positional, so their order must match ShipmentParams.
        return ShipmentParams(
            catalog?.packagePrice,
            model.isFlatRate,
            catalog?.useInsurance,
            model.maxDuration,
            model.minDuration,
            catalog?.notes,
            pickUpTime?.startAt,
            pickUpTime?.endAt,
            model.serviceCode,
            model.shipmentPrice,
            shipmentType.lowercase()
        )
    }
}
