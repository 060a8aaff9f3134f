package id.co.lanletec.features.keyboard.presentation.screens

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection

open class KeyboardOverlay {

    companion object {

        private val instance = KeyboardOverlay()

        /**
         * getInstance always returns this one eagerly created base instance, never a subclass.
         */
        fun getInstance(): KeyboardOverlay {
            return instance
        }

    }

    open fun show(pairConnectionInfo: Pair<InputConnection?, EditorInfo?>? = null) {

    }

    open fun hide() {

    }
}
