/*
 * Shows a screen where the user picks one of two COD types, plus a helper that builds the route
 * string for reaching it. On entry the screen asks the shared OrderViewModel to load its
 * create-order logs; its latestLog then gates every card tap. A card tap builds the edit-product
 * route, records a log entry that carries the chosen COD type, and only then navigates. The back
 * arrow does the reverse: it deletes the latest log and then pops the back stack, so the log trail
 * and the navigation stack move together.
 */
package id.co.lanletec.features.order.presentation.screens


import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import catalog.CatalogProductItem

import com.google.gson.Gson

import id.co.lanletec.R
import id.co.lanletec.consts.CodType
import id.co.lanletec.features.order.presentation.screens.catalog.buildEditProductRoute
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.contentW1
import id.lorvalio.everboard.core.presentation.theme.swatchUpperW1
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen
import id.lorvalio.everboard.utils.withScreenWidth
import id.lorvalio.everboard.utils.withScreenWidthVary

import app.navigation.RouteBuilder

import org.koin.androidx.compose.koinViewModel

/**
 * Only addressId and destinationSubDistrict are always put into the route. The product and the
 * referrer are added only when they are non-null, so a missing value leaves its key out rather
 * than sending a null.
 */
fun buildOrderCodOptionRoute(
    catalogProductItem: CatalogProductItem?,
    addressId : Int,
    destinationSubDistrict : Int,
    screenReferrer : String?
) : String {
    // The map is mutable because the optional keys are added after it is created, and its Any
    // value type lets Int and String entries share it. For example, a null product and a null
    // referrer give a route with just the two Int parameters.
    val params = mutableMapOf<String, Any>(
        "addressId" to addressId,
        "destinationSubDistrict" to destinationSubDistrict
    )
    if (catalogProductItem != null) {
        // RouteBuilder URI-encodes the JSON so its braces, quotes and slashes survive as a single
        // route argument instead of splitting or breaking the route.
        params["catalogProductItem"] = Gson().toJson(catalogProductItem)
    }
    if (screenReferrer != null) {
        params["screenReferrer"] = screenReferrer
    }
    // The same route name literal is passed as originatingRoute in ShipmentCodTypeItem, so the two
    // strings must be changed together.
    return RouteBuilder.buildRoute(
        routeName = "order-cod-option-route-name",
        params = params
    )
}

/**
 * Every argument except navController has a default, so an empty address, a sub-district of 0, an
 * empty referrer and no product are all accepted.
 */
@Composable
fun OrderCodOptionScreen(
    modifier: Modifier = Modifier,
    screenReferrer: String = "",
    addressId: Int = 0,
    destinationSubDistrict: Int = 0,
    catalogProductItem: CatalogProductItem? = null,
    navController: NavController,
    orderViewModel: OrderViewModel = koinViewModel()
) {

    // Keying the effect on Unit runs the load once, when the screen enters composition, and not
    // again on recomposition. Until the load sets latestLog, card taps do nothing.
    LaunchedEffect(Unit) {
        orderViewModel.getAllCreateOrderLogs()
    }

    // Only a referrer equal to exactly "create-order/summary" switches the title to the update
    // label. The default empty referrer, or any other value, shows the choose label.
    KeyboardScaffold(
        modifier = modifier,
        topBar = {
            KeyboardTopBarScreen(
                navigationIcon = {
                    val arrowPadding = 20.withScreenWidth()

                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = "Arrow back icon",
                        modifier = Modifier
                            .size(arrowPadding)
                            .clickable {
                                // The latest log is removed before popBackStack, which keeps the
                                // log trail in step with leaving the screen. It mirrors the card
                                // tap, which adds a log before navigating forward.
                                orderViewModel.deleteLatestLog()
                                navController.popBackStack()
                            },
                        tint = contentW1
                    )
                },
                title = {
                    KeyboardTopBarTitleScreen(
                        title = stringResource(if(screenReferrer == "create-order/summary") R.string.label_update_cod_type else R.string.label_choose_cod_type)
                    )
                },
                backgroundColor = swatchUpperW1

            )
        }
    ) {

        Box(
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.withScreenWidth())
            ) {
                // Both cards get the same orderViewModel instance, so they read the same latestLog
                // and write to the same log list.
                ShipmentCodTypeItem(
                    codType = CodType.COD_ITEM,
                    addressId = addressId,
                    destinationSubDistrict = destinationSubDistrict,
                    catalogProductItem = catalogProductItem,
                    orderViewModel = orderViewModel,
                    navController = navController
                )
                ShipmentCodTypeItem(
                    codType = CodType.COD_CUSTOM,
                    addressId = addressId,
                    destinationSubDistrict = destinationSubDistrict,
                    catalogProductItem = catalogProductItem,
                    orderViewModel = orderViewModel,
                    navController = navController
                )
            }
        }
    }
}

