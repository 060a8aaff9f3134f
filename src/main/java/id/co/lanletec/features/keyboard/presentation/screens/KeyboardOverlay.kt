/*
 * Routes every way of showing or hiding a keyboard overlay into two open methods: show, which
 * takes a connection and editor-info pair, and hide. Both do nothing in this class, so behaviour
 * comes only from overrides.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.foundation.text.KeyboardOptions
import id.lorvalio.everboard.core.input.TextInputServiceAndroid

open class KeyboardOverlay {

    companion object {

        /**
         * Created once with the companion, and getInstance returns this same base-class object,
         * whose show and hide do nothing.
         */
        @JvmField val instance = KeyboardOverlay()

        fun getInstance(): KeyboardOverlay {
            return instance
        }

    }

    open fun show(pairConnectionInfo: Pair<InputConnection?, EditorInfo?>? = null) {

    }

    open fun hide() {

    }

    /**
     * Shows the keys typing into connection, with no editor info of its own.
     */
    fun show(inputConnection: InputConnection?) = show(inputConnection to null)

    /**
     * Starts input on the service with the given editor info and options, then shows using the
     * connection it returns.
     */
    fun show(textInputService: TextInputServiceAndroid, editorInfo: EditorInfo?, keyboardOptions: KeyboardOptions) =
        show(textInputService.startInput(editorInfo, keyboardOptions))

    fun showKeyboard(inputConnection: InputConnection?) = show(inputConnection)

    fun hideKeyboard() = hide()
}
