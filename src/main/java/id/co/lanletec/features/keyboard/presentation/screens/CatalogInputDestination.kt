/*
 * Composable destination that reads the "type" argument of a back-stack entry as a CatalogFormType
 * and shows CatalogInput with it. It also passes the nav controller, plus the editor info and
 * keyboard visibility read from featureView.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import id.co.lanletec.consts.CatalogFormType
import id.co.lanletec.features.order.presentation.screens.catalog.CatalogInput

internal class CatalogInputDestination(
    private val featureView: FeatureView,
    private val navHost: NavGraphBuilder,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        val keyboardOverlay = featureView.keyboardVisibility
        val editorInfo = featureView.editorInfo
        // A missing argument, or one that names no constant, makes valueOf throw; runCatching
        // catches that, and WEIGHT is used instead of failing composition.
        val type = runCatching {
            val data = backStackEntry.arguments?.getString("type") ?: ""
            CatalogFormType.valueOf(data)
        }.getOrDefault(CatalogFormType.WEIGHT)

        CatalogInput(
            type = type,
            navController = navController,
            currentEditorInfo = editorInfo,
            keyboardVisibility = keyboardOverlay
        )
    }
}
