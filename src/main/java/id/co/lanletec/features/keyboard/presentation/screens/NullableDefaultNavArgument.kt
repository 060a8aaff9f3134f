/*
 * Makes a navigation argument nullable with a null default, sets no type, and so lets routes omit
 * it.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder

internal object NullableDefaultNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.nullable = true
        navArgument.defaultValue = null
    }
}
