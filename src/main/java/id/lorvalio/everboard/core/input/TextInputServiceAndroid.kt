package id.lorvalio.everboard.core.input

import android.text.InputType
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.InterceptPlatformTextInput
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.platform.PlatformTextInputInterceptor
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.PlatformTextInputSession
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import kotlinx.coroutines.awaitCancellation

/**
 * Text input for the panel's own fields. The panel lives in the keyboard's window, which the system
 * never connects to, so the connection a focused field's input session offers is taken here and
 * handed to the keyboard through KeyboardOverlay.show: the keys then type into the field, not into
 * the host editor. The field must run inside TextInputServiceProvider with this service.
 */
class TextInputServiceAndroid(view: View) : PlatformTextInputService, PlatformTextInputInterceptor {
    // Until a field's session starts, what is typed lands in a scratch editable of the view.
    private val scratch = BaseInputConnection(view, false)
    private val connection = InputConnectionWrapper(scratch, true)
    private var editorInfo = EditorInfo()
    private var request: PlatformTextInputMethodRequest? = null

    /**
     * The connection for the keyboard and the editor info that describes the field to it.
     */
    fun startInput(editorInfo: EditorInfo?, keyboardOptions: KeyboardOptions): Pair<InputConnection?, EditorInfo?> =
        createInputConnection(editorInfo, keyboardOptions) to this.editorInfo

    fun createInputConnection(editorInfo: EditorInfo?, keyboardOptions: KeyboardOptions): InputConnection {
        this.editorInfo = EditorInfo().apply { packageName = editorInfo?.packageName }
        updateEditorInfo(
            this.editorInfo,
            ImeOptions(
                capitalization = keyboardOptions.capitalization,
                keyboardType = keyboardOptions.keyboardType,
                imeAction = keyboardOptions.imeAction,
            ),
            TextFieldValue(),
        )
        request?.let { connection.setTarget(it.createInputConnection(this.editorInfo)) }
        return connection
    }

    fun createInput(editorInfo: EditorInfo?, keyboardOptions: KeyboardOptions) =
        createInputConnection(editorInfo, keyboardOptions)

    override suspend fun interceptStartInputMethod(
        request: PlatformTextInputMethodRequest,
        nextHandler: PlatformTextInputSession,
    ): Nothing {
        this.request = request
        connection.setTarget(request.createInputConnection(editorInfo))
        try {
            awaitCancellation()
        } finally {
            if (this.request === request) {
                this.request = null
                connection.setTarget(scratch)
            }
        }
    }

    // Text fields no longer start input through these; their sessions come to interceptStartInputMethod.
    override fun startInput(
        value: TextFieldValue,
        imeOptions: ImeOptions,
        onEditCommand: (List<EditCommand>) -> Unit,
        onImeActionPerformed: (ImeAction) -> Unit,
    ) = Unit

    override fun stopInput() = Unit

    override fun showSoftwareKeyboard() = Unit

    override fun hideSoftwareKeyboard() = Unit

    override fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) = Unit
}

/**
 * A platform input service in the form the composition provides as LocalTextInputService.
 */
class TextInputServiceWrapper(val platformService: PlatformTextInputService) : TextInputService(platformService)

/**
 * Provides service as LocalTextInputService and, when it wraps a TextInputServiceAndroid, sends the
 * input sessions of the text fields in content to it.
 */
@Composable
fun TextInputServiceProvider(service: TextInputService?, content: @Composable () -> Unit) {
    val panelService = (service as? TextInputServiceWrapper)?.platformService as? TextInputServiceAndroid
    CompositionLocalProvider(LocalTextInputService provides service) {
        if (panelService == null) content() else InterceptPlatformTextInput(panelService, content)
    }
}

/**
 * Describes a field to the keyboard: its action key, the kind of keys it wants and where its
 * selection is, e.g. ImeAction.Search gives IME_ACTION_SEARCH and KeyboardType.Number a number pad.
 */
fun updateEditorInfo(editorInfo: EditorInfo, imeOptions: ImeOptions, value: TextFieldValue) {
    editorInfo.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN or when (imeOptions.imeAction) {
        ImeAction.Go -> EditorInfo.IME_ACTION_GO
        ImeAction.Next -> EditorInfo.IME_ACTION_NEXT
        ImeAction.Previous -> EditorInfo.IME_ACTION_PREVIOUS
        ImeAction.Search -> EditorInfo.IME_ACTION_SEARCH
        ImeAction.Send -> EditorInfo.IME_ACTION_SEND
        ImeAction.Done -> EditorInfo.IME_ACTION_DONE
        ImeAction.None -> EditorInfo.IME_ACTION_NONE
        else -> if (imeOptions.singleLine) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_UNSPECIFIED
    }
    editorInfo.inputType = when (imeOptions.keyboardType) {
        KeyboardType.Number -> InputType.TYPE_CLASS_NUMBER
        KeyboardType.Decimal -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        KeyboardType.NumberPassword -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        KeyboardType.Phone -> InputType.TYPE_CLASS_PHONE
        KeyboardType.Email -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        KeyboardType.Uri -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
        KeyboardType.Password -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        else -> InputType.TYPE_CLASS_TEXT
    }
    if (editorInfo.inputType and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_TEXT) {
        editorInfo.inputType = editorInfo.inputType or when (imeOptions.capitalization) {
            KeyboardCapitalization.Characters -> InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            KeyboardCapitalization.Words -> InputType.TYPE_TEXT_FLAG_CAP_WORDS
            KeyboardCapitalization.Sentences -> InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            else -> 0
        } or if (imeOptions.singleLine) 0 else InputType.TYPE_TEXT_FLAG_MULTI_LINE
    }
    editorInfo.initialSelStart = value.selection.start
    editorInfo.initialSelEnd = value.selection.end
}
