/*
 * Gives a navigation argument the AlriVioNavType type, allows null and defaults it to null, so a
 * route may omit it and the entry then carries null.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder

import ui.AlriVioNavType

internal object NullableSerializedDefaultNavArgument : (NavArgumentBuilder) -> Unit {

    override fun invoke(
        navArgument: NavArgumentBuilder
    ) {
        navArgument.type = AlriVioNavType()
        navArgument.nullable = true
        navArgument.defaultValue = null
    }
}
