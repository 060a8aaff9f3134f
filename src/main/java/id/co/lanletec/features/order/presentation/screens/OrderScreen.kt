/*
 * Builds the keyboard's order start screen: an optional success banner, a notice for resuming a
 * stored draft order, and one card each for COD and regular shipment. The resume link and both
 * cards pass eligibility flags and a balance read from Preferences into resolveValidationRoute.
 * That function either keeps the given route or builds a validation route with a type parameter. A
 * card click clears the order view model's logs, stores one new log with the chosen route and
 * shipment type, sends an analytics event and navigates; the draft notice later resumes from that
 * stored log.
 */
package id.co.lanletec.features.order.presentation.screens

import analytics.AnalyticsEvents
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import id.co.lanletec.R
import id.co.lanletec.consts.MessageCardType
import id.co.lanletec.consts.ShipmentServiceType
import id.co.lanletec.consts.ShipmentType
import id.co.lanletec.core.presentation.components.Visibility
import id.co.lanletec.features.order.presentation.components.OrderMessageCard
import id.co.lanletec.features.order.presentation.viewmodels.BuyerScoreViewModel
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerB
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerC
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerQ
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerR
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerW
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperW1
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.scaledHeightDp
import id.lorvalio.everboard.utils.scaledWidthDp
import org.koin.androidx.compose.koinViewModel
import preferences.Preferences
import app.navigation.RouteBuilder
import tracking.AnalyticsTracker

/**
 * The type parameter only sets the starting banner state: ORDER_CREATED shows the success card,
 * and any other value hides it.
 */
@Composable
fun OrderScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    type: ShipmentType = ShipmentType.NONE,
    orderViewModel: OrderViewModel = koinViewModel(),
    buyerScoreViewModel: BuyerScoreViewModel = koinViewModel(),
) {
    // Remembered without a key, so a later change to type does not reset it after the first
    // composition. Closing the success card sets it to NONE, which hides the card from then on.
    var typeState by remember { mutableStateOf(type) }
    val context = LocalContext.current
    val prefs = Preferences.get(context)
    // Drives the draft notice below and updates whenever the view model's logs flow emits.
    // Collection pauses while the lifecycle is below STARTED.
    val createOrderLogs by orderViewModel.logs.collectAsStateWithLifecycle()

    // Keyed on Unit, so it runs once when the screen first enters composition, not on each
    // recomposition. The buyer score call passes isCheckEligibleOnly, and this file does not
    // collect its result.
    LaunchedEffect(Unit) {
        orderViewModel.getAllCreateOrderLogs()
        buyerScoreViewModel.getBuyerScore(isCheckEligibleOnly = true)
    }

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
                            .clickable {
                                // Pops back to the destination whose route is home; inclusive is
                                // false, so home itself stays on the stack.
                                navController.popBackStack("home", false)
                            },
                        tint = themeSwatchLowerW
                    )
                },
                title = { Text(stringResource(R.string.label_orders)) },
                backgroundColor = themeSwatchUpperW1
            )
        },
        content = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.scaledWidthDp()),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Visibility(visible = {
                    typeState == ShipmentType.ORDER_CREATED
                }) {
                    // This bottom padding adds to the column's 8 dp spacing, leaving extra room
                    // below the banner.
                    Box(modifier = Modifier.padding(bottom = 8.scaledHeightDp())) {
                        OrderMessageCard(
                            type = MessageCardType.SUCCESS,
                            textMessage = stringResource(R.string.create_order_success),
                            onCloseClick = { typeState = ShipmentType.NONE },
                        )
                    }
                }


                // Shown whenever at least one create-order log exists. A shipment card click adds
                // a log after clearing, so it leaves one behind.
                Visibility(visible = {
                    createOrderLogs.isNotEmpty()
                }) {
                    Box(
                        modifier = Modifier
                            .border(
                                BorderStroke(1.dp, themeSwatchLowerC),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .background(themeSwatchLowerB)
                            .padding(12.dp)
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.system_info),
                                contentDescription = "",
                                tint = themeSwatchLowerC
                            )
                            Spacer(modifier = Modifier.size(12.dp))
                            // weight(1f) gives the message the row's remaining width, which keeps
                            // the see-order link at the right edge.
                            Text(
                                stringResource(R.string.message_draft_order_exists),
                                style = MaterialTheme.typography.bodyMedium.copy(color = themeSwatchLowerQ),
                                modifier = Modifier.weight(1f)
                            )
                            Spacer(modifier = Modifier.size(4.dp))
                            Text(
                                stringResource(R.string.label_see_order),
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = themeSwatchLowerR,
                                    fontWeight = FontWeight.Bold
                                ),
                                modifier = Modifier.clickable {
                                    // Resumes at the latest stored log.
                                    // ShipmentType.valueOf throws if a stored name is not an enum
                                    // constant. An empty name maps to NONE, which matches no COD
                                    // or REGULAR check, so only the balance check can redirect it.
                                    createOrderLogs.lastOrNull()?.let { log ->
                                        val route = resolveValidationRoute(
                                            defaultRouteName = log.currentRoute,
                                            shipmentType = if (log.shipmentType.isEmpty()) ShipmentType.NONE else ShipmentType.valueOf(log.shipmentType),
                                            isCodEligible = prefs.getBoolean("is_cod_eligible"),
                                            isLimitOrderEligible = prefs.getBoolean("is_limit_order_eligible"),
                                            popcashBalance = prefs.getLong("popcash_balance"),
                                        )
                                        // Example: a stored log has route order-option-route-name
                                        // and type COD, and COD eligibility is false in prefs. The
                                        // link then goes to the EKYC validation route instead of
                                        // the stored route.
                                        navController.navigate(route)
                                    }
                                }
                            )
                        }
                    }
                }

                // Both cards share this screen's view model, so a click's log feeds the same logs
                // flow the draft notice reads.
                ShipmentTypeItem(
                    modifier = Modifier,
                    navController = navController,
                    shipmentType = ShipmentType.COD,
                    orderViewModel = orderViewModel,
                )

                ShipmentTypeItem(
                    modifier = Modifier,
                    navController = navController,
                    shipmentType = ShipmentType.REGULAR,
                    orderViewModel = orderViewModel,
                )
            }
        }
    )
}

