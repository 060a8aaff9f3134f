/*
 * Supplies 0 as a navigation argument's default, applied whenever the route leaves it out.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder

internal object ZeroIntArgumentTwo : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.defaultValue = 0
    }
}
