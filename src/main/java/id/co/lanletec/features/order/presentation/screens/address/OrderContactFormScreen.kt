/*
 * Shows the contact step of order creation: the chosen address as a card, read-only contact name
 * and phone fields that open the input screen, a checkbox that copies the signed-in user's name
 * and phone from Preferences, and a switch that asks for an address book name. Values live in
 * AlriVioViewModel. On launch they are prefilled from the passed favorite address and, for
 * receivers, used to request a buyer score and a phone validation. Next logs an analytics event
 * and calls saveContact. Navigation follows only when draftIdFlow turns positive, which a
 * LaunchedEffect turns into the summary, address picker or product picker route.
 */
package id.co.lanletec.features.order.presentation.screens.address

import app.address.AlriVioData
import tracking.AnalyticsTracker
import android.view.MotionEvent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.google.gson.Gson
import id.co.lanletec.R
import id.co.lanletec.consts.AddressFormType
import id.co.lanletec.consts.FilterAddressType
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.presentation.components.Visibility
import id.co.lanletec.features.favorite_address.presentation.viewmodels.AlriVioViewModel
import id.co.lanletec.features.order.presentation.viewmodels.BuyerScoreViewModel
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.co.lanletec.features.order.presentation.viewmodels.PhoneValidateViewModel
import id.lorvalio.everboard.core.presentation.theme.BackgroundColor
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.LightSurface
import id.lorvalio.everboard.core.presentation.theme.OutlineColor
import id.lorvalio.everboard.core.presentation.theme.PrimaryColor
import id.lorvalio.everboard.presentation.components.FormButton
import id.lorvalio.everboard.presentation.components.FormTextField
import id.lorvalio.everboard.presentation.screens.KeyboardScaffoldScreen
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.PhoneNumberFormatter
import id.lorvalio.everboard.utils.scaledDp
import org.koin.androidx.compose.koinViewModel
import preferences.Preferences
import app.navigation.RouteBuilder

