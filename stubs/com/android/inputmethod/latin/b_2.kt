// Stand-in for the keyboard engine's base input-method service (LatinIME's service class, shipped
// under the obfuscated name b_2). No registry serves it. It keeps only what the subclass uses: an
// input view holding the subclass's feature panel above the key area, a switch that sends typing
// to a field inside that panel instead of the host editor, committing text to the host editor, and
// the back key going to the panel's back handlers (the panel's NavHost needs a back dispatcher).
package com.android.inputmethod.latin

import android.inputmethodservice.InputMethodService
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import com.android.inputmethod.keyboard.KeyboardSwitcher

abstract class b_2 : InputMethodService(), OnBackPressedDispatcherOwner {

    override val onBackPressedDispatcher = OnBackPressedDispatcher()

    private var panelConnection: InputConnection? = null

    private var panelEditorInfo: EditorInfo? = null

    private var typingInPanel = false

    /**
     * The panel shown above the key area; null leaves the key area alone.
     */
    open fun buildFeatureView(): View? = null

    /**
     * Sets the connection of the panel's field.
     */
    fun F(connection: InputConnection?) {
        panelConnection = connection
    }

    /**
     * Sets the editor info of the panel's field.
     */
    fun E(editorInfo: EditorInfo?) {
        panelEditorInfo = editorInfo
    }

    /**
     * true sends typing to the panel's field, false to the host editor.
     */
    fun G(inPanel: Boolean) {
        typingInPanel = inPanel
    }

    /**
     * Typing (sendKeyChar, key events, editor actions) goes through this connection.
     */
    override fun getCurrentInputConnection(): InputConnection? =
        if (typingInPanel) panelConnection else super.getCurrentInputConnection()

    override fun getCurrentInputEditorInfo(): EditorInfo? =
        if (typingInPanel) panelEditorInfo else super.getCurrentInputEditorInfo()

    /**
     * Commits text to the host editor, even while typing goes to the panel.
     */
    fun n(text: String) {
        super.getCurrentInputConnection()?.commitText(text, 1)
    }

    override fun onCreateInputView(): View =
        LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            buildFeatureView()?.let { addView(it) }
            addView(KeyboardSwitcher.getInstance().onCreateInputView(this@b_2))
        }

    /**
     * Back goes to the panel while it has somewhere to go back to, else it closes the keyboard.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && isInputViewShown && onBackPressedDispatcher.hasEnabledCallbacks()) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
