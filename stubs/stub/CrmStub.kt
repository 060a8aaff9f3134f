package stub

import com.google.gson.JsonObject
import java.time.Instant
import java.util.UUID

/**
 * Stands in for the backend's CRM endpoints (`crm/v1/…`): the user's WhatsApp devices, the
 * customers of each device (search by name or phone), the user's labels and their links to
 * customers, and the contact sync, which turns a device's contacts into customers. State is in
 * memory, per account (bearer token); a test fills an account with [account].
 */
object CrmStub {
    class Device(val key: String, val name: String, val phone: String, val isActive: Boolean = true) {
        /** Contacts on the phone that are not customers yet; the contact sync adds them. */
        val contacts = mutableListOf<Pair<String, String>>()
    }

    class Customer(val id: String, val name: String, val phone: String, val device: Device, val status: String) {
        val labelKeys = linkedSetOf<String>()
    }

    class Label(val key: String, val name: String, val color: String, val createdAt: Instant)

    class Account {
        val devices = mutableListOf<Device>()
        val customers = mutableListOf<Customer>()
        val labels = mutableListOf<Label>()

        fun addDevice(phone: String, name: String = "", isActive: Boolean = true) =
            Device(UUID.randomUUID().toString(), name, phone, isActive).also { devices += it }

        fun addCustomer(device: Device, name: String, phone: String, status: String = "ACTIVE") =
            Customer(UUID.randomUUID().toString(), name, phone, device, status).also { customers += it }

        fun addLabel(name: String, color: String = "#2F80ED") =
            Label(name.lowercase().replace(' ', '-'), name, color, Instant.now().plusNanos(labels.size.toLong()))
                .also { labels += it }
    }

    private val accounts = mutableMapOf<String, Account>()

    /** The account behind [token] (tests add its devices, customers and labels). */
    @Synchronized
    fun account(token: String): Account = accounts.getOrPut(token) { Account() }

    @Synchronized
    fun reset() = accounts.clear()

    /** Indonesian numbers in one form: digits only, starting with 62. */
    fun msisdn(phone: String): String {
        val digits = phone.filter { it.isDigit() }
        return when {
            digits.startsWith("0") -> "62" + digits.drop(1)
            digits.startsWith("8") -> "62$digits"
            else -> digits
        }
    }

    /** Runs [block] on the account of the request, or answers 401 without a token. */
    fun withAccount(request: StubRequest, block: Account.() -> StubResponse): StubResponse {
        val token = request.token ?: return StubBackend.error(401, "unauthorized")
        return synchronized(this) { account(token).block() }
    }
}

/** Devices, customer search and detail, contact sync. */
object CustomerStub : StubArea {
    override fun reset() = CrmStub.reset()

    override fun register(backend: StubBackend) {
        backend.route("GET", "courier/crm/v1/devices") { request ->
            CrmStub.withAccount(request) {
                StubBackend.ok(mapOf("devices" to devices.map {
                    mapOf("deviceKey" to it.key, "deviceName" to it.name, "phoneNumber" to it.phone, "isActive" to it.isActive)
                }))
            }
        }
        backend.route("GET", "courier/crm/v1/customers") { request ->
            CrmStub.withAccount(request) {
                val q = request.query["q"].orEmpty().trim()
                val device = request.query["devicePhoneNumber"].orEmpty()
                val found = customers.filter { customer ->
                    (device.isEmpty() || CrmStub.msisdn(customer.device.phone) == CrmStub.msisdn(device)) &&
                        (customer.name.contains(q, ignoreCase = true) ||
                            (q.any { it.isDigit() } && CrmStub.msisdn(customer.phone).contains(CrmStub.msisdn(q))))
                }
                val sorted = when (request.query["sortBy"]) {
                    "phoneNumber" -> found.sortedBy { it.phone }
                    else -> found.sortedBy { it.name.lowercase() }
                }
                val ordered = if (request.query["sortDirection"] == "desc") sorted.reversed() else sorted
                val size = request.query["pageSize"]?.toIntOrNull() ?: 100
                StubBackend.ok(mapOf("items" to ordered.take(size).map { item(it) }))
            }
        }
        backend.route("GET", "courier/crm/v1/customers/{id}") { request ->
            CrmStub.withAccount(request) {
                val customer = customers.firstOrNull { it.id == request.params["id"] }
                    ?: return@withAccount StubBackend.error(404, "customer not found")
                StubBackend.ok(
                    mapOf(
                        "id" to customer.id,
                        "personalInfo" to mapOf(
                            "name" to customer.name, "phoneNumber" to customer.phone, "status" to customer.status,
                            "deviceName" to customer.device.name, "isBanned" to false,
                        ),
                        "tags" to labels.filter { it.key in customer.labelKeys }
                            .map { mapOf("key" to it.key, "name" to it.name, "color" to it.color) },
                    )
                )
            }
        }
        backend.route("POST", "courier/crm/v1/customers/sync") { request ->
            CrmStub.withAccount(request) {
                val key = request.json(JsonObject::class.java)["deviceKey"]?.asString
                val device = devices.firstOrNull { it.key == key && it.isActive }
                    ?: return@withAccount StubBackend.error(404, "device not found")
                device.contacts.filter { (_, phone) -> customers.none { it.device == device && CrmStub.msisdn(it.phone) == CrmStub.msisdn(phone) } }
                    .forEach { (name, phone) -> addCustomer(device, name, phone) }
                device.contacts.clear()
                StubBackend.ok(null, "contacts synced")
            }
        }
    }

