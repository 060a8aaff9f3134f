package preferences

import android.content.Context
import app.prefs.KeyValueStore
import app.prefs.PreferenceStore

/**
 * The app's settings, written by the host app through the keyboard service and by the view
 * models, read by the screens. One SharedPreferences file for the whole app.
 */
class Preferences(context: Context) : KeyValueStore by PreferenceStore(
    context.applicationContext.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
) {

    fun put(key: String, value: Any) {
        when (value) {
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            else -> putString(key, value.toString())
        }
    }

    fun save(key: String, value: Any) = put(key, value)

    fun getValue(key: String): Boolean = getBoolean(key)

    fun isFlatRateActive(key: String): Boolean = getBoolean(key)

    // Android keeps one SharedPreferences per file and process, so every instance reads and
    // writes the same values.
    companion object {
        fun getInstance(context: Context) = Preferences(context)

        fun get(context: Context) = getInstance(context)

        fun instance(context: Context) = getInstance(context)

        fun create(context: Context) = getInstance(context)
    }
}
