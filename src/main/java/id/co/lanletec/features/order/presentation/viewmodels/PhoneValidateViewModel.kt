/*
 * Validates a phone number by sending it to the backend in an AES-encrypted request, and publishes
 * the outcome as a StateFlow. phoneValidate adds the 62 prefix and a UTC timestamp. It then calls
 * encryptPhones in a coroutine and hands the time plus the ciphertext to OrderRepository.execute.
 * Repository callbacks and collected values all overwrite one shared state: Empty while loading,
 * then Success or Error.
 */
package id.co.lanletec.features.order.presentation.viewmodels

import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.utils.toFailure
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.courier.PhoneValidate
import shipping.PhoneValidateReqParams
import id.co.lanletec.features.order.domain.repositories.OrderRepository
import preferences.Preferences

class PhoneValidateViewModel(
    private val prefs: Preferences,
    private val orderRepository: OrderRepository
) : ViewModel() {

    /**
     * Starts as Loading before any call, and afterwards only phoneValidate changes it.
     */
    private val mutableState = MutableStateFlow<ApiResult<List<PhoneValidate>>>(
        value = ApiResult.Loading()
    )
    val state = mutableState.asStateFlow()

    // Result is Base64 of: time bytes, "__", then the AES-encrypted JSON request.
    private fun encryptPhones(phone: String, time: String): String {
        // The key's UTF-8 bytes must number 16, 24 or 32, or cipher.init throws and the error ends
        // up in state.
        val phoneValidateKey = prefs.getString("phone_validate_key") ?: ""
        // The timestamp's first 16 characters, year through minutes, become the 16-byte IV that
        // CBC requires.
        val iv = time.substring(0, 16)
        val jsonMap =
            hashMapOf("is_force_check" to true, "phone_numbers" to listOf(phone))
        val json = Gson().toJson(jsonMap)

        val cipher = Cipher.getInstance("AES/CBC/PKCS7PADDING")
        val secretKey = SecretKeySpec(phoneValidateKey.toByteArray(charset("UTF-8")), "AES")
        val ivParameterSpec = IvParameterSpec(iv.toByteArray(charset("UTF-8")))
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpec)
        val encrypted = cipher.doFinal(json.toByteArray(charset("UTF-8")))

        val timeBytes = time.toByteArray(charset("UTF-8"))
        val separator = "__".toByteArray(charset("UTF-8"))

        // time.length equals its byte count because the US-locale timestamp is ASCII, so 24 chars
        // + 2 + a 48-byte ciphertext gives 74 bytes.
        val combined = ByteArray(time.length + 2 + encrypted.size)

        System.arraycopy(timeBytes, 0, combined, 0, time.length)
        System.arraycopy(separator, 0, combined, time.length, 2)
        System.arraycopy(encrypted, 0, combined, time.length + 2, encrypted.size)

        // Base64.DEFAULT inserts line breaks into longer output.
        return Base64.encodeToString(combined, Base64.DEFAULT)
    }

    fun phoneValidate(inputPhone: String) {
        val phone = "62$inputPhone"
        val time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date())
        viewModelScope.launch {
            // runCatching turns exceptions from encryption or the repository call into an Error
            // state instead of letting them escape the coroutine.
            runCatching {
                val phoneEncrypted = encryptPhones(phone, time)
                val params = PhoneValidateReqParams(time, phoneEncrypted)
                orderRepository.execute(
                    params = params,
                    onLoading = {
                        mutableState.value = ApiResult.Empty()
                    },
                    onError = {
                        mutableState.value = ApiResult.Error(it)
                    }
                ).collect {
                    mutableState.value = ApiResult.Success(it)
                }
            }.onFailure {
                mutableState.value = ApiResult.Error(it.toFailure())
            }
        }
    }
}
