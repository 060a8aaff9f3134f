/*
 * Shows one quick-reply form field in focus, with the app's own keyboard overlay underneath. The
 * field edits the view model's input, and Done copies that input into the name or the message by
 * formType. Both Done and the back arrow hide the overlay and pop back, but only Done saves.
 */
package id.co.lanletec.features.quick_reply.presentation.screens

import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.navigation.NavController
import id.co.lanletec.R
import id.co.lanletec.consts.QuickReplyFormType
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay
import id.co.lanletec.features.quick_reply.presentation.viewmodels.QuickReplyAddViewModel
import id.lorvalio.everboard.core.input.TextInputServiceAndroid
import id.lorvalio.everboard.presentation.components.FormTextField
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.tappable
import id.lorvalio.everboard.utils.toScaledDp

/**
 * The form field being typed, on its own with the keyboard under it: it edits the draft's input
 * and, on Done, writes it back as the name or the description (by formType) and returns to the
 * form.
 */
@Composable
fun QuickReplyFormFocusScreen(
    quickReplyViewModel: QuickReplyAddViewModel,
    navController: NavController,
    editorInfo: EditorInfo? = null,
    keyboardVisibility: KeyboardOverlay = KeyboardOverlay.instance,
) {
    // Read through delegates, so Done acts on the input and formType current at the time of the
    // press.
    val input by quickReplyViewModel.input.collectAsState()
    val formType by quickReplyViewModel.formType.collectAsState()
    val view = LocalView.current
    // The input service, options and focus requester are remembered, so recompositions reuse the
    // same instances the overlay session was started with.
    val textInputService = remember { TextInputServiceAndroid(view) }
    val keyboardOptions = remember { KeyboardOptions(imeAction = ImeAction.Done) }
    val focusRequester = remember { FocusRequester() }

    // Focus is requested once on entry, which triggers onFocusChanged and so opens the overlay
    // without a tap.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    KeyboardScaffold(
        topBar = {
            KeyboardTopBarScreen(
                navigationIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = "Arrow back icon",
                        modifier = Modifier
                            .size(20.toScaledDp())
                            .tappable(0) {
                                // The overlay is hidden before leaving, and the typed input is not
                                // copied into the form.
                                keyboardVisibility.hide()
                                navController.popBackStack()
                            },
                    )
                },
                title = ComposableSingletonsQuickReplyFormFocusScreen.`lambda-1`,
            )
        },
    ) {
        // Typing only updates the draft input through setInput; the field is single-line only for
        // the name, so a message can span lines.
        FormTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .onFocusChanged {
                    // Only gaining focus starts an input session; losing focus does nothing here.
                    if (it.isFocused) {
                        keyboardVisibility.show(textInputService.startInput(editorInfo, keyboardOptions))
                    }
                },
            valueProvider = { input },
            textInputService = textInputService,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onDone = {
                if (formType == QuickReplyFormType.NAME) {
                    // NAME writes the name, and every other form type writes the message.
                    quickReplyViewModel.setName(input)
                } else {
                    quickReplyViewModel.setMessage(input)
                }
                keyboardVisibility.hide()
                navController.popBackStack()
            }),
            singleLine = formType == QuickReplyFormType.NAME,
            onValueChange = { quickReplyViewModel.setInput(it) },
        )
    }
}
