package stub

import com.google.gson.JsonObject
import kotlin.random.Random

/**
 * Stands in for the backend's favourite-address endpoints (`FavoriteAddressService`,
 * `address/v1/addresses`): each account's saved addresses kept in memory, listed by address type
 * (1 sender, 2 receiver, 3 dropship) a page at a time (`limit`, `offset`) and added; the postal code
 * and the generated address are worked out from the sub-district in `shipping.json`.
 */
object FavoriteAddressStub : StubArea {
    private const val PATH = "courier/address/v1/addresses"
    private val TYPES = mapOf(1 to "SENDER", 2 to "RECEIVER", 3 to "DROPSHIP")

    private val locations by lazy {
        StubBackend.gson.fromJson(StubBackend.dataFile("shipping.json"), JsonObject::class.java).getAsJsonArray("locations").map { it.asJsonObject }
    }
    private val addresses = mutableMapOf<String, MutableList<JsonObject>>()
    /** One id sequence for every account, as a backend's: unique ids drawn far above a new device's local row ids. */
    private val ids = generateSequence { Random.nextInt(1_000_000, 1_000_000_000) }.distinct().iterator()

    override fun reset() = synchronized(this) { addresses.clear() }

    override fun register(backend: StubBackend) {
        backend.route("GET", PATH) { request ->
            val token = request.token ?: return@route StubBackend.error(401, "unauthorized")
            val type = request.query["filter_address_type"]?.toIntOrNull()
            val limit = request.query["limit"]?.toIntOrNull()?.coerceAtLeast(1) ?: 20
            val offset = request.query["offset"]?.toIntOrNull()?.coerceAtLeast(0) ?: 0
            StubBackend.ok(synchronized(this) {
                list(token).filter { type == null || it["type_id"].asInt == type }.drop(offset).take(limit)
            })
        }
        backend.route("POST", PATH) { request ->
            val token = request.token ?: return@route StubBackend.error(401, "unauthorized")
            val body = request.json(JsonObject::class.java)
            val type = body["type_id"]?.asInt ?: 0
            val location = locations.firstOrNull { it["sub_district_id"].asInt == body["sub_district_id"]?.asInt }
            if (type !in TYPES || location == null || body["address"]?.asString.isNullOrBlank()) {
                return@route StubBackend.error(400, "type_id, sub_district_id and address are required")
            }
            synchronized(this) {
                list(token) += body.deepCopy().apply {
                    addProperty("id", ids.next())
                    addProperty("postal_code", location["postal_code"].asString)
                    addProperty("generated_address", "${body["address"].asString}, ${location["name"].asString}")
                    addProperty("type_name", TYPES[type])
                    addProperty("is_default_rts_address", false)
                    addProperty("is_default_sender_address", false)
                }
            }
            StubBackend.ok(null, "created")
        }
    }

    private fun list(token: String) = addresses.getOrPut(token) { mutableListOf() }
}