@Composable
fun ShipmentCodTypeItem(
    codType: CodType,
    addressId: Int = 0,
    destinationSubDistrict: Int = 0,
    catalogProductItem: CatalogProductItem? = null,
    orderViewModel: OrderViewModel = koinViewModel(),
    navController: NavController
) {

    // The value is read inside the click lambda, so each tap sees the most recent collected log.
    // Collection pauses while the lifecycle is below STARTED.
    val latestCreateOrderLog by orderViewModel.latestLog.collectAsStateWithLifecycle()

    // Any codType other than COD_ITEM gets the custom label and description, so adding a third
    // enum value would silently reuse the custom texts.
    val label = if(codType == CodType.COD_ITEM) {
        R.string.label_cod_item
    } else {
        R.string.label_cod_custom
    }

    val description = if(codType == CodType.COD_ITEM) {
        R.string.label_cod_item_desc
    } else {
        R.string.label_cod_custom_desc
    }

    Card(
        modifier = Modifier
            .padding(bottom = 8.withScreenWidthVary())
            .fillMaxWidth()
            .clickable {
                // Navigation only happens once a create-order log is available
                if(latestCreateOrderLog != null) {

                    // The same product, address and sub-district are forwarded unchanged, so the
                    // next screen receives what this screen was opened with.
                    val destinationRoute = buildEditProductRoute(
                        catalogProductItem = catalogProductItem,
                        addressId = addressId,
                        destinationSubDistrict = destinationSubDistrict,
                        originatingRoute = "order-cod-option-route-name"
                    )

                    // prevRoute falls back to an empty string when there is no current
                    // destination. codType.name stores the enum constant's name, such as
                    // "COD_ITEM", not its label text. The log is added before navigate so it
                    // already exists when the next screen opens.
                    orderViewModel.addLog(
                        prevRoute = navController.currentDestination?.route ?: "",
                        currentRoute = destinationRoute,
                        codType = codType.name
                    )

                    navController.navigate(destinationRoute)
                }
            },
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        )
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 16.withScreenWidth(),
                    vertical = 6.withScreenWidthVary()
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Column(
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(label),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Bold
                    )
                )

                Text(
                    text = stringResource(description),
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.bodyMedium
                )
            }

            val iconPadding = 30.withScreenWidth()

            // The chevron is drawn inside a larger box, with a size value of 30 for the box and 20
            // for the icon, both passed through withScreenWidth.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(iconPadding)
            ) {

                val arrowPadding = 20.withScreenWidth()

                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = "Arrow back icon",
                    modifier = Modifier
                        .size(arrowPadding)
                )

            }

        }
    }
}

@Preview
@Composable
fun OrderOptionCodScreenPreview() {
    // The preview relies on the screen's defaults. The empty referrer gives the choose-COD title,
    // and no product is passed on.
    val navController = rememberNavController()
    EverboardTheme {
        Surface {
            OrderCodOptionScreen(
                navController = navController
            )
        }
    }
}
