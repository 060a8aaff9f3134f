/*
 * Shows the purchase-event picker on the keyboard, giving it the navigation controller plus the
 * editor info and keyboard visibility read from the FeatureView. The back stack entry's arguments
 * are not used.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import id.co.lanletec.features.purchase_event.presentation.screens.PurchaseEventPicker

internal class PurchaseEventPickerDestination(
    private val view: FeatureView,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Both values are read fresh each time invoke runs.
        val keyboardHandler = view.keyboardVisibility
        val editorInfo = view.editorInfo
        PurchaseEventPicker(
            navController = navController,
            editorInfo = editorInfo,
            keyboardVisibility = keyboardHandler
        )
    }
}
