/*
 * Hosts the single-field input screen that the address and contact forms open for one
 * AddressFormType, plus the validation rules those forms share. DISTRICT edits a location search
 * keyword and stores the chosen Location. PHONE formats the number, validates it remotely for
 * receivers and stores it on the keyboard action. Every other type edits a local TextFieldValue
 * seeded once from AlriVioViewModel and hands it to AddressFieldKeyboardAction. Each field
 * requests focus when laid out and shows KeyboardOverlay on focus. isFieldValid and ValidationText
 * apply the same conditions per type: one gates buttons and the other explains the failure.
 */
package id.co.lanletec.features.order.presentation.screens.address

import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.navigation.RouteBuilder
import app.navigation.isSender
import app.navigation.previousViewModelStoreOwner
import id.co.lanletec.R
import id.co.lanletec.consts.AddressFormType
import id.co.lanletec.consts.FilterAddressType
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.presentation.components.Visibility
import id.co.lanletec.features.favorite_address.presentation.viewmodels.AlriVioViewModel
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay
import id.co.lanletec.features.order.presentation.viewmodels.PhoneValidateViewModel
import id.co.lanletec.features.shipping_rates.presentation.components.LocationList
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.LocationSearchViewModel
import id.lorvalio.everboard.core.input.TextInputServiceAndroid
import id.lorvalio.everboard.core.presentation.theme.keyboardTopBarBackground
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperS1
import id.lorvalio.everboard.presentation.components.FormTextField
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.DefaultInputFormatter
import id.lorvalio.everboard.utils.InputFormatter
import id.lorvalio.everboard.utils.responsiveDp
import org.koin.androidx.compose.koinViewModel

/**
 * type selects both the keyboard options and which of the three layouts below is shown.
 * alriVioViewModel is resolved from navController.previousViewModelStoreOwner() rather than from
 * this entry, so updateAddressForm and setSelectedLocation write to that owner's instance before
 * popBackStack returns to the form.
 */
