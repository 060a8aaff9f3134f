/*
 * Shows a searchable, selectable list of customer labels above a custom in-app keyboard, with a
 * back arrow and, when devices are assigned, a shortcut to pick the active phone. The screen
 * collects the search view model's result, keyword, pagination and list-state flows, plus the
 * phone view model's device count. It sends keystrokes and search actions back to the search view
 * model, and asks for the next page when the last row becomes visible. The Loading, Error and
 * Empty results each drive their own branch. labelSearchRoute builds the navigation route that
 * leads here.
 */
package id.co.lanletec.features.crm_label.presentation.screens

import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import id.co.lanletec.R
import id.co.lanletec.consts.ListState
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.crm_label.presentation.components.SelectedPhoneSection
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelChooseActivePhoneViewModel
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelSearchDataViewModel
import id.co.lanletec.features.keyboard.presentation.components.KeyboardTopBarTitleActionComponent
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay
import id.lorvalio.everboard.core.input.TextInputServiceAndroid
import id.lorvalio.everboard.core.presentation.theme.DividerColor
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.IconTint
import id.lorvalio.everboard.core.presentation.theme.SurfaceColor
import id.lorvalio.everboard.core.presentation.theme.TextColor
import id.lorvalio.everboard.presentation.components.FormTextField
import id.lorvalio.everboard.presentation.components.LoadingAnimation
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.debounceClickable
import id.lorvalio.everboard.utils.scaledHeightDp
import id.lorvalio.everboard.utils.scaledWidthDp
import app.customer.params.GetLabelsByCustomerParams
import analytics.isLastItemVisible
import app.navigation.RouteBuilder
import navigation.sharedKoinViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * Every view-model flow is read with collectAsStateWithLifecycle, so the screen recomposes
 * whenever one of those flows emits. The active-phone view model is shared through navController,
 * so its device count is the one the phone-choice screen works with.
 */
