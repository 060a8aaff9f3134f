/*
 * Renders the catalog product screen for a back stack entry, passing the address and destination
 * sub-district ids from its arguments together with the editor info and keyboard visibility held
 * by the given FeatureView.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import id.co.lanletec.features.order.presentation.screens.catalog.CatalogProductScreen

internal class CatalogProductDestination(
    private val view: FeatureView,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // A missing key reads as 0 through getInt, and the fallback covers an entry with no
        // argument bundle.
        val addressId = it.arguments?.getInt("addressId") ?: 0
        val destinationSubDistrict = it.arguments?.getInt("destinationSubDistrict") ?: 0

        CatalogProductScreen(
            addressId = addressId,
            destinationSubDistrict = destinationSubDistrict,
            navController = navController,
            currentEditorInfo = view.editorInfo,
            keyboardVisibility = view.keyboardVisibility
        )
    }
}