@Composable
fun OrderAddressInput(
    modifier: Modifier = Modifier,
    filterAddressType: FilterAddressType,
    type: AddressFormType,
    navController: NavController,
    keyboardInputFormatter: InputFormatter = DefaultInputFormatter(),
    locationSearchViewModel: LocationSearchViewModel = koinViewModel(),
    alriVioViewModel: AlriVioViewModel = koinViewModel(
        viewModelStoreOwner = navController.previousViewModelStoreOwner()
    ),
    currentEditorInfo: EditorInfo? = null,
    keyboardVisibility: KeyboardOverlay = KeyboardOverlay.getInstance(),
    phoneValidateViewModel: PhoneValidateViewModel = koinViewModel()
) {
    // Only the value matching type is used, and only once, to seed inputState; the other flows are
    // collected but not otherwise read.
    val nameState by alriVioViewModel.nameFlow.collectAsStateWithLifecycle()
    val contactNameState by alriVioViewModel.contactNameFlow.collectAsStateWithLifecycle()
    val phoneState by alriVioViewModel.phoneFlow.collectAsStateWithLifecycle()
    // The keyword belongs to LocationSearchViewModel, which comes from this entry's own store,
    // unlike alriVioViewModel, so it is not shared with the calling form.
    val keywordState by locationSearchViewModel.keyword.collectAsStateWithLifecycle()
    val detailState by alriVioViewModel.detailFlow.collectAsStateWithLifecycle()
    val notesState by alriVioViewModel.notesFlow.collectAsStateWithLifecycle()
    val postalCodeState by alriVioViewModel.postalCodeFlow.collectAsStateWithLifecycle()

    // Kept in remembered state so the same FocusRequester survives recomposition. Each of the
    // three layouts attaches it and requests focus from onGloballyPositioned.
    val focusRequesterState by remember { mutableStateOf(FocusRequester()) }

    val phoneValidateState by phoneValidateViewModel.state.collectAsStateWithLifecycle()

    val view = LocalView.current
    // Remembered against the first LocalView. The same instance is given to the field and to
    // KeyboardOverlay.show.
    val textInputService = remember { TextInputServiceAndroid(view) }
    // Remembered without a key, so the options reflect the type at first composition. POSTALCODE
    // and PHONE get a numeric keyboard; DISTRICT gets a Search action, which runs findLocations,
    // and every other type gets Next.
    val keyboardOptions by remember {
        mutableStateOf(
            KeyboardOptions(
                keyboardType = when (type) {
                    AddressFormType.POSTALCODE, AddressFormType.PHONE -> KeyboardType.Number
                    else -> KeyboardType.Text
                },
                imeAction = if (type == AddressFormType.DISTRICT) ImeAction.Search else ImeAction.Next
            )
        )
    }

    // Seeded once from the view-model value for this type, with the cursor placed after the last
    // character; a stored detail of "Main Street 5" starts with the selection at 13. Later
    // emissions of those flows do not reach it. DISTRICT falls to the else branch and ignores this
    // state, reading keywordState instead.
    val inputState = remember {
        val text = when (type) {
            AddressFormType.POSTALCODE -> postalCodeState
            AddressFormType.PHONE -> phoneState
            AddressFormType.NAME -> nameState
            AddressFormType.CONTACT_NAME -> contactNameState
            AddressFormType.DETAIL -> detailState
            AddressFormType.NOTES -> notesState
            else -> ""
        }
        mutableStateOf(
            TextFieldValue(
                text = text,
                selection = TextRange(text.length)
            )
        )
    }
    // The State object is kept as well as the delegate so that it can be handed to
    // AddressFieldKeyboardAction below.
    var input by inputState
    val title = remember {
        when (filterAddressType) {
            FilterAddressType.SENDER -> R.string.label_sender_location
            else -> R.string.label_receiver_location
        }
    }

    // validate phone
    LaunchedEffect(Unit) {
        // Runs once when the screen opens, so a receiver phone that already has more than 8
        // characters is validated without waiting for an edit. Nine characters is the first length
        // that qualifies; 8 characters are not sent.
        if (type == AddressFormType.PHONE && filterAddressType == FilterAddressType.RECEIVER && input.text.length > 8) {
            phoneValidateViewModel.phoneValidate(input.text)
        }
    }


    KeyboardScaffold(
        modifier = modifier,
        topBar = {
            KeyboardTopBarScreen(
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                title = { Text(text = stringResource(id = title)) },
                backgroundColor = keyboardTopBarBackground
            )
        },
        content = {

            when (type) {
                // DISTRICT edits the keyword held by LocationSearchViewModel rather than
                // inputState, and pressing Search runs findLocations.
                AddressFormType.DISTRICT -> {
                    FormTextField(
                        modifier = Modifier
                            .focusRequester(focusRequesterState)
                            .onFocusChanged { focusState ->
                                if (focusState.isFocused) {
                                    // The overlay is shown whenever the field gains focus. Because
                                    // onGloballyPositioned requests focus on every layout pass,
                                    // the keyboard appears as soon as the field is placed.
                                    keyboardVisibility.show(
                                        textInputService = textInputService,
                                        editorInfo = currentEditorInfo,
                                        keyboardOptions = keyboardOptions
                                    )
                                }
                            }
                            .onGloballyPositioned { focusRequesterState.requestFocus() },
                        valueProvider = { keywordState },
                        textInputService = textInputService,
                        keyboardOptions = keyboardOptions,
                        keyboardActions = KeyboardActions(
                            onSearch = { locationSearchViewModel.findLocations() }
                        ),
                        maxLines = 1,
                        label = {
                            Text(
                                text = stringResource(
                                    id = if (filterAddressType.isSender) R.string.label_sender_location
                                    else R.string.label_receiver_location
                                )
                            )
                        },
                        placeholder = {
                            Text(
                                text = stringResource(
                                    id = if (filterAddressType.isSender) R.string.label_sender
                                    else R.string.label_receiver
                                )
                            )
                        },
                        trailingIcon = {
                            if (keywordState.isNotEmpty()) {
                                // Clears only the search keyword. The selected location in
                                // `alriVioViewModel` is left as it is.
                                IconButton(onClick = { locationSearchViewModel.setKeyword("") }) {
                                    Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                                }
                            }
                        },
                        onValueChange = {
                            locationSearchViewModel.setKeyword(it)
                        }
                    )

                    //validation text
                    ValidationText(
                        filterAddressType = filterAddressType, type = type,
                        value = keywordState
                    )

                    // Selecting a location writes it through setSelectedLocation and pops back, so
                    // the form's district field shows location.name; the typed keyword is not
                    // copied anywhere.
                    LocationList(
                        onSelectedLocation = { location ->
                            alriVioViewModel.setSelectedLocation(location)
                            navController.popBackStack()
                        }
                    )
                }

                // PHONE keeps its text in inputState but writes to the view model only from the
                // keyboard action, after formatPhoneNumber, so leaving with the back arrow
                // discards the edit.
                AddressFormType.PHONE -> {
                    FormTextField(
                        modifier = Modifier
                            .focusRequester(focusRequesterState)
                            .onFocusChanged { focusState ->
                                if (focusState.isFocused) {
                                    keyboardVisibility.show(
                                        textInputService = textInputService,
                                        editorInfo = currentEditorInfo,
                                        keyboardOptions = keyboardOptions
                                    )
                                }
                            }
                            .onGloballyPositioned { focusRequesterState.requestFocus() },
                        value = input,
                        textInputService = textInputService,
                        keyboardOptions = keyboardOptions,
                        keyboardActions = KeyboardActions(onAny = {
                            val phone = keyboardInputFormatter.formatPhoneNumber(input.text)
                            alriVioViewModel.updateAddressForm(type, phone)
                            navController.popBackStack()
                        }),
                        maxLines = 1,
                        label = { Text(text = stringResource(id = R.string.label_phone_number)) },
                        placeholder = { Text(text = "08xxxxxxxxxx") },
                        leadingIcon = { Icon(imageVector = Icons.Default.Phone, contentDescription = null) },
                        onValueChange = {
                            input = keyboardInputFormatter.onInputPhoneNumber(
                                newValue = it,
                                oldValue = input
                            )
                            if (filterAddressType == FilterAddressType.RECEIVER && input.text.length > 8) {
                                // Runs after each edit once the reformatted text is longer than 8
                                // characters, for receivers only, so every further keystroke sends
                                // another validation request.
                                phoneValidateViewModel.phoneValidate(input.text)
                            }
                        }
                    )

                    //validation text
                    ValidationText(
                        filterAddressType = filterAddressType, type = type,
                        value = input.text
                    )

                    // validated phone number, shown for receivers only
                    Visibility(
                        visible = {
                            filterAddressType == FilterAddressType.RECEIVER && input.text.length > 8
                        },
                        content = {
                            val result = phoneValidateState
                            if (result is ApiResult.Success) {
                                // Only the first result's phoneNumber is shown; an empty list or a
                                // state other than Success shows nothing.
                                Text(text = result.data.firstOrNull()?.phoneNumber.orEmpty())
                            }
                        }
                    )
                }

                else -> {
                    // Edits that would make the raw text longer than this limit are dropped whole,
                    // not truncated: pasting 90 characters into an 80-character DETAIL field
                    // leaves the old text unchanged.
                    val maxLength = when (type) {
                            AddressFormType.DETAIL, AddressFormType.NOTES -> 80
                            else -> 40
                        }
                    FormTextField(
                        modifier = Modifier
                            .focusRequester(focusRequesterState)
                            .onFocusChanged { focusState ->
                                if (focusState.isFocused) {
                                    keyboardVisibility.show(
                                        textInputService = textInputService,
                                        editorInfo = currentEditorInfo,
                                        keyboardOptions = keyboardOptions
                                    )
                                }
                            }
                            .onGloballyPositioned { focusRequesterState.requestFocus() },
                        value = input,
                        textInputService = textInputService,
                        keyboardOptions = keyboardOptions,
                        keyboardActions = KeyboardActions(
                            onNext = AddressFieldKeyboardAction(
                                alriVioViewModel, type, navController, filterAddressType, rememberUpdatedState(keywordState), inputState
                            )
                        ),
                        maxLines = when (type) {
                            // DETAIL and NOTES can wrap over up to 4 lines, matching their larger
                            // 80-character limit; the others stay on one line.
                            AddressFormType.DETAIL, AddressFormType.NOTES -> 4
                            else -> 1
                        },
                        label = {
                            Text(
                                text = stringResource(
                                    id = when (type) {
                                        // NAME uses the sender or recipient label depending on the
                                        // filter type, while CONTACT_NAME always uses the
                                        // recipient label.
                                        AddressFormType.POSTALCODE -> R.string.label_postal_code
                                        AddressFormType.NAME -> if (filterAddressType.isSender) R.string.label_sender_name else R.string.label_recipient_name
                                        AddressFormType.CONTACT_NAME -> R.string.label_recipient_name
                                        AddressFormType.DETAIL -> R.string.label_full_address_no_label_order
                                        AddressFormType.NOTES -> R.string.label_notes
                                        else -> R.string.label_sender_name
                                    }
                                )
                            )
                        },
                        onValueChange = {
                            if (it.text.length <= maxLength) input = keyboardInputFormatter.onInputTextChange(
                                newValue = it,
                                oldValue = input
                            )
                        }
                    )

                    //validation text
                    ValidationText(
                        filterAddressType = filterAddressType, type = type,
                        value = input.text
                    )
                }

            }

        }
    )

}


