/*
 * Shows the step of order creation where the user picks pickup or drop-off service.
 * OrderOptionScreen loads the create-order logs once and titles itself from the latest log's
 * shipment type. It then shows one ShipmentServiceTypeItem card per service. A tap on a card works
 * out the next route from the latest log, the chosen service and a stored COD-eligibility flag. It
 * then appends a log entry for that move, sends an analytics event and navigates. Going back
 * deletes the latest log and then pops the screen.
 */
package id.co.lanletec.features.order.presentation.screens

import analytics.AnalyticsEvents as EventParams
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import id.co.lanletec.R
import id.co.lanletec.consts.ShipmentServiceType
import id.co.lanletec.consts.ShipmentType
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerA
import id.lorvalio.everboard.core.presentation.theme.topBarColor
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen
import id.lorvalio.everboard.utils.heightDp
import id.lorvalio.everboard.utils.widthDp
import org.koin.androidx.compose.koinViewModel
import preferences.Preferences
import app.navigation.RouteBuilder
import tracking.AnalyticsTracker

@Composable
fun OrderOptionScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    orderViewModel: OrderViewModel = koinViewModel(),
) {
    // Null until a log is available; the title shows the regular label for null and for any
    // shipment type other than "COD".
    val latestCreateOrderLog by orderViewModel.getLatestLog().collectAsStateWithLifecycle()

    // Keyed on Unit, so the load runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        orderViewModel.getAllCreateOrderLogs()
    }

    KeyboardScaffold(modifier = modifier, topBar = {
        KeyboardTopBarScreen(navigationIcon = {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = "Arrow back icon",
                modifier = Modifier
                    .size(20.widthDp())
                    .clickable {
                        // The latest log is removed before popping, so the screen returned to does
                        // not see this step's log as the latest.
                        orderViewModel.deleteLatestLog()
                        navController.popBackStack()
                    },
                tint = themeSwatchLowerA
            )
        }, title = {
            KeyboardTopBarTitleScreen(title = stringResource(
                id = if (latestCreateOrderLog?.shipmentType == "COD") R.string.label_choose_cod
                else R.string.label_choose_reguler
            )
            )
        }, backgroundColor = topBarColor)
    }, content = {
        Box(contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.widthDp()),
                horizontalAlignment = Alignment.Start
            ) {
                // Both cards share this screen's view model, so they read the same latest log as
                // the title does.
                ShipmentServiceTypeItem(
                    shipmentServiceType = ShipmentServiceType.PICKUP,
                    orderViewModel = orderViewModel,
                    navController = navController
                )
                ShipmentServiceTypeItem(
                    shipmentServiceType = ShipmentServiceType.DROP,
                    orderViewModel = orderViewModel,
                    navController = navController
                )
            }
        }
    })
}

@Composable
@Preview
fun OrderOptionScreenPreview() {
    val navController = rememberNavController()
    // The view model comes from the default koinViewModel() argument, so the preview resolves it
    // through Koin.
    EverboardTheme {
        Surface {
            OrderOptionScreen(navController = navController)
        }
    }
}

/**
 * Card for one service type; the view model and tracker can be passed in, and otherwise default to
 * the Koin view model and the tracker singleton.
 */
@Composable
fun ShipmentServiceTypeItem(
    shipmentServiceType: ShipmentServiceType,
    orderViewModel: OrderViewModel = koinViewModel(),
    navController: NavController,
    tracker: AnalyticsTracker = AnalyticsTracker.getInstance()
) {
    // Collected here as well as in the parent, because the click handler needs the current log
    // value.
    val latestCreateOrderLog by orderViewModel.getLatestLog().collectAsStateWithLifecycle()
    // Read on each composition; only the "is_cod_eligible" flag is used, at click time.
    val prefs = Preferences.getInstance(LocalContext.current)

    Card(modifier = Modifier
        .padding(bottom = 8.heightDp())
        .fillMaxWidth()
        .clickable {
            // Taps do nothing while no latest log exists, so nothing is logged, tracked or
            // navigated.
            latestCreateOrderLog?.let { latestLog ->
                val address = resolveValidationRoute(
                    defaultRouteName = RouteBuilder.buildRoute("create-order/address-picker", mapOf(
                        "type" to "SENDER"
                    )),
                    shipmentType = ShipmentType.valueOf(latestLog.shipmentType),
                    shipmentServiceType = shipmentServiceType,
                    isCodEligible = prefs.getBoolean("is_cod_eligible")
                )

                // Falls back to an empty string when the controller has no current destination
                // route.
                val source = navController.currentDestination?.route ?: ""
                // The log is written before navigating, and it records the same resolved route
                // that is navigated to next.
                orderViewModel.addLog(
                    prevRoute = source,
                    currentRoute = address,
                    shipmentServiceType = shipmentServiceType.name
                )

                // Only two labels exist: PICKUP maps to "pick up" and every other service type
                // maps to "drop off".
                val serviceDesc = if (shipmentServiceType == ShipmentServiceType.PICKUP) "pick up" else "drop off"
                // For example, a log with shipmentType "COD" and a PICKUP tap send ("pick up",
                // "COD"); any other shipment type is reported as "Regular".
                val orderType = if (latestCreateOrderLog?.shipmentType == "COD") "COD" else "Regular"
                tracker.logEvent(
                    "lorvalio_homepage_click_pickup_service",
                    EventParams.pickupServiceParams(serviceDesc, orderType, "lorvalio-custom-keyboard")
                )

                navController.navigate(address)
            }
        }, colors = CardDefaults.cardColors(containerColor = Color.White)) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.widthDp(), vertical = 6.heightDp())
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
            ) {
                // The bold title and the description below it are both chosen by the same
                // PICKUP/other split.
                Text(
                    text = stringResource(
                        id = if (shipmentServiceType == ShipmentServiceType.PICKUP) R.string.label_pickup
                        else R.string.label_dropoff
                    ),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
                )
                Text(
                    text = stringResource(
                        id = if (shipmentServiceType == ShipmentServiceType.PICKUP) R.string.label_pickup_desc
                        else R.string.label_dropoff_desc
                    ),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // The fixed 30-unit width keeps the chevron column the same size on both cards.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .width(30.widthDp())
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = "Arrow back icon",
                    modifier = Modifier.size(20.widthDp())
                )
            }
        }
    }
}
