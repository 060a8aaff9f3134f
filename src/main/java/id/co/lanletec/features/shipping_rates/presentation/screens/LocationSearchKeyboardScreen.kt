/*
 * Builds a location search screen that pairs a text field with an on-screen keyboard overlay and a
 * list of matching locations. The typed query lives in two places that are kept in step by hand: a
 * local TextFieldValue that holds the text and cursor, and the keyword in LocationSearchViewModel,
 * which drives the search and the trailing icon. Each edit updates both copies and then runs
 * findLocations. Picking a location writes it into CheckShippingRatesViewModel as origin or
 * destination and then pops the back stack. Focus drives the keyboard: the field asks for focus
 * once laid out, and gaining focus shows the overlay with this screen's input connection.
 */
package id.co.lanletec.features.shipping_rates.presentation.screens

import android.view.inputmethod.EditorInfo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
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
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.navigation.NavController

import id.co.lanletec.R
import id.co.lanletec.consts.LocationType
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay
import id.co.lanletec.features.shipping_rates.presentation.components.LocationList
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.CheckShippingRatesViewModel
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.LocationSearchViewModel
import id.lorvalio.everboard.core.input.TextInputServiceAndroid
import id.lorvalio.everboard.core.presentation.theme.HintColor
import id.lorvalio.everboard.core.presentation.theme.IconTint as IconColor
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme as ThemePreviewLayout
import id.lorvalio.everboard.core.presentation.theme.TopBarBackground
import id.lorvalio.everboard.presentation.components.FormTextField
import id.lorvalio.everboard.presentation.screens.KeyboardScaffoldScreen
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.noRippleClickable
import id.lorvalio.everboard.utils.scaledHeight
import id.lorvalio.everboard.utils.scaledSize

import app.navigation.previousViewModelStoreOwner

import org.koin.androidx.compose.koinViewModel

/**
 * checkShippingRatesViewModel is resolved against navController.previousViewModelStoreOwner(), so
 * setOrigin and setDestination write into the view model held by that owner rather than one scoped
 * to this screen.
 */