/**
 * Replaces the current back-stack entry with the input screen, so going back from the input screen
 * skips the screen that called this. The callers shown pass the form type before the filter type
 * and so resolve to the overload in OrderContactFormScreen.kt, which does not pop.
 */
internal fun navigateToAddressInput(
    navController: NavController,
    filterAddressType: FilterAddressType,
    type: AddressFormType
) {
    val route = RouteBuilder.buildRoute(
        routeName = "create-order/address-input",
        params = mapOf(

            "type" to type.name,
            "filterAddressType" to filterAddressType.name
        )
    )
    // Order matters: popping after navigate would remove the newly pushed input screen instead of
    // the caller.
    navController.popBackStack()
    navController.navigate(route)
}


/**
 * Returns true when the first character is whitespace or a line break: " Jalan" gives true and
 * "Jalan" gives false. An empty string matches the pattern, so it gives false, and emptiness has
 * to be checked separately, as both callers do.
 */
public fun hasLeadingWhitespace(input: String): Boolean {
    val regex = "^(?!\\s|[\\n\\r])[\\s\\S]*$".toRegex() // Pola regex untuk memeriksa apakah input dimulai dengan spasi atau baris baru
    return !regex.matches(input)
}

/**
 * Accepts only letters, digits, whitespace and the characters ', ", ., comma and - and needs at
 * least one letter: "O'Neil 2" passes, while "123" and "" fail.
 */
