/*
 * Sets the string WEIGHT as a navigation argument's default when the route leaves it out.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder

internal object WeightNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.defaultValue = "WEIGHT"
    }
}
