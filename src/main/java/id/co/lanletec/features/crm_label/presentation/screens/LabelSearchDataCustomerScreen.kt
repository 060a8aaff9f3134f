/*
 * Builds the customer search screen for labelling, shown inside the keyboard overlay and fed by
 * two Koin view models. One view model supplies the search keyword and focus state. The other
 * supplies the device list and count, which is checked against the stored "active_phone"
 * preference; if no device matches, the user is sent to the phone chooser. Each edit to the search
 * field decides whether the input looks like a phone number, switches the keyboard type if needed,
 * stores the keyword (formatted in phone mode) and runs a new search. Results show only while the
 * field holds focus.
 */
package id.co.lanletec.features.crm_label.presentation.screens

import android.view.inputmethod.EditorInfo

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Search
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import id.co.lanletec.R
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.crm_label.presentation.components.CustomerList
import id.co.lanletec.features.crm_label.presentation.components.SelectedPhoneSection
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelChooseActivePhoneViewModel
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelSearchDataCustomerViewModel
import id.co.lanletec.features.keyboard.presentation.components.KeyboardTopBarTitleActionComponent
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay
import id.lorvalio.everboard.core.input.TextInputServiceAndroid
import id.lorvalio.everboard.core.presentation.theme.IconTintColor
import id.lorvalio.everboard.core.presentation.theme.PlaceholderTextColor
import id.lorvalio.everboard.core.presentation.theme.ThemePreviewWrapper
import id.lorvalio.everboard.core.presentation.theme.TopBarBackgroundColor
import id.lorvalio.everboard.presentation.components.FormTextField
import id.lorvalio.everboard.presentation.screens.KeyboardScaffoldScreen
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.PhoneNumberFormatter
import id.lorvalio.everboard.utils.customClickable
import id.lorvalio.everboard.utils.scaledDp

import app.navigation.RouteBuilder

import org.koin.androidx.compose.koinViewModel

import preferences.Preferences

/**
 * The view models default to Koin instances and the keyboard overlay defaults to its shared
 * instance. selectedNumber is passed on to every search, to the top bar and to the customer
 * details route.
 */
