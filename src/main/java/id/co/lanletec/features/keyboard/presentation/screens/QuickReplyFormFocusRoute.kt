/*
 * Shows the quick-reply form focus screen with the QuickReplyAddViewModel passed in at
 * construction, along with the feature view's editor info and keyboard visibility. Because the
 * view model comes from the constructor and not from a lookup, every composition of this route
 * uses the instance the caller supplied.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import id.co.lanletec.features.quick_reply.presentation.screens.QuickReplyFormFocusScreen
import id.co.lanletec.features.quick_reply.presentation.viewmodels.QuickReplyAddViewModel

class QuickReplyFormFocusRoute(
    private val view: FeatureView,
    private val quickReplyAddViewModel: QuickReplyAddViewModel,
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        QuickReplyFormFocusScreen(
            quickReplyViewModel = quickReplyAddViewModel,
            navController = navController,
            editorInfo = view.editorInfo,
            keyboardVisibility = view.keyboardVisibility,
        )
    }
}
