package stub

import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID

/**
 * Stands in for the storefront page builder's pixel event list (`store/page-builder/v1/events`)
 * and the backend's event tracker (`tracker/v1/trackers/{trackerId}/events`): the standard events a
 * pixel can send, and each account's trackers with the events submitted to them, kept in memory. A
 * tracker the account does not have answers 404; a test gives an account a tracker with
 * [addTracker].
 */
object PurchaseEventStub : StubArea {
    /** One submitted event. */
    data class Event(val code: String, val value: Int, val time: Instant)

    private val codes = listOf(
        "Purchase", "AddToCart", "InitiateCheckout", "AddPaymentInfo", "Lead", "ViewContent",
        "CompleteRegistration", "Contact",
    )
    private val trackers = mutableMapOf<String, MutableMap<String, MutableList<Event>>>()

    /** For tests: gives the account behind [token] the tracker [trackerId]. */
    @Synchronized
    fun addTracker(token: String, trackerId: String) {
        account(token).getOrPut(trackerId) { mutableListOf() }
    }

    /** The events submitted to the account's tracker, oldest first. */
    @Synchronized
    fun events(token: String, trackerId: String): List<Event> = account(token)[trackerId].orEmpty().toList()

    override fun reset() = synchronized(this) { trackers.clear() }

    override fun register(backend: StubBackend) {
        backend.route("GET", "store/page-builder/v1/events") {
            StubBackend.ok(codes.map { code ->
                mapOf(
                    "code" to code, "entityId" to UUID.nameUUIDFromBytes(code.toByteArray()).toString(),
                    "isActive" to true, "name" to code.replace(Regex("(?<=[a-z])(?=[A-Z])"), " "), "type" to "standard",
                )
            })
        }
        backend.route("POST", "courier/tracker/v1/trackers/{trackerId}/events") { request ->
            val token = request.token ?: return@route StubBackend.error(401, "unauthorized")
            val trackerId = request.params.getValue("trackerId")
            val body = request.json(JsonObject::class.java)
            val code = body?.get("trackerEvent")?.takeIf { it.isJsonPrimitive }?.asString
            if (code !in codes) return@route StubBackend.error(400, "unknown event $code")
            synchronized(this) {
                val events = account(token)[trackerId] ?: return@route StubBackend.error(404, "tracker $trackerId not found")
                val event = Event(code!!, body["value"]?.asInt ?: 0, Instant.now())
                events += event
                StubBackend.ok(mapOf("tracker_id" to trackerId, "event" to event.code, "value" to event.value), "sent")
            }
        }
    }

    private fun account(token: String) = trackers.getOrPut(token) { mutableMapOf() }
}
