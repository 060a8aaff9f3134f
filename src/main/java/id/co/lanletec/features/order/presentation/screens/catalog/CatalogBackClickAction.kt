/*
 * Pops the navigation back stack when invoked, serving as a reusable click handler.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.navigation.NavController

internal class CatalogBackClickAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
