/*
 * Defaults a navigation argument to the integer 0 when a route does not supply it.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder

internal object ZeroIntArgumentOne : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.defaultValue = 0
    }
}