fun hasValidNameCharacters(input: String): Boolean {
    val regex = Regex("^[a-zA-Z0-9\\s'\".,-]*[a-zA-Z]+[a-zA-Z0-9\\s'\".,-]*$")
    return regex.matches(input)
}

/**
 * Pure check used to enable the forms' Next buttons. The when has no else, so it names every
 * AddressFormType entry, and a new entry needs a branch here. NAME and NOTES always pass.
 */
fun isFieldValid(
    type: AddressFormType,
    value: String,
): Boolean {
    val containsLetter = hasValidNameCharacters(value)
    val leadingWhiteSpace = hasLeadingWhitespace(value)

    return when (type) {
        AddressFormType.POSTALCODE -> {
            value.isNotEmpty() &&
                    !leadingWhiteSpace
        }

        // At least 8 characters: "08123456" passes and "0812345" fails. The remote receiver
        // validation only starts above 8, so a valid 8-character number is not sent.
        AddressFormType.PHONE -> {
            value.isNotEmpty() &&
                    value.length >= 8 &&
                    !leadingWhiteSpace
        }

        AddressFormType.NAME -> {
            true
        }

        // "Al" fails on length, "123" fails for having no letter, and " Ana" fails on the leading
        // space.
        AddressFormType.CONTACT_NAME -> {
            value.isNotEmpty() &&
                    value.length >= 3 &&
                    containsLetter &&
                    !leadingWhiteSpace
        }


        // At least 5 characters, so "Jl. 5" passes with exactly 5.
        AddressFormType.DETAIL -> {
            value.isNotEmpty() &&
                    value.length >= 5 &&
                    !leadingWhiteSpace

        }

        AddressFormType.DISTRICT -> {
            value.isNotEmpty() &&
                    !leadingWhiteSpace
        }

        AddressFormType.NOTES -> {
            true
        }
    }
}

