/*
 * Makes a navigation argument nullable with a null default, so a route may omit it and the entry
 * then carries null.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder

internal object NullableDefaultNullNavArgument : (NavArgumentBuilder) -> Unit {

    override fun invoke(
        navArgument: NavArgumentBuilder
    ) {
        navArgument.nullable = true
        navArgument.defaultValue = null
    }
}
