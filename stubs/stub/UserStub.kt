/*
 * Keeps accounts in memory, keyed by bearer token, and makes a default OWNER account on first
 * lookup, so any non-blank token is accepted. A refresh moves the account to a new random token
 * and refresh token and drops the old token. A role that users.json does not list is granted no
 * access.
 */
package stub

import com.google.gson.JsonObject
import java.time.LocalDate
import java.util.UUID

/**
 * Stands in for the backend's user and auth endpoints (`user/v1/detail`,
 * `user/v1/lp-info/check-lpwa-tracker`, `auth/v1/refresh-token`). An account is made the first time
 * its bearer token is seen; its `role_access` is worked out from its role with `users.json`.
 */
object UserStub : StubArea {
    class Account(
        var name: String = "",
        var msisdn: String = "",
        var email: String = "",
        var role: String = "OWNER",
        var balance: Long = 0,
        var isCodEligible: Boolean = false,
        var isCrmRegistered: Boolean = false,
        var useLpwaTracking: Boolean = false,
        var refreshToken: String? = null,
        val ownerId: String = UUID.randomUUID().toString(),
        val createdAt: String = LocalDate.now().toString(),
    )

    private val data by lazy { StubBackend.gson.fromJson(StubBackend.dataFile("users.json"), JsonObject::class.java) }
    private val accounts = mutableMapOf<String, Account>()

    /** The account behind [token] (tests set its fields). */
    @Synchronized
    fun account(token: String): Account = accounts.getOrPut(token) { Account() }

    override fun reset() = synchronized(this) { accounts.clear() }

    override fun register(backend: StubBackend) {
        backend.route("GET", "courier/user/v1/detail") { request ->
            val token = request.token ?: return@route StubBackend.error(401, "unauthorized")
            StubBackend.ok(detail(account(token)))
        }
        backend.route("GET", "courier/user/v1/lp-info/check-lpwa-tracker") { request ->
            val token = request.token ?: return@route StubBackend.error(401, "unauthorized")
            StubResponse(200, mapOf("is_use_lpwa_tracking" to account(token).useLpwaTracking))
        }
        backend.route("POST", "courier/auth/v1/refresh-token") { request ->
            val refresh = request.json(JsonObject::class.java).get("refresh_token")?.asString
            val old = synchronized(this) { accounts.entries.firstOrNull { refresh != null && it.value.refreshToken == refresh } }
                ?: return@route StubBackend.error(401, "invalid refresh token")
            val token = UUID.randomUUID().toString()
            val next = UUID.randomUUID().toString()
            synchronized(this) {
                accounts.remove(old.key)
                accounts[token] = old.value.also { it.refreshToken = next }
            }
            StubBackend.ok(mapOf("token" to token, "refresh_token" to next, "sub" to old.value.ownerId))
        }
    }

    private fun detail(account: Account): Map<String, Any?> {
        val granted = data.getAsJsonObject("roles").getAsJsonArray(account.role.uppercase())
            ?.map { it.asString }.orEmpty()
        val roleAccess = data.getAsJsonArray("access").map { item ->
            val access = item.asJsonObject.deepCopy()
            access.addProperty("has_access", access.get("access_code").asString in granted)
            access.addProperty("role_code", account.role)
            access
        }
        return mapOf(
            "name" to account.name, "msisdn" to account.msisdn, "email" to account.email,
            "is_active" to true, "is_email_verified" to account.email.isNotEmpty(),
            "is_phone_verified" to account.msisdn.isNotEmpty(), "is_whatsapp_verified" to false,
            "is_suspended" to false, "created_at" to account.createdAt, "total_order" to 0,
            "balance" to account.balance, "is_cod_eligible" to account.isCodEligible,
            "is_crm_registered" to account.isCrmRegistered, "owner_id" to account.ownerId,
            "role" to account.role, "vip" to false, "role_access" to roleAccess,
        )
    }
}