/**
 * Preview with a fresh NavHostController; the view models come from the koinViewModel defaults.
 */
@Preview
@Composable
fun OrderScreenPreview() {
    val navController: NavHostController = rememberNavController()
    EverboardTheme {
        Surface {
            OrderScreen(
                navController = navController,
            )
        }
    }
}

/**
 * Draws one shipment option card for either COD or regular, choosing drawables and strings by
 * shipmentType.
 */
@Composable
fun ShipmentTypeItem(
    modifier: Modifier = Modifier,
    prefs: Preferences = Preferences.get(LocalContext.current),
    navController: NavController,
    shipmentType: ShipmentType,
    orderViewModel: OrderViewModel,
    tracker: AnalyticsTracker = AnalyticsTracker.getInstance()
) {
    // These three values are remembered without a key, so they stay fixed for this item's lifetime
    // even if shipmentType changes. Any type other than COD gets the regular assets.
    val image = remember { if (shipmentType == ShipmentType.COD) R.drawable.il_cod_option else R.drawable.il_regular_option }
    val label = remember { if (shipmentType == ShipmentType.COD) R.string.label_cod else R.string.label_regular }
    val desc = remember { if (shipmentType == ShipmentType.COD) R.string.label_cod_desc else R.string.label_regular_desc }
    // Resolved during composition from the prefs values current at that time, and sent only when a
    // COD click is redirected. Because the message function's else branch covers both the limit
    // case and full eligibility, it always yields a string. For example, an eligible COD order
    // gets the limit-order text, which is then dropped because the route equals the default.
    val validateMessage = stringResource(
        validationMessageResId(
            shipmentType = shipmentType,
            isCodEligible = prefs.getBoolean("is_cod_eligible"),
            isLimitOrderEligible = prefs.getBoolean("is_limit_order_eligible"),
            popcashBalance = prefs.getLong("popcash_balance"),
        )
    )
    Card(
        modifier = modifier
            .fillMaxWidth()
            .clickable {
                // Prefs are read again at click time. shipmentServiceType stays at PICKUP, so the
                // REGULAR plus DROP branch cannot match from here. Example: REGULAR with balance
                // -5 goes to NEGATIVE_BALANCE, while REGULAR with balance 0 keeps the option
                // route.
                val route = resolveValidationRoute(
                    defaultRouteName = "order-option-route-name",
                    shipmentType = shipmentType,
                    isCodEligible = prefs.getBoolean("is_cod_eligible"),
                    isLimitOrderEligible = prefs.getBoolean("is_limit_order_eligible"),
                    popcashBalance = prefs.getLong("popcash_balance"),
                )
                // Clearing before adding leaves this click's entry as the one the resume link
                // picks with lastOrNull, provided the view model applies the two calls in order.
                orderViewModel.deleteAllLog()
                // prevRoute falls back to an empty string when there is no current destination.
                // currentRoute is the resolved route, validation route included, and the resume
                // link passes it back in as the default route.
                orderViewModel.addLog(
                    prevRoute = navController.currentDestination?.route ?: "",
                    currentRoute = route,
                    shipmentType = shipmentType.name,
                )

                if (shipmentType == ShipmentType.COD) {
                    // isSuccess is true only when the route was not redirected. On a redirect, the
                    // error message is the blocking reason string, for example the KYC text when
                    // COD eligibility is false.
                    val params = AnalyticsEvents.buildLoginParams(
                        isSuccess = route == "order-option-route-name",
                        errorMessage = if (route != "order-option-route-name") "$validateMessage" else "",
                        isLogin = true,
                        platform = "lorvalio-custom-keyboard",
                    )
                    tracker.logEvent("lorvalio_homepage_click_cod_delivery", params)
                } else {
                    // A regular click sends no success or error fields, only an empty referrer.
                    val params = AnalyticsEvents.buildScreenReferrerParams(
                        screenReferrer = "",
                        isLogin = true,
                        platform = "lorvalio-custom-keyboard"
                    )
                    tracker.logEvent("lorvalio_homepage_click_regular_delivery", params)
                }
                // Navigation runs last, after the log and the event, and uses the same route that
                // was logged.
                navController.navigate(route)
            },
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(image),
                contentDescription = "",
                modifier = Modifier.size(60.scaledWidthDp(), 60.scaledWidthDp())
            )
            Column(
                modifier = Modifier.padding(
                    horizontal = 16.scaledWidthDp(),
                    vertical = 6.scaledHeightDp()
                )
            ) {
                Text(
                    stringResource(label),
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                    textAlign = TextAlign.Start
                )
                Text(
                    stringResource(desc),
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Start
                )
            }

            // The fixed 30-unit width gives the chevron the same column size on both cards.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .width(30.scaledWidthDp())
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = "Arrow back icon",
                    modifier = Modifier.size(20.scaledWidthDp())
                )
            }
        }
    }
}

