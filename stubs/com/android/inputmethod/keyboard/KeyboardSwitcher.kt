// Stand-in for LatinIME's KeyboardSwitcher (obfuscated members u and N). No registry serves it.
// It holds a plain key area view, without keys, and hides or shows it.
package com.android.inputmethod.keyboard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class KeyboardSwitcher private constructor() {

    /**
     * The key area of the current input view; null before the first one.
     */
    var keyArea: View? = null
        private set

    fun onCreateInputView(context: Context): View {
        val height = (KEY_AREA_HEIGHT_DP * context.resources.displayMetrics.density).toInt()
        return View(context).apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            keyArea = this
        }
    }

    /**
     * Hides the key area.
     */
    fun u() {
        keyArea?.visibility = View.GONE
    }

    /**
     * Shows the key area.
     */
    fun N() {
        keyArea?.visibility = View.VISIBLE
    }

    companion object {

        private const val KEY_AREA_HEIGHT_DP = 216

        private val instance = KeyboardSwitcher()

        @JvmStatic
        fun getInstance(): KeyboardSwitcher = instance
    }
}