@Composable
fun LocationSearchKeyboardScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    type: LocationType,
    initialValue: String,
    currentEditorInfo: EditorInfo? = null,
    locationSearchViewModel: LocationSearchViewModel = koinViewModel(),
    checkShippingRatesViewModel: CheckShippingRatesViewModel = koinViewModel(
        viewModelStoreOwner = navController.previousViewModelStoreOwner()
    ),
    keyboardVisibility: KeyboardOverlay = KeyboardOverlay.getInstance()
) {
    // Read only to choose the trailing icon; the field itself renders the local keyword below, so
    // both must be updated together on every change.
    val keywordState by locationSearchViewModel.keyword.collectAsState()
    // The cursor starts after the last character, e.g. initialValue "Gading Serpong" (14 chars)
    // gives TextRange(14), so typing appends instead of inserting at the start.
    var keyword by remember {
        mutableStateOf(
            TextFieldValue(
                initialValue,
                TextRange(initialValue.length)
            )
        )
    }
    // Remembered so the same FocusRequester survives recomposition; a new one each time would
    // detach the focusRequester modifier from the one being asked for focus.
    val focusRequesterState by remember { mutableStateOf(FocusRequester()) }

    val view = LocalView.current
    val keyboardOptions = remember { KeyboardOptions(imeAction = ImeAction.Search) }
    // Bound to the current view and remembered so the input connection below is built from one
    // stable service.
    val textInputService = remember { TextInputServiceAndroid(view) }

    // Created once on first composition from the given EditorInfo, which may be null, and the
    // Search IME action; later changes to currentEditorInfo are not picked up.
    val inputConnection = remember {
        textInputService.createInputConnection(
            currentEditorInfo,
            keyboardOptions
        )
    }

    // Runs once when the screen enters composition. setKeyword must come before findLocations so
    // the first search uses initialValue and the list is filled before any edit.
    LaunchedEffect(Unit) {
        locationSearchViewModel.setKeyword(keyword.text)
        locationSearchViewModel.findLocations()
    }

    KeyboardScaffoldScreen(
        modifier,
        topBar = {
            KeyboardTopBarScreen(
                navigationIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = "Arrow back icon",
                        modifier = Modifier
                            .size(size = scaledSize(20))
                            .noRippleClickable(0) {
                                // Leaving by the back arrow pops without touching origin or
                                // destination, so the previous selection stays.
                                navController.popBackStack()
                            },
                        tint = IconColor
                    )
                },
                title = {
                    Text(text = stringResource(R.string.location_search))
                },
                backgroundColor = TopBarBackground
            )
        },
        body = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = scaledHeight(8))
            ) {
                FormTextField(
                    modifier = Modifier
                        .focusRequester(focusRequesterState)
                        .onFocusChanged {
                            // Only the gain of focus shows the keyboard; losing focus does nothing
                            // here.
                            if (it.isFocused) {
                                keyboardVisibility.showKeyboard(inputConnection)
                            }
                        }
                        // Focus the field once it is laid out so the keyboard attaches to it
                        .onGloballyPositioned { focusRequesterState.requestFocus() },
                    value = keyword,
                    textInputService = textInputService,
                    keyboardOptions = keyboardOptions,
                    keyboardActions = KeyboardActions(
                        onSearch = {
                            locationSearchViewModel.findLocations()
                        }
                    ),
                    label = {
                        val titleRes = when (type) {
                            // Every type other than ORIGIN is treated as destination, for the
                            // label, the placeholder and the selection alike.
                            LocationType.ORIGIN -> R.string.location_origin
                            else -> R.string.location_destination
                        }

                        Text(
                            text = stringResource(titleRes),
                            style = MaterialTheme.typography.titleMedium.copy(
                                fontWeight = FontWeight.Bold
                            )
                        )
                    },
                    placeholder = {
                        val placeHolderRes = when (type) {
                            LocationType.ORIGIN -> R.string.location_origin_placeholder
                            else -> R.string.location_destination_placeholder
                        }

                        Text(
                            text = stringResource(placeHolderRes),
                            style = MaterialTheme.typography.titleMedium.copy(
                                color = HintColor,
                                textAlign = TextAlign.Center
                            )
                        )
                    },
                    trailingIcon = {
                        if (keywordState.isEmpty()) {
                            // An empty view model keyword shows the non-clickable search icon.
                            val iconTint = HintColor
                            Icon(
                                painter = painterResource(R.drawable.ic_search),
                                contentDescription = "Search Icon",
                                tint = iconTint
                            )
                        } else {
                            // A non-empty keyword shows a clickable close icon that clears the
                            // query.
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = "Close Icon",
                                modifier = Modifier.clickable {
                                    // Both copies are reset so the field empties and the icon
                                    // switches back to search; the new TextFieldValue puts the
                                    // cursor at 0. No new search is started in this handler.
                                    keyword = TextFieldValue("")
                                    locationSearchViewModel.setKeyword("")
                                },
                                tint = HintColor
                            )
                        }
                    },
                    onValueChange = {
                        keyword = it
                        locationSearchViewModel.setKeyword(it.text)
                        locationSearchViewModel.findLocations()
                    }
                )

                // A tap on a location stores it into the shared rates view model and then pops
                // this screen, so the order is store first, then navigate.
                LocationList(
                    onSelectedLocation = { location ->
                        when (type) {
                            // Origin goes to setOrigin; any other type goes to setDestination.
                            LocationType.ORIGIN -> checkShippingRatesViewModel.setOrigin(location)
                            else -> checkShippingRatesViewModel.setDestination(location)
                        }
                        navController.popBackStack()
                    }
                )
            }
        }
    )
}

/**
 * Preview of the destination variant with a sample initial value.
 */
@Preview(showBackground = true)
@Composable
fun LocationSearchScreenPreview() {
    ThemePreviewLayout {
        // Here both view models come from plain koinViewModel() and a bare NavController built
        // from the preview context, without resolving the previous store owner, so selections made
        // in the preview land in a view model no other screen reads.
        LocationSearchKeyboardScreen(
            modifier = Modifier,
            navController = NavController(LocalContext.current),
            type = LocationType.DESTINATION,
            initialValue = "Gading Serpong",
            currentEditorInfo = null,
            locationSearchViewModel = koinViewModel(),
            checkShippingRatesViewModel = koinViewModel(),
            keyboardVisibility = KeyboardOverlay.getInstance()
        )
    }
}
