/*
 * Shows the address step of order creation as read-only fields for address detail, notes, district
 * and postal code; touching any of them opens the address input screen. Field values come from
 * AlriVioViewModel flows. On first launch they are prefilled from the passed favorite address, and
 * ValidationText and isFieldValid check them on every recomposition. The Next button logs an
 * analytics event for the sender or receiver case, then navigates to the contact form with the
 * entered values copied into AlriVioData. buildAddressFormRoute builds the route that opens this
 * screen, carrying the address type and, when present, the AlriVioData as JSON.
 */
package id.co.lanletec.features.order.presentation.screens.address

import analytics.AnalyticsEvents
import android.view.MotionEvent
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.google.gson.Gson
import app.address.AlriVioData
import id.co.lanletec.R
import id.co.lanletec.consts.AddressFormType
import id.co.lanletec.consts.FilterAddressType
import id.co.lanletec.features.favorite_address.presentation.viewmodels.AlriVioViewModel
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.placeholderTextColor
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerC2
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerJ2
import id.lorvalio.everboard.presentation.components.FormButton
import id.lorvalio.everboard.presentation.components.FormTextField
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen
import id.lorvalio.everboard.utils.scaledHeight
import id.lorvalio.everboard.utils.tappableWithRipple
import delivery.Location
import org.koin.androidx.compose.koinViewModel
import app.navigation.RouteBuilder
import tracking.AnalyticsTracker