    private fun item(customer: CrmStub.Customer) = mapOf(
        "id" to customer.id, "name" to customer.name, "phoneNumber" to customer.phone,
        "devicePhoneNumber" to customer.device.phone, "deviceName" to customer.device.name,
        "status" to customer.status, "isBanned" to false, "tags" to customer.labelKeys.toList(),
    )
}

/** Labels of a customer (paged) and linking or unlinking them. */
object LabelStub : StubArea {
    override fun reset() = CrmStub.reset()

    override fun register(backend: StubBackend) {
        backend.route("GET", "courier/crm/v1/labels") { request ->
            CrmStub.withAccount(request) {
                val customer = customers.firstOrNull { it.id == request.query["customerId"] }
                    ?: return@withAccount StubBackend.error(404, "customer not found")
                val q = request.query["q"].orEmpty().trim()
                val page = (request.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
                val size = (request.query["pageSize"]?.toIntOrNull() ?: 20).coerceAtLeast(1)
                val found = labels.filter { it.name.contains(q, ignoreCase = true) }
                val sorted = if (request.query["sortBy"] == "name") found.sortedBy { it.name.lowercase() } else found.sortedBy { it.createdAt }
                val ordered = if (request.query["sortDirection"] == "desc") sorted.reversed() else sorted
                StubBackend.ok(mapOf("labels" to ordered.drop((page - 1) * size).take(size).map {
                    mapOf(
                        "id" to it.key, "key" to it.key, "name" to it.name, "color" to it.color,
                        "isLinked" to (it.key in customer.labelKeys), "createdAt" to it.createdAt.toString(),
                    )
                }))
            }
        }
        backend.route("POST", "courier/crm/v1/labels/link") { request -> change(request) { keys, key -> keys += key } }
        backend.route("POST", "courier/crm/v1/labels/unlink") { request -> change(request) { keys, key -> keys -= key } }
    }

    /** Checks every {customerId, labelKey} of the body first, then applies [apply] to each. */
    private fun change(request: StubRequest, apply: (MutableSet<String>, String) -> Unit) = CrmStub.withAccount(request) {
        val links = request.json(JsonObject::class.java).getAsJsonArray("link")?.map { it.asJsonObject }
            ?: return@withAccount StubBackend.error(400, "link is required")
        val pairs = links.map { link ->
            val customer = customers.firstOrNull { it.id == link["customerId"]?.asString }
                ?: return@withAccount StubBackend.error(404, "customer not found")
            val label = labels.firstOrNull { it.key == link["labelKey"]?.asString }
                ?: return@withAccount StubBackend.error(404, "label not found")
            customer to label
        }
        pairs.forEach { (customer, label) -> apply(customer.labelKeys, label.key) }
        StubBackend.ok(null)
    }
}
