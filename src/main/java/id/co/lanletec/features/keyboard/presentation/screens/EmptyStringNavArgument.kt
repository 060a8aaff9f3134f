/*
 * Sets a navigation argument's default to an empty string, used whenever the route leaves that
 * argument out.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder

internal object EmptyStringNavArgument : (NavArgumentBuilder) -> Unit {

    override fun invoke(
        navArgument: NavArgumentBuilder
    ) {
        navArgument.defaultValue = ""
    }
}
