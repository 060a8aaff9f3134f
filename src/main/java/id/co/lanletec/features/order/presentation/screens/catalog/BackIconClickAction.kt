/*
 * Returns the back-icon click action, which first dismisses search input if the field has focus
 * and otherwise leaves the screen.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavController
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay as KeyboardVisibility
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel

internal fun matchBackIconClickAction(
    keyboardVisibility: KeyboardVisibility,
    focusManager: FocusManager,
    orderViewModel: OrderViewModel,
    navController: NavController,
    isSearchTextFieldFocused: State<Boolean>
): () -> Unit = {
    if (isSearchTextFieldFocused.value) {
        // The focus state is read at press time, so one press only hides the keyboard and clears
        // focus, and a second press navigates back.
        keyboardVisibility.hide()
        focusManager.clearFocus(true)
    } else {
        // Runs before popBackStack.
        orderViewModel.deleteReceiverAddressAndLong()
        navController.popBackStack()
    }
}