/**
 * Decides where an order attempt goes: the caller's default route when nothing blocks it,
 * otherwise the validation route with a type parameter. Branches are checked top to bottom, so KYC
 * beats a negative balance, which beats the limit check. For example, COD with isCodEligible true,
 * balance -1 and isLimitOrderEligible false gives NEGATIVE_BALANCE. By default, a caller that
 * omits isCodEligible counts as not eligible, and one that omits isLimitOrderEligible counts as
 * eligible.
 */
fun resolveValidationRoute(
    defaultRouteName: String,
    shipmentType: ShipmentType = ShipmentType.REGULAR,
    shipmentServiceType: ShipmentServiceType = ShipmentServiceType.PICKUP,
    isCodEligible: Boolean = false,
    popcashBalance: Long = 0,
    isLimitOrderEligible: Boolean = true,
): String {
    val routeParams = when {
        shipmentType == ShipmentType.REGULAR && shipmentServiceType == ShipmentServiceType.DROP && !isCodEligible -> {
            mapOf(
                "type" to "EKYC"
            )
        }

        shipmentType == ShipmentType.COD && !isCodEligible -> {
            mapOf(
                "type" to "EKYC"
            )
        }

        // Applies to every shipment type, NONE included; a balance of exactly zero passes.
        popcashBalance < 0 -> {
            mapOf(
                "type" to "NEGATIVE_BALANCE"
            )
        }

        shipmentType == ShipmentType.COD && !isLimitOrderEligible -> {
            mapOf(
                "type" to "LIMIT_ORDER"
            )
        }

        else -> {
            // Returns straight from the function, so the default name is never passed through
            // RouteBuilder and gets no parameters.
            return defaultRouteName
        }
    }

    // Only blocked cases reach this call. For example, COD with isCodEligible false builds
    // validation-route-name with type EKYC.
    return RouteBuilder.buildRoute(
        routeName = "validation-route-name",
        params = routeParams,
    )
}

/**
 * Follows the route function's branches in the same order, so the message matches the redirect
 * reason. It has no separate unblocked case, because the limit branch and full eligibility both
 * end in else.
 */
fun validationMessageResId(
    shipmentType: ShipmentType = ShipmentType.REGULAR,
    shipmentServiceType: ShipmentServiceType = ShipmentServiceType.PICKUP,
    isCodEligible: Boolean = false,
    popcashBalance: Long = 0,
    isLimitOrderEligible: Boolean = true,
): Int {
    return when    {
        shipmentType == ShipmentType.REGULAR && shipmentServiceType == ShipmentServiceType.DROP && !isCodEligible -> {
            R.string.label_validation_kyc
        }
        shipmentType == ShipmentType.COD && !isCodEligible -> {
            R.string.label_validation_kyc
        }

        popcashBalance < 0 -> {
            R.string.label_validation_negative_balance
        }

        else -> {
            // Returned both for COD with isLimitOrderEligible false and for any unblocked input.
            // Callers must compare the route to know whether a block happened.
            R.string.label_validation_limit_order
        }
    }
}
