/*
 * Gives a navigation argument the string default WEIGHT, used whenever a route omits it.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder

internal object WeightDefaultNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.defaultValue = "WEIGHT"
    }
}
