package stub

import com.google.gson.JsonObject
import java.util.Base64
import java.util.UUID
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Stands in for the backend's WhatsApp phone check (`OrderService.phoneValidate`,
 * `order/v1/phone-validate`). The request is Base64 of the request time, `__` and the AES/CBC
 * encrypted JSON `{is_force_check, phone_numbers}` (IV: the time's first 16 characters); it is
 * decrypted with [key], the key the host app hands the keyboard (`phone_validate_key`). Each number
 * comes back in the `62…` form, active when it is an Indonesian mobile number (`628`, 10 to 13 digits).
 */
object PhoneValidateStub : StubArea {
    /** The shared key; a test puts it in the app's prefs as the host app would. */
    val key: String = UUID.randomUUID().toString().replace("-", "").take(16)

    override fun reset() = Unit

    override fun register(backend: StubBackend) {
        backend.route("POST", "courier/order/v1/phone-validate") { request ->
            request.token ?: return@route StubBackend.error(401, "unauthorized")
            val time = request.headers["request_time"].orEmpty()
            val combined = Base64.getMimeDecoder().decode(request.json(JsonObject::class.java)["request"].asString)
            val prefix = "${time}__".toByteArray()
            if (time.length < 16 || !combined.copyOf(prefix.size).contentEquals(prefix)) {
                return@route StubBackend.error(400, "request_time does not match the request")
            }
            val plain = runCatching {
                Cipher.getInstance("AES/CBC/PKCS5Padding").run {
                    init(Cipher.DECRYPT_MODE, SecretKeySpec(key.toByteArray(), "AES"), IvParameterSpec(time.take(16).toByteArray()))
                    doFinal(combined.copyOfRange(prefix.size, combined.size))
                }
            }.getOrNull() ?: return@route StubBackend.error(400, "request cannot be decrypted")
            val phones = StubBackend.gson.fromJson(plain.decodeToString(), JsonObject::class.java).getAsJsonArray("phone_numbers")
            StubBackend.ok(phones.map { phone ->
                val number = "62" + phone.asString.filter { it.isDigit() }.removePrefix("62").trimStart('0')
                mapOf("is_whatsapp_active" to Regex("628\\d{7,10}").matches(number), "phone_number" to number)
            })
        }
    }
}
