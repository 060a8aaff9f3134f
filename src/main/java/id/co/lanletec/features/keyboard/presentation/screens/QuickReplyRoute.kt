/*
 * Renders the quick-reply screen with the nav controller, plus the keyboard visibility and
 * sendToExternal value taken from the feature view, which are read afresh on each invocation.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import id.co.lanletec.features.quick_reply.presentation.screens.QuickReplyScreen

class QuickReplyRoute(
    private val navController: NavController,
    private val view: FeatureView,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        QuickReplyScreen(
            navController = navController,
            keyboardVisibility = view.keyboardVisibility,
            sendToExternal = view.sendToExternal,
        )
    }
}
