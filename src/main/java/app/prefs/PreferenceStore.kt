/*
 * Wraps an optional SharedPreferences as a KeyValueStore. Each write opens its own editor and
 * applies it, and each read passes the caller's default through. When prefs is null, writes are
 * silently dropped and reads return the default, so callers never need a null check.
 */
package app.prefs

import android.content.SharedPreferences

class PreferenceStore(private val prefs: SharedPreferences?) : KeyValueStore {

    override fun putString(key: String, value: String) {
        // apply writes in the background. Consecutive puts are separate edits, not one atomic
        // batch.
        prefs?.edit()?.putString(key, value)?.apply()
    }

    override fun putLong(key: String, value: Long) {
        prefs?.edit()?.putLong(key, value)?.apply()
    }

    override fun putBoolean(key: String, value: Boolean) {
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }

    override fun putInt(key: String, value: Int) {
        prefs?.edit()?.putInt(key, value)?.apply()
    }

    override fun putStringSet(key: String, stringSet: Set<String>) {
        prefs?.edit()?.putStringSet(key, stringSet)?.apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs?.getBoolean(key, defaultValue) ?: defaultValue
    }

    override fun getInt(key: String, defaultValue: Int): Int = prefs?.getInt(key, defaultValue) ?: defaultValue

    override fun getString(key: String, defaultValue: String?): String? {
        // A null result falls back to defaultValue, which may itself be null.
        return prefs?.getString(key, defaultValue) ?: defaultValue
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return prefs?.getLong(key, defaultValue) ?: defaultValue
    }

    override fun getStringSet(key: String, defaultValue: Set<String>): Set<String> {
        return prefs?.getStringSet(key, defaultValue) ?: defaultValue
    }

    override fun remove(key: String) {
        prefs?.edit()?.remove(key)?.apply()
    }
}
