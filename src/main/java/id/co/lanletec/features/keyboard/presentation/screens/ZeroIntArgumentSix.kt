/*
 * Configures a navigation argument whose value falls back to 0 if the route omits it.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder

internal object ZeroIntArgumentSix : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.defaultValue = 0
    }
}
