/*
 * Checks that text sent through the keyboard overlay's input connection reaches a FormTextField
 * focused in an activity. The field uses a TextInputServiceAndroid bound to the activity's decor
 * view. Once the field has focus, the overlay is asked to show for that service, and the subclass
 * captures the connection and editor info handed to show. Editing through the connection changes
 * the field's state, and the editor info carries the Search action from the keyboard options.
 */
package id.lorvalio.everboard.core.input

import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay
import id.lorvalio.everboard.presentation.components.FormTextField
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.unstickComposeDispatcher

@RunWith(RobolectricTestRunner::class)
class PanelTextInputTest {
    @Test
    fun keysTypeIntoTheFocusedPanelField() {
        // Without this, a frame dispatch left from an earlier test could stop setContent from
        // composing.
        unstickComposeDispatcher()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val service = TextInputServiceAndroid(activity.window.decorView)
        val focus = FocusRequester()
        var text by mutableStateOf("")
        val options = KeyboardOptions(imeAction = ImeAction.Search)
        activity.setContent {
            FormTextField(
                modifier = Modifier.focusRequester(focus),
                valueProvider = { text },
                textInputService = service,
                keyboardOptions = options,
                onValueChange = { text = it },
            )
        }
        // Idled once to compose and again after requestFocus, so the field has started input on
        // the service before the overlay reads it.
        shadowOf(Looper.getMainLooper()).idle()
        focus.requestFocus()
        shadowOf(Looper.getMainLooper()).idle()

        var shown: Pair<InputConnection?, EditorInfo?>? = null
        val overlay = object : KeyboardOverlay() {
            override fun show(pairConnectionInfo: Pair<InputConnection?, EditorInfo?>?) {
                shown = pairConnectionInfo
            }
        }
        overlay.show(service, null, options)
        // Committing abc and then deleting one character before the cursor leaves ab, the value
        // asserted below.
        shown!!.first!!.commitText("abc", 1)
        shown!!.first!!.deleteSurroundingText(1, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("ab", text)
        // IME_MASK_ACTION keeps only the action bits, ignoring other imeOptions flags.
        assertEquals(EditorInfo.IME_ACTION_SEARCH, shown!!.second!!.imeOptions and EditorInfo.IME_MASK_ACTION)
    }
}
