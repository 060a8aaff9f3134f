/*
 * Navigation-argument configurer that gives an argument the string default "NONE".
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder

internal object NoneDefaultArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.defaultValue = "NONE"
    }
}