/**
 * alriVioData is null when the screen opens without a favorite address; then nothing is prefilled
 * and the contact route gets no alriVioData. ExperimentalComposeUiApi is opted into because of
 * pointerInteropFilter.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OrderAddressFormScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    filterAddressType: FilterAddressType,
    alriVioData: AlriVioData? = null,
    alriVioViewModel: AlriVioViewModel = koinViewModel(),
    orderViewModel: OrderViewModel = koinViewModel(),
    tracker: AnalyticsTracker = AnalyticsTracker.getInstance()
) {
    // latestLog supplies shipmentType and shipmentServiceType for the analytics parameters in
    // onClick; when it is null, the events report "Regular" and "drop off".
    val latestCreateOrderLog by orderViewModel.latestLog.collectAsStateWithLifecycle()
    val addressDetailState by alriVioViewModel.detailFlow.collectAsStateWithLifecycle()
    val addressNotesState by alriVioViewModel.notesFlow.collectAsStateWithLifecycle()
    val districtLocationState by alriVioViewModel.selectedLocationFlow.collectAsStateWithLifecycle()
    val postalCodeState by alriVioViewModel.postalCodeFlow.collectAsStateWithLifecycle()
    // The isDeletingFlow value decides whether ValidationText shows its messages here. The
    // button's isFieldValid checks do not depend on it, so the button is gated either way.
    val isValidationActive by alriVioViewModel.isDeletingFlow.collectAsStateWithLifecycle()

    // Keyed on Unit, so it runs again each time this destination re-enters composition, for
    // example after returning from the address input screen; the empty-detail check keeps that
    // rerun from overwriting values the user has just entered.
    LaunchedEffect(Unit) {
        orderViewModel.getAllCreateOrderLogs()
        // Prefill the form from the favorite address while it is still empty
        if (addressDetailState.isEmpty() && !alriVioData?.address.isNullOrEmpty()) {
            alriVioViewModel.updateAddressForm(
                addressFormType = AddressFormType.DETAIL,
                value = alriVioData?.address.orEmpty()
            )
            alriVioViewModel.updateAddressForm(
                addressFormType = AddressFormType.NOTES,
                value = alriVioData?.notes.orEmpty()
            )
            alriVioViewModel.updateAddressForm(
                addressFormType = AddressFormType.POSTALCODE,
                value = alriVioData?.postalCode.orEmpty()
            )
            // The district field shows this Location's name. Missing values become 0 and empty
            // strings, so a favorite address without a sub-district still sets a Location, with
            // subDistrictId 0.
            alriVioViewModel.setSelectedLocation(
                Location(
                    subDistrictId = alriVioData?.subDistrictId ?: 0,
                    postalCode = alriVioData?.postalCode ?: "",
                    name = alriVioData?.generatedAddress.orEmpty(),
                )
            )
        }
    }
    // Remembered without a key, so the title is fixed by the filterAddressType of the first
    // composition. SENDER picks the sender title and every other type the receiver title.
    val title = remember {
        when (filterAddressType) {
            FilterAddressType.SENDER -> R.string.label_sender_location
            else -> R.string.label_receiver_location
        }
    }
    KeyboardScaffold(
        modifier = modifier,
        topBar = {
            KeyboardTopBarScreen(
                backgroundColor = themeSwatchLowerJ2,
                navigationIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = "Arrow back icon",
                        modifier = Modifier
                            .size(20.scaledHeight())
                            .tappableWithRipple(
                                0,
                                onClick = { navController.navigateUp() }
                            ),
                        tint = themeSwatchLowerC2
                    )
                },
                title = {
                    KeyboardTopBarTitleScreen(
                        title = stringResource(title)
                    )
                }
            )
        },
        content = {
            // The fields are not typed into here; touching one opens the address input screen
            FormTextField(
                modifier = Modifier.pointerInteropFilter {
                    // Navigates on the press, not the release. These calls pass the form type
                    // before the filter type, which resolves to the navigateToAddressInput
                    // overload declared in OrderContactFormScreen.kt; it pushes the input screen
                    // on top of this one without popping, so going back returns here.
                    if (it.action == MotionEvent.ACTION_DOWN) {
                        navigateToAddressInput(
                            navController,
                            AddressFormType.DETAIL,
                            filterAddressType
                        )
                    }
                    // Returning true consumes every touch event, so the read-only field never
                    // takes focus or opens a keyboard itself.
                    true
                },
                valueProvider = { addressDetailState },
                singleLine = false,
                readOnly = true,
                label = { Text(text = stringResource(R.string.label_address_detail)) },
                placeholder = { Text(text = stringResource(R.string.placeholder_address_detail)) },
            )
            ValidationText(
                isValidationActive = isValidationActive,
                filterAddressType = filterAddressType,
                type = AddressFormType.DETAIL,
                value = addressDetailState
            )
            FormTextField(
                modifier = Modifier.pointerInteropFilter {
                    // NOTES opens the same input screen, but this field has no ValidationText and
                    // is not part of the button's enabled check, so it may stay empty.
                    if (it.action == MotionEvent.ACTION_DOWN) {
                        navigateToAddressInput(
                            navController,
                            AddressFormType.NOTES,
                            filterAddressType
                        )
                    }
                    true
                },
                valueProvider = { addressNotesState },
                singleLine = false,
                readOnly = true,
                label = { Text(text = stringResource(R.string.label_address_notes)) },
                placeholder = { Text(text = stringResource(R.string.placeholder_address_notes)) },
            )
            FormTextField(
                modifier = Modifier.pointerInteropFilter {
                    // On the DISTRICT input screen the user edits a location search keyword, and a
                    // chosen Location is written through setSelectedLocation, which is what
                    // districtLocationState reflects.
                    if (it.action == MotionEvent.ACTION_DOWN) {
                        navigateToAddressInput(
                            navController,
                            AddressFormType.DISTRICT,
                            filterAddressType
                        )
                    }
                    true
                },
                valueProvider = { districtLocationState?.name.orEmpty() },
                singleLine = false,
                readOnly = true,
                label = {
                    Text(
                        text = stringResource(
                            when (filterAddressType) {
                                // Only SENDER gets the origin wording; every other filter type
                                // gets the destination wording, and the placeholder below follows
                                // the same rule.
                                FilterAddressType.SENDER -> R.string.location_origin
                                else -> R.string.location_destination
                            }
                        ),
                        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                    )
                },
                placeholder = {
                    Text(
                        text = stringResource(
                            when (filterAddressType) {
                                FilterAddressType.SENDER -> R.string.location_origin_placeholder
                                else -> R.string.location_destination_placeholder
                            }
                        ),
                        style = MaterialTheme.typography.bodyMedium.copy(
                            color = placeholderTextColor,
                            textAlign = TextAlign.Start
                        )
                    )
                },
                trailingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = null
                    )
                },
            )
            ValidationText(
                isValidationActive = isValidationActive,
                filterAddressType = filterAddressType,
                type = AddressFormType.DISTRICT,
                value = districtLocationState?.name.orEmpty()
            )
            FormTextField(
                modifier = Modifier.pointerInteropFilter {
                    // On the input screen, POSTALCODE gets a numeric keyboard and is limited to 40
                    // characters.
                    if (it.action == MotionEvent.ACTION_DOWN) {
                        navigateToAddressInput(
                            navController,
                            AddressFormType.POSTALCODE,
                            filterAddressType
                        )
                    }
                    true
                },
                valueProvider = { postalCodeState },
                singleLine = false,
                readOnly = true,
                label = { Text(text = stringResource(R.string.label_postal_code)) },
                placeholder = { Text(text = stringResource(R.string.placeholder_postal_code)) },
            )
            ValidationText(
                isValidationActive = isValidationActive,
                filterAddressType = filterAddressType,
                type = AddressFormType.POSTALCODE,
                value = postalCodeState
            )
            FormButton(
                text = stringResource(R.string.btn_next),
                enabled = isFieldValid(
                    type = AddressFormType.DETAIL,
                    value = addressDetailState
                ) && isFieldValid(
                    type = AddressFormType.POSTALCODE,
                    value = postalCodeState
                ) && isFieldValid(
                    type = AddressFormType.DISTRICT,
                    value = districtLocationState?.name.orEmpty()
                ),
                fullWidth = true,
                onClick = {
                    when {
                        // SENDER and every other filter type log different events through
                        // different parameter builders; only the sender event sends isCod, and
                        // only the receiver event sends an empty linkReferrer. With a log whose
                        // shipmentType is "COD" and shipmentServiceType is "PICKUP", deliveryType
                        // becomes "COD" and pickupService "pick up"; any other values give
                        // "Regular" and "drop off".
                        filterAddressType == FilterAddressType.SENDER -> {
                            tracker.trackEvent(
                                "lorvalio_sender_address_form_click_save",
                                AnalyticsEvents.buildCodParams(
                                    screenReferrer = "order-option-route-name",
                                    isSuccess = true,
                                    deliveryType = if (latestCreateOrderLog?.shipmentType == "COD") "COD" else "Regular",
                                    pickupService = if (latestCreateOrderLog?.shipmentServiceType == "PICKUP") "pick up" else "drop off",
                                    isSavedToBookAddress = false,
                                    isCod = latestCreateOrderLog?.shipmentType == "COD",
                                    platform = "lorvalio-custom-keyboard"
                                )
                            )
                        }
                        else -> {
                            // After this event or the sender one, onClick navigates to the contact
                            // form with alriVioData copied over with the form's current values.
                            // When alriVioData is null the copy is null too, so the route carries
                            // only type and screenReferrer and the entered values remain only in
                            // AlriVioViewModel.
                            tracker.trackEvent(
                                "lorvalio_receiver_address_form_click_add_recipient",
                                AnalyticsEvents.buildAddressSaveParams(
                                    screenReferrer = "order-option-route-name",
                                    isSuccess = true,
                                    deliveryType = if (latestCreateOrderLog?.shipmentType == "COD") "COD" else "Regular",
                                    pickupService = if (latestCreateOrderLog?.shipmentServiceType == "PICKUP") "pick up" else "drop off",
                                    isSavedToBookAddress = false,
                                    linkReferrer = "",
                                    platform = "lorvalio-custom-keyboard"
                                )
                            )
                        }
                    }
                    navController.navigate(
                        buildContactAddressFormRoute(
                            filterAddressType = filterAddressType,
                            alriVioData = alriVioData?.copy(
                                address = addressDetailState,
                                subDistrictId = districtLocationState?.subDistrictId ?: 0,
                                generatedAddress = districtLocationState?.name.orEmpty(),
                                postalCode = postalCodeState,
                                notes = addressNotesState
                            ),
                            screenReferrer = "create-order/address-form"
                        )
                    )
                }
            )
        }
    )
}

/**
 * Builds the route that opens this screen. With null alriVioData the route holds only type, so the
 * screen starts with no prefill; otherwise the whole AlriVioData is serialized with Gson and
 * passed as the alriVioData parameter next to type.
 */
fun buildAddressFormRoute(
    filterAddressType: FilterAddressType,
    alriVioData: AlriVioData?
): String =
    when (alriVioData) {
        null -> RouteBuilder.buildRoute(
            routeName = "create-order/address-form",
            params = mapOf("type" to filterAddressType.name)
        )

        else -> {
            // RouteBuilder percent-escapes the JSON so it travels as one route argument. For
            // example, {"a":1} becomes %7B%22a%22%3A1%7D, which keeps slashes, quotes, braces and
            // ampersands from breaking the route.
            val encodedJson = Gson().toJson(alriVioData)
            RouteBuilder.buildRoute(
                routeName = "create-order/address-form",
                params = mapOf(
                    "type" to filterAddressType.name,
                    "alriVioData" to encodedJson
                )
            )
        }
    }

@Preview
@Composable
fun OrderAddressFormScreenPreview() {
    // Renders the SENDER variant with a fresh NavController. The view models and tracker come from
    // the parameter defaults, koinViewModel() and AnalyticsTracker.getInstance().
    val navController = rememberNavController()
    EverboardTheme {
        Surface {
            OrderAddressFormScreen(
                navController = navController,
                filterAddressType = FilterAddressType.SENDER
            )
        }
    }
}
