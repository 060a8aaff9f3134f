/*
 * Marks a navigation argument as nullable with a null default and leaves its type unset.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder

internal object NullableDefaultNavArgumentTwo : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.nullable = true
        navArgument.defaultValue = null
    }
}
