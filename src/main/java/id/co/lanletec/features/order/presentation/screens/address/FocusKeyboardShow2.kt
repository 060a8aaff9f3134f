/*
 * Focus-change callback that starts an input session with the current editor info and options and
 * shows the overlay keyboard with its result. Options come from state at call time. A focus loss
 * leaves the overlay as it is, since only the focused case acts.
 */
package id.co.lanletec.features.order.presentation.screens.address

import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay
import id.lorvalio.everboard.core.input.TextInputServiceAndroid

private class FocusKeyboardShow2(
    private val keyboardVisibility: KeyboardOverlay,
    private val textInputService: TextInputServiceAndroid,
    private val currentEditorInfo: EditorInfo,
    private val keyboardOptionsState: MutableState<KeyboardOptions>
) : Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) {
        // Shows the in-app keyboard once the field gains focus
        if (it.isFocused) {
            // The input session is started before show is called, because show takes the value
            // startInput returns.
            keyboardVisibility.show(
                textInputService.startInput(
                    currentEditorInfo,
                    keyboardOptionsState.value
                )
            )
        }
    }
}
