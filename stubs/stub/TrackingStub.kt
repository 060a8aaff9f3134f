/*
 * Answers waybill tracking only from the in-memory Shipments registry, so only waybills created in
 * this process or added by a test are found. Steps are reversed, so the newest step sets
 * tracking_code and status, and the newest DELIVERED step gives the delivery time, photo and
 * receiver.
 */
package stub

import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

/**
 * Stands in for the backend's waybill tracking endpoint (`tracking/v1/awb/{awb}`): the tracking
 * data of a shipment in [Shipments], worked out from its steps (latest first). A waybill it does
 * not hold is a 404.
 */
object TrackingStub : StubArea {
    private val dateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss'Z'").withZone(ZoneOffset.UTC)

    override fun reset() = Shipments.clear()

    override fun register(backend: StubBackend) {
        backend.route("GET", "courier/tracking/v1/awb/{awb}") { request ->
            val awb = request.params.getValue("awb").trim()
            val shipment = Shipments.find(awb) ?: return@route StubBackend.error(404, "AWB $awb not found")
            StubBackend.ok(tracking(shipment))
        }
    }

    private fun tracking(shipment: Shipments.Shipment): Map<String, Any?> = synchronized(Shipments) {
        val steps = shipment.steps.reversed()
        val latest = steps.first()
        val delivered = steps.firstOrNull { code(it.status) == "DELIVERED" }
        mapOf(
            "awb_number" to shipment.awbNumber, "logistic_id" to shipment.logisticId,
            "logistic_name" to shipment.logisticName, "logistic_logo_url" to shipment.logisticLogoUrl,
            "service_name" to shipment.serviceName, "service_code" to shipment.serviceCode,
            "shipper_name" to shipment.shipperName, "shipper_phone" to shipment.shipperPhone,
            "shipper_address" to shipment.shipperAddress, "receiver_name" to shipment.receiverName,
            "receiver_phone" to shipment.receiverPhone, "receiver_address" to shipment.receiverAddress,
            "weight" to shipment.weight.toInt(), "package_desc" to shipment.packageDesc,
            "package_price" to shipment.packagePrice, "shipment_price" to shipment.shipmentPrice,
            "total_price" to shipment.packagePrice + shipment.shipmentPrice,
            "min_duration" to shipment.minDuration, "max_duration" to shipment.maxDuration,
            "summary_duration" to if (shipment.maxDuration > 0) "${shipment.minDuration}-${shipment.maxDuration} Hari" else "",
            "tracking_code" to code(latest.status),
            // 1 on its way, 2 delivered, 3 failed or returned
            "status" to when (code(latest.status)) {
                "DELIVERED" -> 2
                "UNDELIVERED", "FAILED_PICKUP", "RETURNED" -> 3
                else -> 1
            },
            "delivered_at" to (delivered?.time?.epochSecond ?: 0),
            "pod_url" to delivered?.imageUrls?.firstOrNull().orEmpty(),
            "pod_receiver_name" to delivered?.receiverName.orEmpty(),
            "track_history" to steps.map { step ->
                mapOf(
                    "date" to dateFormat.format(step.time), "desc" to step.desc, "status" to step.status,
                    "code" to code(step.status), "image_url" to step.imageUrls.firstOrNull().orEmpty(),
                    "image_urls" to step.imageUrls,
                )
            },
        )
    }

    private fun code(status: String) = status.trim().uppercase().replace(' ', '_')
}
