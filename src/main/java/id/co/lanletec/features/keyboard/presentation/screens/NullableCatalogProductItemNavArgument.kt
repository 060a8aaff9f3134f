/*
 * Sets up a navigation argument that carries a catalog product item through
 * CatalogProductItemNavType, may be null, and defaults to null.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.navigation.NavArgumentBuilder
import ui.CatalogProductItemNavType

internal object NullableCatalogProductItemNavArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = CatalogProductItemNavType()
        navArgument.nullable = true
        navArgument.defaultValue = null
    }
}
