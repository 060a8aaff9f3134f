/*
 * Converts a tracking response into the TrackingData model for display. All header, party, price
 * and proof-of-delivery fields are copied unchanged, and the history list is converted entry by
 * entry, keeping its order.
 */
package mappers

import dto.TrackingDataDTO
import dto.TrackingHistoryDTO
import id.co.lanletec.consts.PodStatus
import zj.TrackingData
import zj.TrackingHistory

/**
 * Holds two map overloads, told apart by argument type; the response one calls the entry one for
 * each step of trackHistory. An entry's status is matched after trimming, upper-casing and turning
 * spaces into underscores, so " failed pickup " is compared as FAILED_PICKUP and "delivered" as
 * DELIVERED. The raw status is still kept in status, and a status with no matching PodStatus name
 * gets UNDEFINED.
 */
object TrackingDataMapper {

    /** Copies the response as it is; only each history entry's proof-of-delivery status is worked out. */
    fun map(dto: TrackingDataDTO) = TrackingData(
        awbNumber = dto.awbNumber,
        shipmentOrderNo = dto.shipmentOrderNo,
        clientOrderNo = dto.clientOrderNo,
        logisticId = dto.logisticId,
        logisticName = dto.logisticName,
        logisticLogoUrl = dto.logisticLogoUrl,
        serviceName = dto.serviceName,
        serviceCode = dto.serviceCode,
        shipperAddress = dto.shipperAddress,
        receiverAddress = dto.receiverAddress,
        trackingUrl = dto.trackingUrl,
        trackingCode = dto.trackingCode,
        deliveredAt = dto.deliveredAt,
        shipperName = dto.shipperName,
        shipperPhone = dto.shipperPhone,
        shipperAddressNote = dto.shipperAddressNote,
        receiverName = dto.receiverName,
        receiverPhone = dto.receiverPhone,
        receiverAddressNote = dto.receiverAddressNote,
        totalPrice = dto.totalPrice,
        codFee = dto.codFee,
        insurancePrice = dto.insurancePrice,
        weight = dto.weight,
        packageDesc = dto.packageDesc,
        packagePrice = dto.packagePrice,
        minDuration = dto.minDuration,
        maxDuration = dto.maxDuration,
        summaryDuration = dto.summaryDuration,
        codFeePercentage = dto.codFeePercentage,
        codFeePaidBy = dto.codFeePaidBy,
        codFeeBuyer = dto.codFeeBuyer,
        codFeeBuyerPercentage = dto.codFeeBuyerPercentage,
        codPriceType = dto.codPriceType,
        adminFee = dto.adminFee,
        shipmentPrice = dto.shipmentPrice,
        totalCod = dto.totalCod,
        status = dto.status,
        uniqueReferenceId = dto.uniqueReferenceId,
        podUrl = dto.podUrl,
        podReceiverName = dto.podReceiverName,
        trackHistory = dto.trackHistory.map { map(it) },
    )

    // A step's status names its proof-of-delivery kind ("DELIVERED", "FAILED PICKUP", ...); any
    // other status is UNDEFINED.
    private fun map(dto: TrackingHistoryDTO) = TrackingHistory(
        date = dto.date,
        desc = dto.desc,
        status = dto.status,
        code = dto.code,
        imageUrl = dto.imageUrl,
        imageUrls = dto.imageUrls,
        podStatus = PodStatus.entries.firstOrNull { it.name == dto.status.trim().uppercase().replace(' ', '_') }
            ?: PodStatus.UNDEFINED,
    )
}
