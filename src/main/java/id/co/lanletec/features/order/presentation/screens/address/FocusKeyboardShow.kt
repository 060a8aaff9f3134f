/*
 * Focus-change callback for a text field that starts an input session and hands its result to the
 * overlay keyboard. Keyboard options are read from state on every focus change, so options updated
 * after construction are used. Losing focus does nothing here, so this class never hides the
 * overlay.
 */
package id.co.lanletec.features.order.presentation.screens.address

import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay
import id.lorvalio.everboard.core.input.TextInputServiceAndroid

private class FocusKeyboardShow(
    private val keyboardVisibility: KeyboardOverlay,
    private val textInputService: TextInputServiceAndroid,
    private val currentEditorInfo: EditorInfo,
    private val keyboardOptionsState: MutableState<KeyboardOptions>
) : Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) {
        // Shows the in-app keyboard once the field gains focus
        if (it.isFocused) {
            // startInput runs first with the editor info and current options, and whatever it
            // returns is passed straight to show.
            keyboardVisibility.show(
                textInputService.startInput(
                    currentEditorInfo,
                    keyboardOptionsState.value
                )
            )
        }
    }
}