/**
 * Renders the first failing rule for type as a small message. It checks the same conditions as
 * isFieldValid, so a message appears exactly when that check would return false. The string
 * resources are resolved during composition, which is why this is a composable.
 */
@Composable
fun ValidationText(
    isValidationActive: Boolean? = true,
    filterAddressType: FilterAddressType,
    type: AddressFormType,
    value: String
) {
    var message = ""
    val containsLetter = hasValidNameCharacters(value)
    val leadingWhiteSpace = hasLeadingWhitespace(value)
    // Sender or receiver wording, substituted into the messages that take an argument.
    val locationName = stringResource(
        id = if (filterAddressType.isSender) R.string.label_sender else R.string.label_receiver
    )
    // The order of checks decides which message wins: an empty value reports the mandatory
    // message, never the leading-whitespace one, and a short name with no letters reports the
    // length message first.
    when (type) {
        AddressFormType.POSTALCODE -> {
            if (value.isEmpty()) {
                message = stringResource(id = R.string.error_mandatory_postalcode)
            } else if (leadingWhiteSpace) {
                message = stringResource(id = R.string.error_mandatory_first_char, locationName)
            }
        }

        AddressFormType.PHONE -> {
            if (value.isEmpty()) {
                message = stringResource(id = R.string.error_mandatory_phone)
            } else if (leadingWhiteSpace) {
                message = stringResource(id = R.string.error_mandatory_first_char, locationName)
            } else if (value.length < 8) {
                message = stringResource(id = R.string.error_min_phone)
            }
        }


        AddressFormType.NAME -> {
        }

        AddressFormType.CONTACT_NAME -> {
            if (value.isEmpty()) {
                message = stringResource(id = R.string.error_mandatory_contact_name, locationName)
            } else if (leadingWhiteSpace) {
                message = stringResource(id = R.string.error_mandatory_first_char, locationName)
            } else if (value.length < 3) {
                message = stringResource(id = R.string.error_min_contact_name, locationName)
            } else if (!containsLetter) {
                message = stringResource(id = R.string.error_min_abjad_name, locationName)
            }
        }


        AddressFormType.DETAIL -> {
            if (value.isEmpty()) {
                message = stringResource(id = R.string.error_mandatory_address, locationName)
            } else if (leadingWhiteSpace) {
                message = stringResource(id = R.string.error_mandatory_first_char, locationName)
            } else if (value.length < 5) {
                message = stringResource(id = R.string.error_min_address, locationName)
            }

        }

        AddressFormType.NOTES -> {
        }

        AddressFormType.DISTRICT -> {
            if (value.isEmpty()) {
                message = stringResource(id = R.string.error_mandatory_district)
            } else if (leadingWhiteSpace) {
                message = stringResource(id = R.string.error_mandatory_first_char, locationName)
            }
        }
    }

    // Hidden unless isValidationActive is exactly true; null counts as off. The input screen omits
    // the argument and so always shows messages, while the forms pass their isDeletingFlow value.
    if (message.isNotEmpty() && isValidationActive == true) {
        Box(modifier = Modifier.padding(horizontal = 10.responsiveDp())) {
            Text(
                text = message,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = themeSwatchUpperS1,
                ),
            )
        }
    }
}