/**
 * screenReferrer decides the next route after saving and is logged when going back. alriVioData
 * supplies the card text, the prefill and the destination sub-district.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OrderContactFormScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    filterAddressType: FilterAddressType,
    alriVioData: AlriVioData? = null,
    screenReferrer: String? = null,
    alriVioViewModel: AlriVioViewModel = koinViewModel(),
    phoneNumberFormatter: PhoneNumberFormatter = PhoneNumberFormatter(),
    orderViewModel: OrderViewModel = koinViewModel(),
    buyerScoreViewModel: BuyerScoreViewModel = koinViewModel(),
    phoneValidateViewModel: PhoneValidateViewModel = koinViewModel(),
    tracker: AnalyticsTracker = AnalyticsTracker.getInstance()
) {
    val context = LocalContext.current
    // Preferences supplies the buyer-score eligibility flag and the user's own name and phone for
    // the same-contact checkbox.
    val prefs = Preferences.getInstance(context)

    val latestCreateOrderLog by orderViewModel.latestLog.collectAsStateWithLifecycle()
    val nameState by alriVioViewModel.nameFlow.collectAsStateWithLifecycle()
    val contactNameState by alriVioViewModel.contactNameFlow.collectAsStateWithLifecycle()
    val phoneState by alriVioViewModel.phoneFlow.collectAsStateWithLifecycle()
    val isSaveBookAddress by alriVioViewModel.isPrimaryAddressFlow.collectAsStateWithLifecycle()
    // isSavingFlow backs the same-contact checkbox and is set through setSaving;
    // isPrimaryAddressFlow backs the address book switch.
    val isSameContact by alriVioViewModel.isSavingFlow.collectAsStateWithLifecycle()
    val savedAddressId by alriVioViewModel.draftIdFlow.collectAsStateWithLifecycle()
    val isValidationActive by alriVioViewModel.isDeletingFlow.collectAsStateWithLifecycle()
    val buyerScoreState by buyerScoreViewModel.buyerScore.collectAsStateWithLifecycle()
    val phoneValidateState by phoneValidateViewModel.state.collectAsStateWithLifecycle()

    // Read on every recomposition; when false, buyerScore stays 0 even after a successful buyer
    // score response.
    val isCheckBuyerScoreEligible = prefs.getBoolean("isCheckBuyerScoreEligible")
    // Plain locals, reset to 0 and false on each recomposition. The receiver Visibility block
    // assigns them during composition, and the button's onClick reads them for tracking; they keep
    // these defaults unless that block assigns them.
    var buyerScore = 0
    var isWhatsappActive = false

    // Once the address has been saved, continue to the next step of the order flow
    LaunchedEffect(savedAddressId) {
        // Keyed on the draft id, so it reruns whenever saveContact or resetDraftId changes it; ids
        // of 0 or less do nothing.
        if (savedAddressId > 0L) {
            // Coming from the summary, the flow returns there without logging. Otherwise a sender
            // goes on to pick the receiver address, and a receiver goes to the product picker with
            // the saved id and the destination sub-district, which is 0 when alriVioData is null.
            val route = if (screenReferrer == "create-order/summary") {
                "create-order/summary"
            } else {
                val nextRoute = if (filterAddressType == FilterAddressType.SENDER) {
                    // type is fixed to RECEIVER, so after the sender contact the flow always goes
                    // on to pick the receiver address.
                    RouteBuilder.buildRoute("create-order/address-picker", mutableMapOf("type" to "RECEIVER"))
                } else {
                    RouteBuilder.buildRoute(
                        "create-order/product-picker",
                        mutableMapOf(
                            "addressId" to savedAddressId,
                            "destinationSubDistrict" to (alriVioData?.subDistrictId ?: 0)
                        )
                    )
                }
                // Logs the move from the current route to the next one; the route is an empty
                // string when there is no current destination.
                orderViewModel.addLog(navController.currentDestination?.route ?: "", nextRoute)
                nextRoute
            }
            // Cleared before leaving; otherwise a positive id still held in draftIdFlow would run
            // this navigation again the next time the effect starts.
            alriVioViewModel.resetDraftId()
            navController.navigate(route)
        }
    }

    // Keyed on Unit, so it reruns each time the screen re-enters composition, such as after
    // returning from the input screen; the empty-name check keeps a rerun from overwriting edited
    // values.
    LaunchedEffect(Unit) {
        orderViewModel.getAllCreateOrderLogs()

        if (contactNameState.isEmpty()) {
            // The phone is prefilled only together with a non-empty contact name, formatted by
            // PhoneNumberFormatter from the stored msisdn.
            if ((alriVioData?.contactName ?: "").isNotEmpty()) {
                alriVioViewModel.updateAddressForm(
                    AddressFormType.CONTACT_NAME,
                    alriVioData?.contactName ?: ""
                )
                alriVioViewModel.updateAddressForm(
                    AddressFormType.PHONE,
                    phoneNumberFormatter.formatText(alriVioData?.msisdn ?: "")
                )
            }
        }

        // Receivers only. Non-empty view-model values take precedence over alriVioData's
        // contactName and msisdn. With null alriVioData, getBuyerScore gets null and phoneValidate
        // gets the phone state or an empty string.
        if (filterAddressType == FilterAddressType.RECEIVER) {
            buyerScoreViewModel.getBuyerScore(
                alriVioData?.copy(
                    contactName = if (contactNameState.isEmpty()) alriVioData.contactName else contactNameState,
                    msisdn = if (phoneState.isEmpty()) alriVioData.msisdn else phoneState
                )
            )
            phoneValidateViewModel.phoneValidate(
                if (phoneState.isEmpty()) alriVioData?.msisdn.orEmpty() else phoneState
            )
        }
    }

    // Fixed at first composition; SENDER gets the sender-contact title and every other type the
    // receiver one.
    val title = remember {
        when (filterAddressType) {
            FilterAddressType.SENDER -> R.string.label_sender_contact
            else -> R.string.label_receiver_contact
        }
    }

    // The back arrow logs the move from the current route to screenReferrer, or to an empty
    // string, before navigateUp.
    KeyboardScaffoldScreen(
        modifier,
        topBar = {
            KeyboardTopBarScreen(
                navigationIcon = {
                    IconButton(onClick = {
                        orderViewModel.addLog(navController.currentDestination?.route ?: "", screenReferrer ?: "")
                        navController.navigateUp()
                    }) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                title = {
                    Text(text = stringResource(title))
                },
                backgroundColor = BackgroundColor
            )
        },
        body = {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(scaledDp(8))
                    .clickable {
                        // Tapping the address card opens the address picker for the same filter
                        // type.
                        navController.navigate(
                            RouteBuilder.buildRoute(
                                "create-order/address-picker",
                                mutableMapOf("type" to filterAddressType.name)
                            )
                        )
                    },
                colors = CardDefaults.cardColors(containerColor = LightSurface),
                border = BorderStroke(0.5.dp, LightSurface)
            ) {
                Text(
                    modifier = Modifier.padding(scaledDp(8)),
                    text = alriVioData?.generatedAddress.orEmpty()
                )
            }

            // Touching a field opens the dedicated input screen instead of editing in place
            FormTextField(
                Modifier.pointerInteropFilter { event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Navigates on release, unlike the address form, which acts on press. The
                        // filter returns true, so the disabled field never handles the touch
                        // itself.
                        navigateToAddressInput(navController, AddressFormType.CONTACT_NAME, filterAddressType)
                    }
                    true
                },
                { contactNameState },
                enabled = false,
                readOnly = true,
                singleLine = true,
                label = {
                    Text(
                        text = stringResource(
                            if (filterAddressType == FilterAddressType.SENDER) R.string.label_sender_name
                            else R.string.label_receiver_name
                        )
                    )
                },
                placeholder = {
                    Text(
                        text = stringResource(
                            if (filterAddressType == FilterAddressType.SENDER) R.string.hint_sender_name
                            else R.string.hint_receiver_name
                        )
                    )
                }
            )
            ValidationText(isValidationActive, filterAddressType, AddressFormType.CONTACT_NAME, contactNameState)

            FormTextField(
                Modifier.pointerInteropFilter { event ->
                    if (event.action == MotionEvent.ACTION_UP) {
                        // The phone field is not disabled, but every touch is consumed and leads
                        // to the PHONE input screen, so its keyboard options never take effect
                        // here.
                        navigateToAddressInput(navController, AddressFormType.PHONE, filterAddressType)
                    }
                    true
                },
                { phoneState },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                label = { Text(text = stringResource(R.string.label_phone_number)) },
                placeholder = { Text(text = stringResource(R.string.hint_phone_number)) },
                leadingIcon = { Text(text = "+62") }
            )
            ValidationText(isValidationActive, filterAddressType, AddressFormType.PHONE, phoneState)

            Visibility(visible = { filterAddressType == FilterAddressType.RECEIVER }) {
                // Copied into locals so the smart cast to ApiResult.Success applies.
                // isWhatsappActive is true only when the first validation result says so; an empty
                // result list leaves it false.
                val phoneValidateResult = phoneValidateState
                if (phoneValidateResult is ApiResult.Success<*>) {
                    isWhatsappActive = phoneValidateState.asSuccess()?.data?.firstOrNull()?.isWhatsappActive == true
                }
                val buyerScoreResult = buyerScoreState
                // The buyer score is taken only when the preference flag allows it; a missing
                // score gives 0.
                if (isCheckBuyerScoreEligible && buyerScoreResult is ApiResult.Success<*>) {
                    buyerScore = buyerScoreState.asSuccess()?.data?.buyerScore ?: 0
                }
                PhoneValidateRow(rememberUpdatedState(phoneValidateState))()
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = scaledDp(8)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val sameContactLabel = when (filterAddressType) {
                    FilterAddressType.SENDER -> stringResource(R.string.label_me_as_sender)
                    else -> stringResource(R.string.label_me_as_receiver)
                }
                Text(
                    text = sameContactLabel,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                )
                // Checking fills the name and phone from the stored userName and userPhone, with
                // the phone passed through formatText. Unchecking only clears the flag and leaves
                // the copied values in the fields.
                Checkbox(
                    checked = isSameContact,
                    onCheckedChange = { checked ->
                        alriVioViewModel.setSaving(checked)
                        if (checked) {
                            alriVioViewModel.updateAddressForm(
                                AddressFormType.CONTACT_NAME,
                                prefs.getString("userName").orEmpty()
                            )
                            alriVioViewModel.updateAddressForm(
                                AddressFormType.PHONE,
                                phoneNumberFormatter.formatText(prefs.getString("userPhone").orEmpty())
                            )
                        }
                    },
                    colors = CheckboxDefaults.colors(checkedColor = PrimaryColor)
                )
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = scaledDp(8)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.label_save_address_book),
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.SemiBold)
                )
                // When on, the address book name field appears, and Next also requires a non-empty
                // name, which is then passed to saveContact; when off, saveContact gets null for
                // the name.
                Switch(
                    checked = isSaveBookAddress,
                    onCheckedChange = { alriVioViewModel.setPrimaryAddress(it) },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = LightSurface,
                        checkedTrackColor = PrimaryColor,
                        uncheckedThumbColor = LightSurface,
                        uncheckedTrackColor = OutlineColor,
                        uncheckedBorderColor = OutlineColor
                    )
                )
            }

            if (isSaveBookAddress) {
                // Shown only while the switch is on; like the other fields it is disabled and
                // opens the NAME input screen on release.
                FormTextField(
                    Modifier.pointerInteropFilter { event ->
                        if (event.action == MotionEvent.ACTION_UP) {
                            navigateToAddressInput(navController, AddressFormType.NAME, filterAddressType)
                        }
                        true
                    },
                    { nameState },
                    enabled = false,
                    readOnly = true,
                    singleLine = true,
                    label = { Text(text = stringResource(R.string.label_address_book_name)) },
                    placeholder = { Text(text = stringResource(R.string.hint_address_book_name)) }
                )
            }

            FormButton(
                text = stringResource(R.string.btn_next),
                enabled = isFieldValid(AddressFormType.CONTACT_NAME, contactNameState) &&
                    isFieldValid(AddressFormType.PHONE, phoneState) &&
                    (!isSaveBookAddress || isSaveBookAddress && nameState.isNotEmpty()),
                fullWidth = true,
                onClick = {
                    tracker.trackContactFormNext(
                        filterAddressType,
                        screenReferrer,
                        isWhatsappActive,
                        buyerScore,
                        latestCreateOrderLog
                    )
                    alriVioViewModel.saveContact(
                        alriVioData,
                        contactNameState,
                        phoneState,
                        if (isSaveBookAddress) nameState else null
                    )
                }
            )
        }
    )
}

@Preview(name = "OrderContactFormScreen", showBackground = true)
@Composable
fun OrderContactFormScreenPreview() {
    // Renders the SENDER variant with a fresh NavController and the default view models, formatter
    // and tracker.
    val navController = rememberNavController()
    EverboardTheme {
        Surface {
            OrderContactFormScreen(
                navController = navController,
                filterAddressType = FilterAddressType.SENDER
            )
        }
    }
}

/**
 * Pushes the input screen on top of the current one, so popping from the input screen returns to
 * this form. It differs from the overload in OrderAddressInput.kt only in parameter order and in
 * not popping first; calls that pass the form type second resolve to this one.
 */
internal fun navigateToAddressInput(
    navController: NavController,
    addressFormType: AddressFormType,
    filterAddressType: FilterAddressType
) {
    navController.navigate(
        RouteBuilder.buildRoute(
            "create-order/address-input",
            mutableMapOf("type" to addressFormType.name, "filterAddressType" to filterAddressType.name)
        )
    )
}

/**
 * Route that opens this screen; the address form's Next button calls it with screenReferrer
 * "create-order/address-form".
 */
fun buildContactAddressFormRoute(
    filterAddressType: FilterAddressType,
    alriVioData: AlriVioData?,
    screenReferrer: String?
): String {
    // "type" is always present. alriVioData and screenReferrer are added only when
    // non-null, so absent values never reach the route as the text "null".
    val map = mutableMapOf<String, Any>("type" to filterAddressType.name)

    if (alriVioData != null) {
        // The favorite address travels as JSON inside the route. RouteBuilder URI-encodes it so
        // characters such as '/', '?', '&' or spaces in its values don't break route parsing.
        map["alriVioData"] = Gson().toJson(alriVioData)
    }

    if (screenReferrer != null) {
        map["screenReferrer"] = screenReferrer
    }

    return RouteBuilder.buildRoute("create-order/contact-address-form", map)
}