@Composable
fun LabelSearchDataScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    params: GetLabelsByCustomerParams,
    selectedNumber: String,
    labelSearchDataViewModel: LabelSearchDataViewModel = koinViewModel(),
    labelChooseActivePhoneViewModel: LabelChooseActivePhoneViewModel = sharedKoinViewModel(navController),
    editorInfo: EditorInfo? = null,
    keyboardVisibility: KeyboardOverlay = KeyboardOverlay.getInstance()
) {
    // labelsState picks which body branch is shown, so a change of result swaps the whole list
    // area.
    val labelsState by labelSearchDataViewModel.labelsResultFlow.collectAsStateWithLifecycle()
    val currentKeyword by labelSearchDataViewModel.searchQueryFlow.collectAsStateWithLifecycle()
    val totalAssignedDevices by labelChooseActivePhoneViewModel.deviceCountFlow.collectAsStateWithLifecycle()
    val canPaginateLabels by labelSearchDataViewModel.hasMoreFlow.collectAsStateWithLifecycle()
    val listStateLabels by labelSearchDataViewModel.listStateFlow.collectAsStateWithLifecycle()

    val view = LocalView.current
    // Remembered so the field and the keyboard overlay's input connection use one input service
    // bound to this view across recompositions.
    val textInputService = remember { TextInputServiceAndroid(view) }
    // One remembered options object with the Search IME action is passed both to the field and to
    // createInputConnection, so the custom keyboard's action key triggers onSearch.
    val keyboardOptions = remember { KeyboardOptions(imeAction = ImeAction.Search) }

    val labelsListState = rememberLazyListState()
    // derivedStateOf turns the two inputs into a single boolean. The effect keyed on it restarts
    // only when the boolean flips, not on every scroll frame. For example, if more pages exist and
    // the last row scrolls into view, the value goes from false to true and one load is requested.
    // Further scrolling while that row stays visible keeps it true and requests nothing.
    val shouldStartPaginate by remember {
        derivedStateOf { canPaginateLabels && labelsListState.isLastItemVisible() }
    }

    val context = LocalContext.current

    // Keyed on Unit, so the keyword is seeded from params.search once when the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        labelSearchDataViewModel.setInitialKeyword(params.search)
    }

    LaunchedEffect(shouldStartPaginate) {
        // A page is requested only while the list state is IDLE. If the flag turns true while the
        // state holds any other value, no request is made, and the effect fires again only after
        // the flag drops back to false and rises again.
        if (shouldStartPaginate && listStateLabels == ListState.IDLE) {
            labelSearchDataViewModel.loadLabelsByCustomer()
        }
    }

    // The scaffold's top bar holds the navigation controls, and its content is the search field
    // stacked over the result area.
    KeyboardScaffold(
        modifier = modifier,
        topBar = {
            KeyboardTopBarScreen(
                navigationIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = "Arrow back icon",
                        modifier = Modifier
                            .size(20.scaledWidthDp())
                            .debounceClickable(0) { navController.popBackStack() },
                        tint = IconTint,
                    )
                },
                title = {
                    KeyboardTopBarTitleActionComponent(
                        action = {
                            if (totalAssignedDevices > 0) {
                                // Shown only when at least one device is assigned. The click first
                                // pops this screen and then navigates to the phone-choice route,
                                // so going back from there skips this search screen.
                                SelectedPhoneSection(
                                    selectedNumber = selectedNumber,
                                    onClick = {
                                        navController.popBackStack()
                                        navController.navigate("label-choose-phone-active")
                                    },
                                )
                            }
                        },
                        iconResId = R.drawable.ic_outline_label,
                        label = stringResource(R.string.label),
                    )
                },
                backgroundColor = SurfaceColor,
            )
        },
    ) {
        // Each edit stores the keyword and runs searchLabels at once, and the IME search action
        // runs searchLabels again with the stored keyword.
        FormTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 2.scaledWidthDp())
                .onFocusChanged {
                    // Show the custom keyboard while the search field has focus
                    if (it.isFocused) {
                        // A new input connection is created every time the field gains focus,
                        // built from the host editorInfo, which may be null, and the shared
                        // keyboard options.
                        keyboardVisibility.showKeyboard(
                            textInputService.createInputConnection(editorInfo, keyboardOptions)
                        )
                    } else {
                        // Losing focus hides the overlay, so the custom keyboard is visible only
                        // while this field is focused.
                        keyboardVisibility.hideKeyboard()
                    }
                },
            valueProvider = { currentKeyword },
            textInputService = textInputService,
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(onSearch = { labelSearchDataViewModel.searchLabels() }),
            shape = RoundedCornerShape(5),
            placeholder = {
                Text(text = stringResource(R.string.searchLabel))
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = null,
                )
            },
            onValueChange = {
                labelSearchDataViewModel.onKeywordChanged(it)
                labelSearchDataViewModel.searchLabels()
            },
        )
        // The result area has a fixed scaled height, so a long list scrolls inside it instead of
        // pushing the keyboard area down.
        Box(
            modifier = Modifier
                .height(195.scaledHeightDp())
        ) {
            // Binding the result to a local val lets the branches below smart-cast it, for example
            // to read data in Success and failure in Error.
            when (val state = labelsState) {
                is ApiResult.Success -> {
                    // The remembered labelsListState is attached here, which is what lets the
                    // pagination check know when the last item is visible.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth(),
                        state = labelsListState
                    ) {
                        // Rows are generated by index over the current data list, with no stable
                        // keys, so each new Success list is laid out again by position.
                        items(state.data.size) { index ->
                            val label = state.data[index]
                            Row(
                                modifier = Modifier
                                    .padding(horizontal = 16.scaledWidthDp())
                                    .clickable {
                                        // Tapping anywhere on the row and tapping the toggle both
                                        // pass the same label to onLabelClicked, so either one
                                        // changes its selection through the view model.
                                        labelSearchDataViewModel.onLabelClicked(label)
                                    },
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Text(
                                    text = label.name,
                                    modifier = Modifier.weight(0.9f),
                                    style = TextStyle(
                                        color = TextColor,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight(400)
                                    )
                                )
                                // The 0.9 and 0.1 weights split the row's width between the name
                                // and the toggle in a nine-to-one ratio.
                                IconToggleButton(
                                    checked = label.isSelected,
                                    onCheckedChange = {
                                        labelSearchDataViewModel.onLabelClicked(label)
                                    },
                                    modifier = Modifier.weight(0.1f)
                                ) {
                                    // The icon reflects the label's isSelected value, showing the
                                    // checkmark when it is true and the empty radio drawable
                                    // otherwise.
                                    Image(
                                        painter = painterResource(
                                            if (label.isSelected) R.drawable.checkmark
                                            else R.drawable.radio_button_unchecked
                                        ),
                                        contentDescription = "Label Mark",
                                    )
                                }
                            }
                            // A divider is placed after every row, including the last one.
                            Divider(color = DividerColor)
                        }
                    }
                }

                is ApiResult.Loading -> {
                    // This runs once each time the Loading branch enters composition. Params are
                    // stored before loading so the first request uses them; swapping the two calls
                    // would load with whatever params the view model held before.
                    LaunchedEffect(Unit) {
                        labelSearchDataViewModel.updateParams(params)
                        labelSearchDataViewModel.loadLabelsByCustomer()
                    }
                }

                is ApiResult.Empty -> {
                    // The Empty result shows the loading animation with the loading message, and
                    // its minimum height is 256 scaled units inside the 195-unit box.
                    LoadingAnimation(
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 256.scaledHeightDp()),
                        message = stringResource(R.string.message_loading),
                    )
                }

                is ApiResult.Error -> {
                    // Keyed on Unit, so the toast and the pop run once while this branch stays
                    // composed. The toast shows the failure's message, and the screen is then
                    // removed from the back stack.
                    LaunchedEffect(Unit) {
                        Toast.makeText(
                            context,
                            state.failure.message,
                            Toast.LENGTH_SHORT
                        ).show()
                        navController.popBackStack()
                    }
                }

                else -> {

                }
            }
        }
    }
}

/**
 * The preview relies on the default view-model parameters and empty GetLabelsByCustomerParams, so
 * it uses whatever view models the injected defaults supply.
 */
@Preview
@Composable
fun LabelSearchDataScreenPreview() {
    EverboardTheme {
        val navController = rememberNavController()
        LabelSearchDataScreen(
            navController = navController,
            params = GetLabelsByCustomerParams(),
            selectedNumber = "08123456789",
        )
    }
}

/**
 * Passes the "label-search" base and a single selectedNumber parameter to RouteBuilder. For
 * example, a phone value of "0812" becomes the map {selectedNumber: "0812"}, and the exact route
 * string is whatever buildRoute produces from these two arguments.
 */
fun labelSearchRoute(activePhone: String): String {
    return RouteBuilder.buildRoute(
        "label-search",
        mapOf(
            "selectedNumber" to activePhone
        )
    )
}
