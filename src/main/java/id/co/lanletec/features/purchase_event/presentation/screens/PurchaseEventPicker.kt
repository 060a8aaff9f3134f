/*
 * A search-and-pick screen for purchase events, shown inside the keyboard scaffold. On entering
 * composition it asks the view model to load events, collects its pixelEvents state, and filters a
 * successful result in memory by the typed keyword. Focus on the search field drives the layout:
 * unfocused, the scaffold is held at 360 height; focused, the list is capped at 132 and the
 * keyboard overlay is shown for a new input session. Tapping a row pops the back stack and then
 * hands the event to the view model.
 */
package id.co.lanletec.features.purchase_event.presentation.screens

import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import id.co.lanletec.R
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.presentation.components.ErrorScreen
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay
import id.co.lanletec.features.purchase_event.presentation.viewmodels.PurchaseEventViewModel
import id.lorvalio.everboard.core.input.TextInputServiceAndroid
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerC2 as ThemeSwatchLowerC2
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerL as ThemeSwatchLowerL
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperW1 as ThemeSwatchUpperW1
import id.lorvalio.everboard.presentation.components.FormTextField
import id.lorvalio.everboard.presentation.components.LoadingAnimation
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.condition
import id.lorvalio.everboard.utils.toHeightDp
import id.lorvalio.everboard.utils.toWidthDp
import app.navigation.previousViewModelStoreOwner
import org.koin.androidx.compose.koinViewModel

/**
 * The default view model comes from the store owner returned by
 * navController.previousViewModelStoreOwner(), so loading and selection state here is shared with
 * whatever uses that owner rather than being scoped to this entry.
 */
@Composable
fun PurchaseEventPicker(
    modifier: Modifier = Modifier,
    navController: NavController,
    editorInfo: EditorInfo? = null,
    purchaseEventViewModel: PurchaseEventViewModel = koinViewModel(
        viewModelStoreOwner = navController.previousViewModelStoreOwner()
    ),
    keyboardVisibility: KeyboardOverlay = KeyboardOverlay.getInstance()
) {
    val view = LocalView.current
    // Mirrors the search field's focus and switches both the scaffold's and the list's height
    // modifiers, so the two layouts never apply at once.
    var isFocused by remember { mutableStateOf(false) }
    // The keyword only filters the events already loaded; the Search IME action reloads from the
    // view model without passing the keyword along.
    var searchKeyword by remember { mutableStateOf("") }
    val eventsState by purchaseEventViewModel.pixelEvents.collectAsStateWithLifecycle()
    // Remembered so the same input service survives recomposition; startInput is called on it each
    // time the field gains focus.
    val textInputService = remember { TextInputServiceAndroid(view) }
    val keyboardOptions = remember { KeyboardOptions(imeAction = ImeAction.Search) }

    // Keyed on Unit, so the load runs once each time this screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        purchaseEventViewModel.loadPixelEvents()
    }

    // condition adds the 360 height only while the field is unfocused; once focused the scaffold
    // takes no fixed height and the list's own 132 cap applies instead.
    KeyboardScaffold(
        modifier = modifier.condition(!isFocused) { height(360.toHeightDp()) },
        topBar = {
            KeyboardTopBarScreen(
                title = {
                    Text(stringResource(id = R.string.picker_title))
                },
                navigationIcon = {
                    Icon(
                        painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = "Arrow back icon",
                        modifier = Modifier
                            .size(20.toWidthDp())
                            .clickable {
                                // The back arrow only pops the back stack; no selection is made.
                                navController.popBackStack()
                            },
                        tint = ThemeSwatchLowerC2
                    )
                },
                backgroundColor = ThemeSwatchUpperW1
            )
        },
    ) {
        FormTextField(
            modifier = Modifier.onFocusChanged {
                isFocused = it.isFocused

                if (it.isFocused) {
                    // editorInfo may be null; it and the Search options go to startInput, and the
                    // session it returns is what the overlay shows.
                    keyboardVisibility.show(textInputService.startInput(editorInfo, keyboardOptions))
                } else {
                    // Any focus loss hides the overlay, including focus leaving when a row is
                    // tapped.
                    keyboardVisibility.hide()
                }
            },
            valueProvider = { searchKeyword },
            placeholder = {
                Text(stringResource(id = R.string.picker_search_hint))
            },
            textInputService = textInputService,
            leadingIcon = {
                Icon(
                    painterResource(id = R.drawable.ic_search),
                    contentDescription = "Icon search",
                    modifier = Modifier.size(16.toWidthDp()),
                )
            },
            onValueChange = { searchKeyword = it },
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onSearch = {
                purchaseEventViewModel.loadPixelEvents()
            })
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .condition(isFocused) { height(132.toHeightDp()) }
        ) {
            // Copied into a local val so the when branches can smart-cast the delegated state.
            when (val state = eventsState) {
                is ApiResult.Success -> {
                    // Case-insensitive match of the event name against the search keyword
                    val events = state.data.filter {
                        // Both sides are lowercased, so keyword "pur" matches "Purchase"; an empty
                        // keyword keeps every event, since any string contains "".
                        it.name.lowercase().contains(searchKeyword.lowercase())
                    }
                    // Indices refer to the filtered list, so each row's event is the match at that
                    // position, not the original list's.
                    items(events.size) { index ->
                        val event = events[index]
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // Navigation happens before selectEvent, so the selection is
                                    // delivered after this screen is already leaving the back
                                    // stack.
                                    navController.popBackStack()
                                    purchaseEventViewModel.selectEvent(event)
                                },
                            contentAlignment = Alignment.CenterStart,
                        ) {
                            Text(
                                modifier = Modifier.padding(
                                    horizontal = 16.toWidthDp(),
                                    vertical = 12.toHeightDp()
                                ),
                                text = event.name,
                                style = MaterialTheme.typography.bodyLarge.copy(
                                    color = ThemeSwatchLowerL,
                                    fontWeight = FontWeight.Medium,
                                ),
                            )
                        }
                    }
                }

                else -> {
                    // Every state other than Success lands here as a single item: Error shows a
                    // retry that reloads, and anything else shows the loading animation.
                    item {
                        if (state is ApiResult.Error) ErrorScreen(
                            navController = navController,
                            onActionClicked = {
                                purchaseEventViewModel.loadPixelEvents()
                            }
                        )
                        else {
                            LoadingAnimation()
                        }
                    }
                }
            }
        }

    }
}

@Preview(device = Devices.PIXEL_4)
@Composable
fun PurchaseEventPickerPreview() {
    EverboardTheme {
        val navController = rememberNavController()
        // The preview passes a view model from the default koin owner instead of the previous back
        // stack entry's, and leaves editorInfo and the keyboard overlay at their defaults.
        PurchaseEventPicker(
            navController = navController,
            purchaseEventViewModel = koinViewModel(),
        )
    }
}
