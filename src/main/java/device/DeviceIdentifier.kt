package device

import android.content.Context
import android.provider.Settings

/**
 * The id the backend knows this device by: the Android id of the app's signing key, user and device.
 */
class DeviceIdentifier private constructor(private val context: Context) {

    /** Null when the platform has none. */
    fun id(): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    companion object {
        fun of(context: Context) = DeviceIdentifier(context)
    }
}
