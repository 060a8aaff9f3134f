/*
 * Every route here needs a request token and answers 401 without one. The limit and buyer-score
 * routes read the shared Shipments store and the lazily loaded order.json limits. A shipment
 * counts as delivered once any of its steps has status DELIVERED. Both create routes call the
 * synchronized create once per detail. That call finds the courier in shipping.json by rate_id or
 * rate_code and throws when none matches. It then bumps lastOrderId and forms the waybill from the
 * rate code and a ten-digit number: the clock in milliseconds modulo 10^10 plus that id. Finally
 * it adds the shipment, which Shipments starts at WAITING FOR PICK UP.
 */
package stub

import com.google.gson.JsonObject

/**
 * Stands in for the backend's order endpoints (`OrderService`): the order limit (`order/v1/limit`),
 * worked out from the user's shipments in [Shipments] (those sent from the account's phone) against
 * the limits in `order.json`, and the buyer score (`order/v1/buyer-score`): a receiver's share of
 * delivered shipments, or with `is_check_eligible_only` whether the user's account may send COD;
 * create shipment (`order/v1/shipments`, and `order/v1/shipments/cod` for custom COD): each detail
 * becomes a shipment in [Shipments] under a new waybill, which tracking then finds.
 */
object OrderStub : StubArea {
    private val limits by lazy { StubBackend.gson.fromJson(StubBackend.dataFile("order.json"), JsonObject::class.java) }

    private val couriers by lazy {
        StubBackend.gson.fromJson(StubBackend.dataFile("shipping.json"), JsonObject::class.java).getAsJsonArray("couriers").map { it.asJsonObject }
    }
    private var lastOrderId = 0

    override fun reset() = synchronized(this) { lastOrderId = 0 }

    override fun register(backend: StubBackend) {
        backend.route("GET", "courier/order/v1/limit") { request ->
            val token = request.token ?: return@route StubBackend.error(401, "unauthorized")
            StubBackend.ok(limit(UserStub.account(token)))
        }
        backend.route("GET", "courier/order/v1/buyer-score") { request ->
            val token = request.token ?: return@route StubBackend.error(401, "unauthorized")
            val account = UserStub.account(token)
            if (request.query["is_check_eligible_only"] == "true") {
                return@route StubBackend.ok(mapOf("buyer_score" to 0, "is_user_eligible" to account.isCodEligible))
            }
            val phone = request.query["receiver_phone"].orEmpty()
            val sent = Shipments.all().filter { it.receiverPhone.isNotEmpty() && it.receiverPhone == phone }
            val score = if (sent.isEmpty()) 0 else sent.count { delivered(it) } * 100 / sent.size
            StubBackend.ok(mapOf("buyer_score" to score, "is_user_eligible" to (sent.isEmpty() || score >= limits.get("min_buyer_score").asInt)))
        }
        backend.route("POST", "courier/order/v1/shipments") { request ->
            request.token ?: return@route StubBackend.error(401, "unauthorized")
            val body = request.json(JsonObject::class.java)
            val shipper = body.getAsJsonObject("shipper")
            StubBackend.ok(body.getAsJsonArray("details").map { it.asJsonObject }.map { detail ->
                val receiver = detail.getAsJsonObject("receiver")
                create(
                    couriers.firstOrNull { it["rate_id"].asInt == detail.int("rate_id") }, shipper.str("shipper_name"),
                    shipper.str("shipper_phone"), shipper.str("shipper_address"), receiver.str("receiver_name"),
                    receiver.str("receiver_phone"), receiver.str("receiver_address"), detail.num("weight"),
                    detail.str("package_desc"), detail.int("package_price"), detail.int("shipment_price"),
                    detail.int("min_duration"), detail.int("max_duration"), detail.str("pickup_start_time"),
                )
            })
        }
        backend.route("POST", "courier/order/v1/shipments/cod") { request ->
            request.token ?: return@route StubBackend.error(401, "unauthorized")
            val body = request.json(JsonObject::class.java)
            val origin = body.getAsJsonObject("origin")
            StubBackend.ok(body.getAsJsonArray("destinations").map { it.asJsonObject }.map { destination ->
                val item = destination.getAsJsonObject("package")
                val shipment = destination.getAsJsonObject("shipment")
                create(
                    couriers.firstOrNull { it["rate_code"].asString == shipment.str("rate_code") }, origin.str("name"),
                    origin.str("phone"), origin.str("address"), destination.str("name"), destination.str("phone"),
                    destination.str("address"), item.num("weight"), item.str("description"), item.int("price"),
                    shipment.int("shipment_price"), shipment.int("min_duration"), shipment.int("max_duration"),
                    shipment.str("pickup_time_start"),
                )
            })
        }
    }

    private fun JsonObject?.str(key: String) = this?.get(key)?.takeUnless { it.isJsonNull }?.asString.orEmpty()
    private fun JsonObject?.num(key: String) = this?.get(key)?.takeUnless { it.isJsonNull }?.asDouble ?: 0.0
    private fun JsonObject?.int(key: String) = num(key).toInt()

    @Synchronized
    private fun create(
        courier: JsonObject?, shipperName: String, shipperPhone: String, shipperAddress: String, receiverName: String,
        receiverPhone: String, receiverAddress: String, weight: Double, packageDesc: String, packagePrice: Int,
        shipmentPrice: Int, minDuration: Int, maxDuration: Int, pickupTimeStart: String,
    ): Map<String, Any?> {
        courier ?: throw IllegalArgumentException("unknown rate")
        val orderId = ++lastOrderId
        val awb = "%s%010d".format(courier["rate_code"].asString, System.currentTimeMillis() % 10_000_000_000 + orderId)
        Shipments.add(
            Shipments.Shipment(
                awb, courier["logistic_id"].asInt, courier["logistic_name"].asString, "", courier["rate_name"].asString,
                courier["rate_code"].asString, shipperName, shipperPhone, shipperAddress, receiverName, receiverPhone,
                receiverAddress, weight, packageDesc, packagePrice, shipmentPrice, minDuration, maxDuration, pickupTimeStart,
            )
        )
        return mapOf(
            "shipment_order_no" to awb, "client_order_no" to "ORD-$orderId", "logistic_name" to courier["logistic_name"].asString,
            "rate_name" to courier["rate_name"].asString, "order_id" to orderId,
        )
    }

    private fun delivered(shipment: Shipments.Shipment) =
        synchronized(Shipments) { shipment.steps.any { it.status == "DELIVERED" } }

    private fun limit(account: UserStub.Account): Map<String, Any?> {
        val mine = Shipments.all().filter { account.msisdn.isNotEmpty() && it.shipperPhone.endsWith(account.msisdn.removePrefix("62")) }
        val active = mine.filterNot { delivered(it) }
        val activePrice = active.sumOf { it.shipmentPrice.toLong() }
        val maxCount = limits.get("max_order_count").asInt
        val maxPrice = limits.get("max_active_orders_total_shipment_price").asLong
        val deliveredRate = if (mine.isEmpty()) 0.0 else (mine.size - active.size) * 100.0 / mine.size
        return mapOf(
            "active_orders" to active.size, "total_dispatch_orders" to mine.size,
            "delivered_rate" to deliveredRate, "active_orders_total_shipment_price" to activePrice,
            "max_order_count" to maxCount, "max_active_orders_total_shipment_price" to maxPrice,
            "is_eligible" to (active.size < maxCount && activePrice < maxPrice), "is_unlimited" to false,
            "min_delivered_rate" to limits.get("min_delivered_rate").asDouble,
            "min_dispatch_count" to limits.get("min_dispatch_count").asInt,
        )
    }
}
