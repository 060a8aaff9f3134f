/*
 * Renders the order-tracking keyboard screen with the nav controller and the view's keyboard
 * visibility, passing the view's editor info as currentEditorInfo.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import id.co.lanletec.features.tracking_order.presentation.screens.TrackingKeyboardScreen

class TrackingKeyboardRoute(
    private val navController: NavController,
    private val view: FeatureView,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Both view values are read on every invocation, so each composition gets what the view
        // currently holds.
        TrackingKeyboardScreen(
            navController = navController,
            keyboardVisibility = view.keyboardVisibility,
            currentEditorInfo = view.editorInfo,
        )
    }
}
