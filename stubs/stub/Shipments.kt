package stub

import java.time.Instant

/**
 * The shipments the stand-in backend knows, by waybill (AWB) number: each one created through
 * create order (or added by a test), with the steps it has gone through since. Shared by the areas
 * that create and track shipments; [TrackingStub] clears it on reset.
 */
object Shipments {
    class Shipment(
        val awbNumber: String,
        val logisticId: Int = 0,
        val logisticName: String = "",
        val logisticLogoUrl: String = "",
        val serviceName: String = "",
        val serviceCode: String = "",
        val shipperName: String = "",
        val shipperPhone: String = "",
        val shipperAddress: String = "",
        val receiverName: String = "",
        val receiverPhone: String = "",
        val receiverAddress: String = "",
        val weight: Double = 0.0,
        val packageDesc: String = "",
        val packagePrice: Int = 0,
        val shipmentPrice: Int = 0,
        val minDuration: Int = 0,
        val maxDuration: Int = 0,
        val pickupTimeStart: String = "",
    ) {
        /** Oldest first. */
        val steps = mutableListOf<Step>()
    }

    /** One step: its status (e.g. "DELIVERED"), what happened, when, its photos and who received it. */
    class Step(
        val status: String,
        val desc: String,
        val time: Instant,
        val imageUrls: List<String>,
        val receiverName: String,
    )

    private val shipments = mutableMapOf<String, Shipment>()

    /** Records a new shipment, waiting for pick-up from now on. */
    @Synchronized
    fun add(shipment: Shipment): Shipment {
        shipments[shipment.awbNumber] = shipment
        return step(shipment.awbNumber, "WAITING FOR PICK UP", "Pesanan dibuat, menunggu penjemputan kurir")
    }

    /** Adds the next step of the shipment [awb] (it must exist). */
    @Synchronized
    fun step(
        awb: String,
        status: String,
        desc: String,
        imageUrls: List<String> = emptyList(),
        receiverName: String = "",
    ): Shipment {
        val shipment = shipments.getValue(awb)
        shipment.steps += Step(status, desc, Instant.now(), imageUrls, receiverName)
        return shipment
    }

    @Synchronized
    fun find(awb: String): Shipment? = shipments[awb]

    @Synchronized
    fun all(): List<Shipment> = shipments.values.toList()

    @Synchronized
    fun clear() = shipments.clear()
}
