/*
 * Shows a full-screen form with one numeric field that edits either a product's weight or its
 * price, depending on `type`. The field starts from the value in `CatalogProductViewModel`, runs
 * each edit through an `InputFormatter`, and sends keystrokes through a `TextInputServiceAndroid`
 * connection shown in the `KeyboardOverlay`. On the Next action the text is written back with
 * `setFormValue`. Weight then moves on to a price screen, while price returns to the edit-product
 * screen. `OrderViewModel`'s latest log chooses the price label and whether a COD hint is shown.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.navigation.RouteBuilder
import app.navigation.previousViewModelStoreOwner
import androidx.compose.runtime.currentComposer
import id.co.lanletec.R
import id.co.lanletec.consts.CatalogFormType
import id.co.lanletec.consts.WeightUnitType
import id.co.lanletec.features.catalog.presentation.viewmodels.CatalogProductViewModel
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.co.lanletec.features.shipping_rates.presentation.screens.ValidatorWeight
import id.lorvalio.everboard.core.input.TextInputServiceAndroid
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.presentation.components.FormTextField
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.DecimalFormatter
import id.lorvalio.everboard.utils.FormatterTransformation
import id.lorvalio.everboard.utils.InputFormatter
import id.lorvalio.everboard.utils.MaxLengthFormatter
import id.lorvalio.everboard.utils.DimenHelper
import org.koin.androidx.compose.koinViewModel

@Composable
fun CatalogInput(
    modifier: Modifier = Modifier,
    type: CatalogFormType,
    navController: NavController,
    decimalFormatter: DecimalFormatter = DecimalFormatter(),
    digitOnlyFormatter: MaxLengthFormatter = MaxLengthFormatter(),
    catalogProductViewModel: CatalogProductViewModel = navController.previousViewModelStoreOwner().let {
        // The view model is resolved in the store owner returned by `previousViewModelStoreOwner`,
        // so values saved here are visible to any screen using that same owner.
        koinViewModel(viewModelStoreOwner = it)
    },
    currentEditorInfo: EditorInfo? = null,
    keyboardVisibility: KeyboardOverlay = KeyboardOverlay.getInstance(),
    orderViewModel: OrderViewModel = koinViewModel()
) {
    // Each of these flows is collected only while the lifecycle is active, and each emission
    // recomposes the screen.
    val latestCreateOrderLog by orderViewModel.latestLog.collectAsStateWithLifecycle()
    val weightState by catalogProductViewModel.weight.collectAsStateWithLifecycle()
    val weightUnitState by catalogProductViewModel.weightUnit.collectAsStateWithLifecycle()
    val price by catalogProductViewModel.price.collectAsStateWithLifecycle()

    var focusRequesterState by remember {
        mutableStateOf(FocusRequester())
    }
    // The formatter is picked once, at first composition, because `remember` has no keys, so a
    // later change of weight unit doesn't swap it. Only weight in KG allows decimals; grams and
    // price use the digit-only formatter.
    var inputFormatter by remember {
        mutableStateOf<InputFormatter>(
            if (type == CatalogFormType.WEIGHT && weightUnitState == WeightUnitType.KG) {
                decimalFormatter
            } else {
                digitOnlyFormatter
            }
        )
    }

    // The starting text is also captured once, so later emissions of `weight` or `price` don't
    // overwrite what the user is typing.
    val initialWeightStr = remember {
        when (type) {
            CatalogFormType.WEIGHT -> weightState
            CatalogFormType.PRICE -> price
        }
    }

    // The cursor starts at the end of the text, so a stored "250" opens with the cursor at
    // position 3. Each edit replaces this value with the formatter's `transformInput` result, and
    // `FormatterTransformation` formats it for display.
    var input by remember {
        mutableStateOf(TextFieldValue(initialWeightStr, TextRange(initialWeightStr.length)))
    }

    val keyboardOptions: KeyboardOptions =
        remember {
            KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            )
        }
    val view = LocalView.current
    // The service and its connection are built once per composition entry, from the current view
    // and the shared keyboard options. The connection is what the overlay is given when the field
    // gains focus.
    val textInputService = remember {
        TextInputServiceAndroid(view)
    }
    val inputConnection = remember {
        textInputService.createInput(
            currentEditorInfo,
            keyboardOptions
        )
    }

    // Runs once when the screen enters composition, loading the logs whose latest entry drives the
    // label and the COD hint.
    LaunchedEffect(Unit) {
        orderViewModel.getAllCreateOrderLogs()
    }

    KeyboardScaffold(
        modifier = modifier,
        topBar = {
            KeyboardTopBarScreen(
                title = {
                    ComposableSingletonsCatalogInputKt.editProductTopBar(currentComposer, 0)
                },
                navigationIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = "Arrow back icon",
                        modifier = Modifier.size(DimenHelper.sizeDp(20))
                            .clickable {
                                // Leaves without saving, because only the Next action calls
                                // `setFormValue`.
                                navController.popBackStack()
                            },
                        tint = EverboardTheme.SwatchLowerC2
                    )
                },
                backgroundColor = EverboardTheme.SwatchBackground
            )
        },
        content = {
            FormTextField(
                modifier = Modifier
                    .focusRequester(focusRequesterState)
                    .onFocusChanged {
                        // Focus is the trigger for showing the custom keyboard. No system keyboard
                        // is requested here.
                        if (it.isFocused) keyboardVisibility.show(inputConnection)
                    }
                    .onGloballyPositioned {
                        // Focus is requested again on every layout pass, which keeps the field
                        // focused and the overlay shown whenever the screen is positioned.
                        focusRequesterState.requestFocus()
                    },
                value = input,
                textInputService = textInputService,
                visualTransformation = FormatterTransformation(inputFormatter),
                keyboardOptions = keyboardOptions,
                keyboardActions = KeyboardActions(onNext = {
                    if (type == CatalogFormType.WEIGHT) {
                        // The value is saved before navigating, so the next screen reads the
                        // updated weight from the shared view model.
                        catalogProductViewModel.setFormValue(
                            type,
                            input.text
                        )
                        // This goes to the price step. The helper below removes this weight screen
                        // first.
                        navController.navigateToProductInput(CatalogFormType.PRICE)
                    } else {
                        catalogProductViewModel.setFormValue(
                            type,
                            input.text
                        )
                        // With `inclusive = false`, the edit-product entry stays on the stack and
                        // becomes the visible screen.
                        navController.popBackStack("create-order/edit-product", inclusive = false)
                    }
                }),
                label = {
                    Text(
                        stringResource(
                            when (type) {
                                CatalogFormType.WEIGHT -> {
                                    R.string.weight
                                }

                                CatalogFormType.PRICE -> {
                                    // A `COD_ITEM` log shows the regular-price label. Any other
                                    // value, or no log at all, shows the COD-price label.
                                    if (latestCreateOrderLog?.codType == "COD_ITEM") {
                                        R.string.label_regular_price
                                    } else R.string.label_cod_price
                                }
                            }
                        ),
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                    )
                },
                onValueChange = {
                    input = inputFormatter.transformInput(it)
                }
            )
            if (latestCreateOrderLog?.codType == "COD_CUSTOM") {
                // This extra description appears only for `COD_CUSTOM` and is independent of
                // `type`.
                Box(
                    modifier = Modifier.padding(DimenHelper.paddingDp(8)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        stringResource(R.string.label_cod_price_desc),
                        style = MaterialTheme.typography.bodyMedium.copy(color = EverboardTheme.SwatchLowerM)
                    )
                }
            }

            if (type == CatalogFormType.WEIGHT && weightState.isNotEmpty()) {
                // The validator is passed kilograms. A KG value is used as is, while a gram value
                // is divided by 1000, so "1500" in grams becomes 1.5. Nothing is shown while the
                // stored weight is empty.
                ValidatorWeight(
                    weight = if (weightUnitState == WeightUnitType.KG) weightState.toDouble()
                    else weightState.toDouble() / 1000
                )
            }
        }
    )
}

/**
 * Builds the input route with the type name as its `type` argument, for example `PRICE`.
 */
private fun NavController.navigateToProductInput(type: CatalogFormType) {
    val route = RouteBuilder.buildRoute(
        "create-order/product/input",
        mapOf(
            "type" to type.name
        )
    )
    // The current entry is popped before navigating, so pressing back from the new screen skips
    // the screen that was replaced.
    popBackStack()
    navigate(route = route)
}
