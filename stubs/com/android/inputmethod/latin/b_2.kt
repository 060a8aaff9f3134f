// Stand-in for the keyboard engine's base input-method service (LatinIME's service class, shipped
// under the obfuscated name b_2). No registry serves it. It keeps only what the subclass uses: an
// input view holding the subclass's feature panel above the key area, a switch that sends typing
// to a field inside that panel instead of the host editor, and committing text to the host editor.
package com.android.inputmethod.latin

import android.inputmethodservice.InputMethodService
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.LinearLayout
import com.android.inputmethod.keyboard.KeyboardSwitcher

abstract class b_2 : InputMethodService() {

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
}
