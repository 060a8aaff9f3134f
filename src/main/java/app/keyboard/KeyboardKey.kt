/*
 * Describes a key whose flags default to false and whose Action may be absent.
 */
package app.keyboard

import callback.Action

class KeyboardKey(
    val label: String = "",
    val bold: Boolean = false,
    val enabled: Boolean = false,
    val navigation: Action<Unit>? = null
)
