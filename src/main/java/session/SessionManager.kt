package session

import android.content.Context
import preferences.Preferences

/**
 * The keyboard session as the screens ask about it, read from the app's settings.
 */
class SessionManager private constructor(private val prefs: Preferences) {

    /** Whether the keyboard is run for the account by a third party, as stored under [key]. */
    fun isKeyboardProvidedByThirdParty(key: String): Boolean = prefs.getBoolean(key)

    companion object {
        fun getInstance(context: Context) = SessionManager(Preferences.getInstance(context))
    }
}
