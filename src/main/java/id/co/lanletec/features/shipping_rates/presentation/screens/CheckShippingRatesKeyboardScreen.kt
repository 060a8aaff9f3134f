/*
 * Shows the shipping-rate check form inside the keyboard, gated by the usage quota that the view
 * model fetches. Origin and destination are only read here; touching either field opens the
 * location-search route with the current name as keyword. Weight is typed through the app's own
 * input service and keyboard overlay and written to the view model. The view model exposes the
 * shipment params and the canSubmit flag, and the button passes shipment to the rate-result route.
 */
package id.co.lanletec.features.shipping_rates.presentation.screens

import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.navigation.RouteBuilder
import id.co.lanletec.R
import id.co.lanletec.consts.LocationType
import id.co.lanletec.consts.SubscriptionStatus
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.keyboard.presentation.components.ErrorMessage
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.CheckShippingRatesViewModel
import id.co.lanletec.features.subscription.presentation.components.PremiumWarning
import id.co.lanletec.features.subscription.presentation.components.PremiumWarningInfo
import id.co.lanletec.features.subscription.presentation.components.UpgradeFreemium
import id.co.lanletec.features.subscription.presentation.components.UpgradeFreemiumInfo
import id.lorvalio.everboard.core.input.TextInputServiceAndroid
import id.lorvalio.everboard.core.presentation.theme.HintColor
import id.lorvalio.everboard.core.presentation.theme.UnitLabelColor
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchLowerC2
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchUpperW1
import id.lorvalio.everboard.presentation.components.FormButton
import id.lorvalio.everboard.presentation.components.FormTextField
import id.lorvalio.everboard.presentation.components.LoadingAnimation
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen
import id.lorvalio.everboard.utils.scaledHeight
import id.lorvalio.everboard.utils.scaledWidth
import id.lorvalio.everboard.utils.tappable
import id.lorvalio.everboard.utils.toDimen
import org.koin.androidx.compose.koinViewModel

/**
 * The rates form: origin and destination are picked on the location search screen (which writes
 * them into this screen's view model), the weight is typed here, and the button opens the result
 * for the collected params. The form shows only while the cek-ongkir-max quota allows it.
 */