@Composable
fun LabelSearchDataCustomerScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    selectedNumber: String,
    initialKeyword: String = "",
    labelChooseActivePhoneViewModel: LabelChooseActivePhoneViewModel = koinViewModel(),
    labelSearchDataCustomerViewModel: LabelSearchDataCustomerViewModel = koinViewModel(),
    phoneNumberFormatter: PhoneNumberFormatter = PhoneNumberFormatter(),
    editorInfo: EditorInfo? = null,
    keyboardVisibility: KeyboardOverlay = KeyboardOverlay.getInstance(),
) {
    val focusRequester = FocusRequester()
    val context = LocalContext.current
    // These flows are collected with the lifecycle, so the screen recomposes when the keyword or
    // focus changes in the view model.
    val currentKeyword by labelSearchDataCustomerViewModel.keywordFlow.collectAsStateWithLifecycle()
    val currentFocusSearchCustomer by labelSearchDataCustomerViewModel.focusedFlow.collectAsStateWithLifecycle()
    // Read in the top bar: the phone switcher appears only when this count is greater than 1.
    val totalAssignedDevices by labelChooseActivePhoneViewModel.deviceCountFlow.collectAsStateWithLifecycle()
    val devices by labelChooseActivePhoneViewModel.devicesFlow.collectAsStateWithLifecycle()
    // Read only to get "active_phone", which is compared against each loaded device's phoneNumber.
    val preference = Preferences.getInstance(context)

    // Holds the raw previous input, not the formatted one. onValueChange compares it with the new
    // text to decide when to switch to phone mode.
    var lastKeyword by remember { mutableStateOf("") }
    val view = LocalView.current
    // Remembered so one input service, bound to the current view, serves both the focus handler
    // and the text field.
    val textInputService = remember { TextInputServiceAndroid(view) }
    // Starts in text mode with a Search IME action. onValueChange swaps keyboardType while keeping
    // imeAction, and the placeholder and trailing icon read this state.
    var keyboardOptions by remember {
        mutableStateOf(
            KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            )
        )
    }
    // Keyed on Unit, so it runs once when the screen enters composition and not on recomposition.
    // An empty initialKeyword leaves the view model's keyword as it is.
    LaunchedEffect(Unit) {
        if (initialKeyword.isNotEmpty()) {
            labelSearchDataCustomerViewModel.updateKeyword(initialKeyword)
        }
        labelChooseActivePhoneViewModel.findDevices()
    }

    // CHECK IF SELECTED DEVICE NULL
    when (devices) {
        is ApiResult.Success -> {
            // The check runs only after devices load successfully. An empty list, or a list with
            // no matching phone number, both give null.
            val selectedDevice =
                (devices as ApiResult.Success).data.find {
                    it.phoneNumber == preference.getString("active_phone")
                }
            if (selectedDevice == null) {
                // Runs once while this branch stays composed. Popping before navigating replaces
                // this screen with the chooser, so going back does not return to a screen that has
                // no active device.
                LaunchedEffect(Unit) {
                    navController.popBackStack()
                    navController.navigate("label-choose-phone-active")
                }
            }
        }

        else -> {}
    }

    KeyboardScaffoldScreen(
        modifier = modifier,
        topBar = {
            val containerColor = TopBarBackgroundColor
            KeyboardTopBarScreen(
                navigationIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = "Arrow back icon",
                        modifier = Modifier
                            .size(20.scaledDp())
                            .customClickable(0) {
                                // Back pops just this screen; no view model state is cleared here.
                                navController.popBackStack()
                            },
                        tint = IconTintColor
                    )
                },
                title = {
                    KeyboardTopBarTitleActionComponent(
                        action = {
                            if (totalAssignedDevices > 1) {
                                // Tapping the phone switcher replaces this screen with the
                                // chooser, using the same pop-then-navigate order as the
                                // missing-device check.
                                SelectedPhoneSection(
                                    selectedNumber = selectedNumber,
                                    onClick = {
                                        navController.popBackStack()
                                        navController.navigate("label-choose-phone-active")
                                    }
                                )
                            }
                        },
                        iconResId = R.drawable.ic_outline_label,
                        label = stringResource(R.string.label)
                    )
                },
                backgroundColor = containerColor
            )
        },
        body = {
            val focusableModifier = Modifier
                .focusRequester(focusRequester)
                .onGloballyPositioned {
                    // Requests focus whenever the field is laid out, so it takes focus without a
                    // tap. That focus change then triggers the keyboard show in onFocusChanged.
                    focusRequester.requestFocus()
                }
                .onFocusChanged {
                    // The focus state is pushed to the view model, and its focusedFlow controls
                    // whether CustomerList is shown below.
                    labelSearchDataCustomerViewModel.setFocused(it.isFocused)
                    // ShowKeyboard
                    if (it.isFocused) keyboardVisibility.show(
                        textInputService.startInput(editorInfo, keyboardOptions)
                    )
                }
            FormTextField(
                modifier = focusableModifier,
                valueProvider = { currentKeyword },
                textInputService = textInputService,
                keyboardOptions = keyboardOptions,
                keyboardActions = KeyboardActions(
                    onSearch = { labelSearchDataCustomerViewModel.searchCustomer(selectedNumber) }
                ),
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.Search,
                        contentDescription = null
                    )
                },
                placeholder = {
                    Text(
                        text = stringResource(
                            id = if (keyboardOptions.keyboardType == KeyboardType.Text)
                                R.string.fill_customer_name_or_number
                            else
                                R.string.fill_customer_number
                        ),
                        color = PlaceholderTextColor,
                    )
                },
                trailingIcon = if (keyboardOptions.keyboardType == KeyboardType.Phone) {
                    {
                        // Shown only in phone mode; text mode has no trailing icon.
                        Icon(
                            imageVector = Icons.AutoMirrored.Default.Send,
                            contentDescription = "Search Customer",
                            tint = MaterialTheme.colorScheme.onSurface
                        )
                    }
                } else {
                    null
                },
                onValueChange = {
                    if (isPhoneInput(it) && (isPhoneInput(lastKeyword) || it.length > 1 && lastKeyword.isEmpty())) {
                        // configure keyboard type if phone input
                        if (keyboardOptions.keyboardType != KeyboardType.Phone) {
                            // The assignment must come before startInput, because startInput reads
                            // keyboardOptions and would otherwise restart the keyboard with the
                            // old type. Example: after "0" the next keystroke gives "08". Both it
                            // and lastKeyword pass isPhoneInput, so the keyboard switches to
                            // Phone. A single "0" typed into an empty field stays in text mode,
                            // because length > 1 is needed when lastKeyword is empty. Pasting
                            // "0812" into an empty field switches at once.
                            keyboardOptions = keyboardOptions.copy(
                                keyboardType = KeyboardType.Phone
                            )
                            // The input session is restarted only when the type changes, not on
                            // every keystroke.
                            keyboardVisibility.show(
                                textInputService.startInput(editorInfo, keyboardOptions)
                            )
                        }
                        // In phone mode the view model stores the formatted number. lastKeyword
                        // still receives the unformatted text.
                        labelSearchDataCustomerViewModel.updateKeyword(
                            phoneNumberFormatter.format(it)
                        )
                    } else {
                        // configure keyboard type if not phone input
                        if (keyboardOptions.keyboardType != KeyboardType.Text) {
                            // Returns to text mode as soon as the input stops matching, for
                            // example when a letter is typed after digits.
                            keyboardOptions = keyboardOptions.copy(
                                keyboardType = KeyboardType.Text
                            )
                            keyboardVisibility.show(
                                textInputService.startInput(editorInfo, keyboardOptions)
                            )
                        }
                        // In text mode the keyword is stored exactly as typed.
                        labelSearchDataCustomerViewModel.updateKeyword(it)
                    }
                    lastKeyword = it
                    labelSearchDataCustomerViewModel.searchCustomer(selectedNumber)
                }
            )

            // CUSTOMER LIST
            if (currentFocusSearchCustomer) CustomerList(
                onSyncData = {
                    LabelSyncDataCustomerScreen(
                        onSyncFinished = {
                            labelSearchDataCustomerViewModel.clearSelection()
                        }
                    )
                },
                onSelectedCustomer = { customer ->
                    navController.navigate(
                        labelCustomerDetailsRoute(selectedNumber, customer)
                    )
                }
            )
        }
    )
}

/**
 * Called twice per edit in onValueChange, once for the new text and once for lastKeyword. The
 * result chooses between the phone and text keyboards.
 */
fun isPhoneInput(input: String): Boolean {
    // matches() must cover the whole string: after the prefix only digits and separators may follow.
    // "0812" and "+62812" pass, while "8abc", "Budi" and "" fail.
    return Regex("^(\\+62|0|62|8)[\\d\\s\\-().]*").matches(input)
}

@Preview
@Composable
fun LabelSearchDataCustomerScreenPreview() {
    // This preview uses a fixed sample selectedNumber, and every other parameter keeps its
    // default.
    val navController = rememberNavController()
    ThemePreviewWrapper {
        LabelSearchDataCustomerScreen(
            navController = navController,
            selectedNumber = "08123456789"
        )
    }
}

/**
 * Build route for LabelSearchDataCustomerScreen with optional keyword
 */
fun labelSearchDataCustomerRoute(
    activePhone: String,
    keyword: String = ""
): String {
    // The keyword defaults to empty and is always included in the map next to selectedNumber.
    return RouteBuilder.buildRoute(
        "label-search-data-customer",
        mapOf(
            "selectedNumber" to activePhone,
            "keyword" to keyword
        )
    )
}
