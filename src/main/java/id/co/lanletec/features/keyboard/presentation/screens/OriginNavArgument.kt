/*
 * Sets a navigation argument's default to the string "ORIGIN", used whenever the route leaves that
 * argument out.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder

internal object OriginNavArgument : (NavArgumentBuilder) -> Unit {

    override fun invoke(
        navArgument: NavArgumentBuilder
    ) {
        navArgument.defaultValue = "ORIGIN"
    }
}