@Composable
fun CheckShippingRatesKeyboardScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    editorInfo: EditorInfo? = null,
    keyboardVisibility: KeyboardOverlay = KeyboardOverlay.getInstance(),
    viewModel: CheckShippingRatesViewModel = koinViewModel(),
) {
    // Collected with lifecycle awareness, so collection pauses while the screen's lifecycle is
    // below STARTED.
    val origin by viewModel.origin.collectAsStateWithLifecycle()
    val destination by viewModel.destination.collectAsStateWithLifecycle()
    val weight by viewModel.weight.collectAsStateWithLifecycle()
    val canSubmit by viewModel.canSubmit.collectAsStateWithLifecycle()
    val shipment by viewModel.shipment.collectAsStateWithLifecycle()
    // usage is an ApiResult: Success leads to the quota branches, Error shows the error message,
    // and any other state shows the loading animation.
    val usage by viewModel.usage.collectAsStateWithLifecycle()

    val view = LocalView.current
    // Decimal keyboard with a Done action for the weight field; remembered, so the input
    // connection below is built from the same options.
    val keyboardOptions = remember { KeyboardOptions(keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done) }
    val textInputService = remember { TextInputServiceAndroid(view) }
    // One input connection is created while the screen stays in composition and is reused on every
    // focus of the weight field.
    val inputConnection = remember { textInputService.createInputConnection(editorInfo, keyboardOptions) }

    // Runs each time the screen enters composition: it fetches usage, restores the flat rate, and
    // restores the origin only when none is held, so an origin already in the view model is kept.
    LaunchedEffect(Unit) {
        viewModel.fetchUsage()
        viewModel.restoreFlatRate()
        if (origin == null) viewModel.restoreOrigin()
    }

    // Opens the search for one end, starting from the name already picked for it.
    val searchLocation = { type: LocationType, keyword: String? ->
        navController.navigate(RouteBuilder.buildRoute("location-search", mapOf("type" to type, "keyword" to keyword.orEmpty())))
    }

    KeyboardScaffold(
        modifier = modifier,
        topBar = {
            KeyboardTopBarScreen(
                navigationIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = "Arrow back icon",
                        modifier = Modifier.size(20.scaledWidth()).tappable(0) { navController.popBackStack() },
                        tint = getThemeSwatchLowerC2()
                    )
                },
                title = { KeyboardTopBarTitleScreen(icon = R.drawable.ic_near_me, title = stringResource(R.string.check_shipping_rates)) },
                backgroundColor = getThemeSwatchUpperW1()
            )
        },
        content = {
            when (val data = usage) {
                is ApiResult.Success -> {
                    val result = data.data
                    // The checks run in order: no quota available shows the upgrade screen, an
                    // exhausted premium quota shows the premium warning, and only otherwise does
                    // the form appear.
                    if (!result.isQuotaAvailable) {
                        UpgradeFreemium(featureName = stringResource(R.string.check_shipping_rates), onBack = { navController.popBackStack() })
                    } else if (result.isPremiumExhausted) {
                        PremiumWarning(screenReferrer = "cek-ongkir-max", navController = navController)
                    } else {
                        Column(modifier = Modifier.padding(horizontal = 8.toDimen())) {
                            // Freemium accounts see the upgrade banner, other accounts near their
                            // limit see the warning banner, and the rest see neither.
                            if (result.status == SubscriptionStatus.FREEMIUM) {
                                UpgradeFreemiumInfo(screenReferrer = "cek-ongkir-max", ruleUsage = result)
                            } else if (result.isPremiumNearLimit) {
                                PremiumWarningInfo(screenReferrer = "cek-ongkir-max", ruleUsage = result)
                            }
                            LocationLabel(R.string.location_origin)
                            // Read-only; the filter consumes every touch but opens the search only
                            // on ACTION_DOWN, so one tap navigates once, with the current origin
                            // name or an empty keyword.
                            FormTextField(
                                modifier = Modifier.pointerInteropFilter { if (it.action == MotionEvent.ACTION_DOWN) searchLocation(LocationType.ORIGIN, origin?.name); true },
                                valueProvider = { origin?.name.orEmpty() },
                                readOnly = true,
                                placeholder = { LocationPlaceholder(R.string.location_origin_placeholder) },
                                trailingIcon = { SearchIconButton() },
                            )
                            LocationLabel(R.string.location_destination)
                            // Same as the origin field, for the destination end.
                            FormTextField(
                                modifier = Modifier.pointerInteropFilter { if (it.action == MotionEvent.ACTION_DOWN) searchLocation(LocationType.DESTINATION, destination?.name); true },
                                valueProvider = { destination?.name.orEmpty() },
                                readOnly = true,
                                placeholder = { LocationPlaceholder(R.string.location_destination_placeholder) },
                                trailingIcon = { SearchIconButton() },
                            )
                            // Focus shows the overlay with the shared input connection; each edit
                            // goes straight to setWeight.
                            FormTextField(
                                modifier = Modifier.onFocusChanged {
                                    if (it.isFocused) keyboardVisibility.show(inputConnection)
                                },
                                valueProvider = { weight },
                                textInputService = textInputService,
                                keyboardOptions = keyboardOptions,
                                singleLine = true,
                                label = { Text(text = stringResource(R.string.weight)) },
                                trailingLabel = {
                                    // UnitLabelColor, not HintColor, so the unit is not read as placeholder text.
                                    Text(text = stringResource(R.string.kg), style = MaterialTheme.typography.bodyMedium.copy(color = UnitLabelColor))
                                },
                                onValueChange = { viewModel.setWeight(it) },
                            )
                            // Enabled from the view model's canSubmit; the result route receives
                            // addressId 0 and the current shipment params.
                            FormButton(
                                text = stringResource(R.string.check_shipping_rates),
                                enabled = canSubmit,
                                fullWidth = true,
                                onClick = {
                                    navController.navigate(
                                        RouteBuilder.buildRoute("shipping-rates-result", mapOf("addressId" to 0, "getShippingRates" to shipment))
                                    )
                                }
                            )
                        }
                    }
                }

                is ApiResult.Error -> ErrorMessage(navController = navController)

                else -> LoadingAnimation(
                    modifier = Modifier.fillMaxWidth().heightIn(max = 256.scaledHeight()),
                    message = stringResource(R.string.message_loading)
                )
            }
        }
    )
}

/** The 4-unit bottom padding separates the label from the field below. */
@Composable
private fun LocationLabel(textRes: Int) {
    Text(
        text = stringResource(textRes),
        modifier = Modifier.padding(bottom = 4.toDimen()),
        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
    )
}

/**
 * Placeholder text in HintColor, aligned to the start.
 */
@Composable
private fun LocationPlaceholder(textRes: Int) {
    Text(text = stringResource(textRes), style = MaterialTheme.typography.bodyMedium.copy(color = HintColor, textAlign = TextAlign.Start))
}

/**
 * Search icon tinted HintColor, used as the trailing icon of both location fields.
 */
@Composable
private fun SearchIconButton() {
    IconButton(onClick = {}) {
        Icon(painter = painterResource(R.drawable.ic_search), contentDescription = "Search Icon", tint = HintColor)
    }
}
