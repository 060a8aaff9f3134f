/*
 * Stores strings, longs, booleans, ints and string sets under string keys, and remove drops a key
 * of any type.
 */
package app.prefs

/**
 * Typed key-value storage. A read of a missing key gives its default.
 */
interface KeyValueStore {
    fun putString(key: String, value: String)
    fun putLong(key: String, value: Long)
    fun putBoolean(key: String, value: Boolean)
    fun putInt(key: String, value: Int)
    fun putStringSet(key: String, stringSet: Set<String>)
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean
    fun getInt(key: String, defaultValue: Int = 0): Int
    /**
     * Only this getter can give null, which is also its default.
     */
    fun getString(key: String, defaultValue: String? = null): String?
    fun getLong(key: String, defaultValue: Long = 0L): Long
    fun getStringSet(key: String, defaultValue: Set<String> = emptySet()): Set<String>
    fun remove(key: String)
}
