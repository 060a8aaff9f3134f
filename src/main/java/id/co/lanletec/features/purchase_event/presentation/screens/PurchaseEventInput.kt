/*
 * Shows one form field on the in-app keyboard screen for entering either a purchase event's ID or
 * its value, chosen by type. The field starts from the view model's eventId or quantity. Each edit
 * goes through the input formatter and is written straight back to the view model. The Next action
 * saves the text again and then navigates: an ID entry is replaced on the back stack by a VALUE
 * entry of this same screen, and a VALUE entry returns to "purchase-event", so the two fields are
 * filled in turn.
 */
package id.co.lanletec.features.purchase_event.presentation.screens

import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import id.co.lanletec.consts.PurchaseEventType
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay
import id.co.lanletec.features.purchase_event.presentation.viewmodels.PurchaseEventViewModel
import id.lorvalio.everboard.core.input.TextInputServiceAndroid
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.presentation.components.FormTextField
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.DefaultInputFormatter
import id.lorvalio.everboard.utils.FormatterTransformation
import id.lorvalio.everboard.utils.InputFormatter
import id.lorvalio.everboard.utils.scaledDp
import app.navigation.RouteBuilder
import app.navigation.previousViewModelStoreOwner
import org.koin.androidx.compose.koinViewModel

/**
 * The view model is resolved from the owner that previousViewModelStoreOwner returns, so values
 * written here are kept there rather than in this destination's own store.
 */
@Composable
fun PurchaseEventInput(
    modifier: Modifier = Modifier,
    type: PurchaseEventType,
    navController: NavController,
    editorInfo: EditorInfo? = null,
    keyboardInputFormatter: InputFormatter = DefaultInputFormatter(),
    purchaseEventViewModel: PurchaseEventViewModel = koinViewModel(
        viewModelStoreOwner = navController.previousViewModelStoreOwner()
    ),
    keyboardVisibility: KeyboardOverlay = KeyboardOverlay.instance,
) {
    // Both flows are read only when the input state below is first created, so later emissions do
    // not overwrite what the user is typing.
    val eventId by purchaseEventViewModel.eventIdFlow.collectAsStateWithLifecycle()

    val quantity by purchaseEventViewModel.quantityFlow.collectAsStateWithLifecycle()

    // Kept across recompositions, so the modifier and the focus request below act on the same
    // requester.
    val focusRequesterState by remember { mutableStateOf(FocusRequester()) }
    val view = LocalView.current
    // Created once for the current view and shared by the launched effect and the text field.
    val textInputService = remember {
        TextInputServiceAndroid(view)
    }

    // Built once. Only VALUE gets a numeric keyboard. ImeAction.Next is what fires the onNext
    // handler below.
    val keyboardOptions = remember {
        KeyboardOptions(
            imeAction = ImeAction.Next,
            keyboardType = if (type == PurchaseEventType.VALUE) KeyboardType.Number else KeyboardType.Text
        )
    }

    // Seeds the field a single time per composition. Any other type starts empty.
    var input by remember {
        val value = when (type) {
            PurchaseEventType.ID -> eventId
            PurchaseEventType.VALUE -> quantity
            else -> ""
        }

        // Puts the cursor after the last character, so "123" gives a collapsed selection at 3.
        mutableStateOf(TextFieldValue(value, TextRange(value.length)))
    }

    // The Unit key runs this once when the screen enters composition. It starts the input session
    // and hands its result to the overlay's show.
    LaunchedEffect(Unit) {
        keyboardVisibility.show(
            textInputService.startInput(editorInfo, keyboardOptions)
        )
    }

    KeyboardScaffold(
        modifier = modifier,
        topBar = {
            KeyboardTopBarScreen(
                navigationIcon = {
                    Icon(
                        painter = painterResource(id.co.lanletec.R.drawable.ic_arrow_back),
                        contentDescription = "Arrow back icon",
                        modifier = Modifier
                            .size(20.scaledDp())
                            .clickable {
                                // Leaves without a final save, but onValueChange has already
                                // written every edit, so the typed text is kept.
                                navController.popBackStack()
                            },
                        tint = EverboardTheme.themeSwatchLowerC2
                    )
                },
                trailingContent = {},
                backgroundColor = EverboardTheme.themeSwatchUpperW1
            )
        }
    ) {
        FormTextField(
            // Request focus once the field has been laid out
            modifier = Modifier
                .focusRequester(focusRequesterState)
                .onGloballyPositioned {
                    // onGloballyPositioned can fire on later layout passes too, and each one
                    // requests focus again.
                    focusRequesterState.requestFocus()
                },
            value = input,
            textInputService = textInputService,
            visualTransformation = FormatterTransformation(keyboardInputFormatter),
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(
                onNext = {
                    when (type) {
                        PurchaseEventType.ID -> {
                            // Saves the final text before leaving, in case no edit was made.
                            purchaseEventViewModel.setEventId(input.text)
                            // Popping first means the VALUE screen replaces this ID entry, so back
                            // from VALUE skips the ID step.
                            navController.popBackStack()
                            navController.navigate(
                                RouteBuilder.buildRoute("purchase-event-input", mapOf("type" to "VALUE"))
                            )
                        }

                        else -> {
                            // Any type other than ID saves its text as the quantity.
                            purchaseEventViewModel.setQuantity(input.text)
                            // With inclusive set to false, "purchase-event" stays on top and
                            // everything above it is removed.
                            navController.popBackStack("purchase-event", false)
                        }
                    }
                }
            ),
            label = {
                Text(
                    text = when (type) {
                        // The label follows the same type split as the initial value. Other types
                        // show no label.
                        PurchaseEventType.ID -> stringResource(
                            id.co.lanletec.R.string.label_id
                        )

                        PurchaseEventType.VALUE -> stringResource(
                            id.co.lanletec.R.string.label_transaction_value
                        )

                        else -> ""
                    },
                    style = MaterialTheme.typography.bodyMedium
                        .copy(fontWeight = FontWeight.SemiBold)
                )
            },
            onValueChange = {
                input = keyboardInputFormatter.transformInput(it)

                if (type == PurchaseEventType.ID) {
                    // This branch writes the formatted text, not the raw value, so the view model
                    // holds what the formatter produced.
                    purchaseEventViewModel.setEventId(input.text)
                } else if (type == PurchaseEventType.VALUE) {
                    purchaseEventViewModel.setQuantity(input.text)
                }

            }
        )
    }
}
