package stub

import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.UUID

/**
 * Stands in for the backend's subscription (billing) endpoints: the user's plan, the free-plan
 * rules, rule usage and increase-usage, with the rules in `subscription.json`. Every account is on
 * the free plan; only a test's own call to [setPaidPlan] puts one on the paid plan. Increasing a
 * rule's usage past the plan's limit is refused.
 */
object SubscriptionStub : StubArea {
    private class Account(var paidSince: LocalDate? = null, val usage: MutableMap<String, Long> = mutableMapOf())

    private val data by lazy { StubBackend.gson.fromJson(StubBackend.dataFile("subscription.json"), JsonObject::class.java) }
    private val accounts = mutableMapOf<String, Account>()

    /** For tests only: puts the account behind [token] on the paid plan (or back on the free plan). */
    @Synchronized
    fun setPaidPlan(token: String, paid: Boolean = true) {
        account(token).paidSince = if (paid) LocalDate.now() else null
    }

    /** How much of [ruleKey] the account behind [token] has used. */
    @Synchronized
    fun usage(token: String, ruleKey: String): Long = account(token).usage[ruleKey] ?: 0

    /** The [ruleKey] limit of the plan the account behind [token] is on. */
    @Synchronized
    fun limit(token: String, ruleKey: String): Long =
        rules(account(token)).firstOrNull { it.asJsonObject["ruleKey"].asString == ruleKey }
            ?.asJsonObject?.get("maxLimit")?.asLong ?: 0

    override fun reset() = synchronized(this) { accounts.clear() }

    override fun register(backend: StubBackend) {
        backend.route("GET", "courier/subscription/v1/users") { request ->
            val token = request.token ?: return@route StubBackend.error(401, "unauthorized")
            StubBackend.ok(user(token))
        }
        backend.route("GET", "courier/subscription/v1/rule-usages") { request ->
            val token = request.token ?: return@route StubBackend.error(401, "unauthorized")
            val keys = request.query["rule_key"]?.let { listOf(it) }
                ?: data.getAsJsonArray("free").map { it.asJsonObject["ruleKey"].asString }
            StubBackend.ok(keys.map { mapOf("limit" to limit(token, it), "subscription_rule" to it, "usage" to usage(token, it)) })
        }
        backend.route("POST", "courier/subscription/v1/rule-usages/increase") { request ->
            val token = request.token ?: return@route StubBackend.error(401, "unauthorized")
            val body = request.json(JsonObject::class.java)
            val key = body["feature_key"]?.asString ?: return@route StubBackend.error(400, "feature_key is required")
            val count = body["count"]?.asLong ?: 1
            synchronized(this) {
                val used = usage(token, key)
                val limit = limit(token, key)
                if (used + count > limit) {
                    StubBackend.error(403, "usage limit of $key reached ($used of $limit)")
                } else {
                    account(token).usage[key] = used + count
                    StubBackend.ok(mapOf("limit" to limit, "subscription_rule" to key, "usage" to used + count))
                }
            }
        }
    }

    private fun account(token: String) = accounts.getOrPut(token) { Account() }

    private fun rules(account: Account) =
        if (account.paidSince != null) data.getAsJsonObject("paid").getAsJsonArray("rules") else data.getAsJsonArray("free")

    @Synchronized
    private fun user(token: String): Map<String, Any?> {
        val service = data.getAsJsonObject("service")
        val paid = data.getAsJsonObject("paid")
        val services = account(token).paidSince?.let { since ->
            listOf(
                mapOf(
                    "serviceKey" to service["serviceKey"].asString, "serviceName" to service["serviceName"].asString,
                    "subscriptions" to listOf(
                        mapOf(
                            "entityId" to UUID.nameUUIDFromBytes(token.toByteArray()).toString(),
                            "createdAt" to since.toString(), "createdBy" to token.take(8),
                            "expiredAt" to since.plusDays(paid["days"].asLong).toString(),
                            "levelName" to paid["levelName"].asString, "packageKey" to paid["packageKey"].asString,
                            "packageName" to paid["packageName"].asString, "price" to paid["price"].asDouble,
                            "paymentStatus" to "PAID", "status" to "ACTIVE", "rulesData" to paid["rules"],
                        )
                    )
                )
            )
        }.orEmpty()
        val frees = listOf(
            mapOf(
                "serviceKey" to service["serviceKey"].asString, "serviceName" to service["serviceName"].asString,
                "rulesData" to data.getAsJsonArray("free")
            )
        )
        return mapOf("parent" to null, "services" to services, "frees" to frees)
    }
}
