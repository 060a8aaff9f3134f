/*
 * Renders the shipping-rates keyboard screen for a navigation destination, passing the shared nav
 * controller and the feature view's editor info and keyboard visibility.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import id.co.lanletec.features.shipping_rates.presentation.screens.CheckShippingRatesKeyboardScreen

class CheckShippingRatesRoute(
    private val navController: NavController,
    private val view: FeatureView,
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Both view properties are read on each invocation, so every composition gets the values
        // the view holds at that moment.
        CheckShippingRatesKeyboardScreen(
            navController = navController,
            editorInfo = view.editorInfo,
            keyboardVisibility = view.keyboardVisibility,
        )
    }
}
