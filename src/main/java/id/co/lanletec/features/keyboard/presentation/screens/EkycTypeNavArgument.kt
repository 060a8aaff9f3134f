/*
 * Sets a navigation argument's default to the string "EKYC", used whenever the route leaves that
 * argument out.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder

internal object EkycTypeNavArgument : (NavArgumentBuilder) -> Unit {

    override fun invoke(
        navArgument: NavArgumentBuilder
    ) {
        navArgument.defaultValue = "EKYC"
    }
}
