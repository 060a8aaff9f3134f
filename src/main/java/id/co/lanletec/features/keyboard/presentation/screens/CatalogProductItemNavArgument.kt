/*
 * Configures a navigation argument as an optional catalog product item that is parcelled through
 * CatalogProductItemNavType, nullable, and null when omitted.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder
import ui.CatalogProductItemNavType

internal object CatalogProductItemNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = CatalogProductItemNavType()
        navArgument.nullable = true
        navArgument.defaultValue = null
    }
}
