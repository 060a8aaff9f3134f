/*
 * Shows the location search keyboard screen for a back stack entry. It combines the entry's
 * keyword and type arguments with the editor info and keyboard visibility held by the FeatureView
 * at the moment invoke runs.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import id.co.lanletec.consts.LocationType
import id.co.lanletec.features.shipping_rates.presentation.screens.LocationSearchKeyboardScreen

internal class LocationSearchDestination(
    private val view: FeatureView,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        val editorInfo = view.editorInfo
        // A missing keyword becomes an empty initial value, so the search starts blank.
        val str = navBackStackEntry.arguments?.getString("keyword") ?: ""
        // Falls back to ORIGIN when the "type" argument is missing or unknown.
        val locationType = runCatching {
            // An empty or unrecognized name makes valueOf throw, and runCatching catches that.
            LocationType.valueOf(navBackStackEntry.arguments?.getString("type") ?: "")
        }.getOrElse { LocationType.ORIGIN }
        val keyboardHandler = view.keyboardVisibility
        LocationSearchKeyboardScreen(
            navController = navController,
            type = locationType,
            initialValue = str,
            currentEditorInfo = editorInfo,
            keyboardVisibility = keyboardHandler
        )
    }
}
