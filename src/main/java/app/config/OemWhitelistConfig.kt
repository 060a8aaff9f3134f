/*
 * Holds a minimum and maximum version code alongside a set of whitelisted OEM strings, with no
 * logic of its own.
 */
package app.config

class OemWhitelistConfig(
        val minVersionCode: Long,
        val maxVersionCode: Long,
        val whiteListedOems: Set<String>
)
