/*
 * Pairs a label and optional icon resource id with an Action<Unit>.
 */
package app.keyboard

import callback.Action

data class KeyboardActionItem(
    val label: String,
    val iconResId: Int? = null,
    val navigation: Action<Unit>
)
