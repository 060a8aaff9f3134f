/*
 * Shows shipping rates for a set of parameters and lets the user pick one courier service, either
 * to send a text quote outward or to choose a courier for an order being created. On first
 * composition it loads create-order logs and requests rates. It then renders a loading, error or
 * tabbed result view from the view model's ApiResult state. The picked courier lives in local
 * state until the button saves it or sends it. A separate effect watches the view model's picked
 * courier id and navigates onward once it becomes positive.
 */
package id.co.lanletec.features.shipping_rates.presentation.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.google.gson.Gson
import id.co.lanletec.R
import id.co.lanletec.consts.MessageCardType
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.presentation.components.ErrorScreen
import id.co.lanletec.core.presentation.components.Visibility
import id.co.lanletec.features.order.presentation.components.OrderMessageCard
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.co.lanletec.features.shipping_rates.presentation.components.TabContent
import id.co.lanletec.features.shipping_rates.presentation.components.TabLayout
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.ShippingRatesResultViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.themeIconTint
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperA
import id.lorvalio.everboard.presentation.components.FormButton
import id.lorvalio.everboard.presentation.components.LoadingAnimation
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen
import id.lorvalio.everboard.utils.scaledDp
import id.lorvalio.everboard.utils.scaledSize
import id.lorvalio.everboard.utils.tappable
import analytics.AnalyticsEvents
import analytics.formatRupiah
import app.navigation.RouteBuilder
import delivery.Courier
import shipping2.GetShippingRatesParams as ShippingRatesParams
import org.koin.androidx.compose.koinViewModel
import tracking.AnalyticsTracker

/**
 * addressId decides the mode throughout: 0 means quote mode (send text via sendToExternal), any
 * positive value means courier-picking mode for an order. courier seeds the initial selection and
 * also supplies the id reused when saving.
 */
@Composable fun ShippingRatesResultScreen(
    modifier: Modifier = Modifier,
    navController: NavController = rememberNavController(),
    shippingRatesResultViewModel: ShippingRatesResultViewModel = koinViewModel(),
    orderViewModel: OrderViewModel = koinViewModel(),
    params: ShippingRatesParams = ShippingRatesParams(),
    sendToExternal: (String) -> Unit = {},
    addressId: Int = 0, // Greater than 0 when the picked courier is saved to the order being created
    screenReferrer: String? =null,
    courier: Courier? = null,
    tracker: AnalyticsTracker = AnalyticsTracker.instance(),
) {
    // State
    var isWarningShow by remember { mutableStateOf(true) }
    // May be null until the create-order logs load. Code below reads its shipment type, service
    // type, COD type and draft key.
    val latestCreateOrderLog by orderViewModel.latestLog.collectAsStateWithLifecycle()
    // Null disables the main button. It starts as the passed-in courier, so an existing choice
    // keeps the button enabled at once.
    var selectedCourier by remember { mutableStateOf(courier) }
    val shippingRatesState by shippingRatesResultViewModel.getShippingRatesState().collectAsState()
    val pickedCourierId by shippingRatesResultViewModel.getPickedCourierId().collectAsState()

    // Effect
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once per entry into composition. Later changes to params do
        // not trigger a new rate request.
        orderViewModel.getAllCreateOrderLogs()
        shippingRatesResultViewModel.checkShippingRates(params)
    }
    // This screen never sets pickedCourierId itself. It reacts to whatever value the view model's
    // flow emits, and zero or negative values are ignored.
    LaunchedEffect(pickedCourierId) {
        // Both checks are needed. A positive id with no local selection leaves the user here,
        // because the route needs the selected courier serialized to JSON.
        if (pickedCourierId > 0 && selectedCourier != null) {
            // With a PICKUP service type, the route carries addressId and the courier as a Gson
            // JSON string. Any other type, including a null log, goes to the summary route.
            val route = if (latestCreateOrderLog?.shipmentServiceType == "PICKUP") RouteBuilder.buildRoute(
                "shipping-rates/pick-up-time", mapOf(
                    "addressId" to addressId,
                    "courier" to Gson().toJson(selectedCourier)
                )
            ) else "create-order/summary"
            // Records the move from the current route to the target. An empty string stands in
            // when there is no current destination.
            orderViewModel.addLog(navController.currentDestination?.route ?: "", route)
            // Runs before navigate, so the stored shipment result is cleared by the time the next
            // screen appears.
            shippingRatesResultViewModel.clearShipmentResult()
            navController.navigate(route)
        }
    }

    KeyboardScaffold(modifier, topBar = {
        KeyboardTopBarScreen(backgroundColor = themeSwatchUpperA, navigationIcon = {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back),
                contentDescription = "Arrow back icon",
                modifier = Modifier.size(20.scaledSize()).tappable(0) {
                    // The extra cleanup runs only in picking mode, and only when the screen was
                    // not reached from the summary route. The back stack is popped in every case.
                    if (addressId > 0 && screenReferrer != "create-order/summary") orderViewModel.deleteCatalogAndLong()
                    navController.popBackStack()
                },
                tint = themeIconTint
            )
        }, title = { KeyboardTopBarTitleScreen(
                icon = if(addressId > 0) null else R.drawable.ic_near_me,
                title = stringResource(
                    if (addressId > 0) R.string.label_choose_courier else {
                        // Picking mode always shows the choose-courier label. Quote mode shows the
                        // check label only while the state is Empty, for example before the first
                        // result arrives, and the estimation label otherwise.
                        if (shippingRatesState is ApiResult.Empty) R.string.check_shipping_rates else R.string.shipping_rate_estimation
                    }
               )
            )
        })
    }) {
        // Only Success and Error have their own branches. Every other state, Empty included, shows
        // the loading animation.
        when (val state = shippingRatesState) {
            is ApiResult.Success -> {
                val courierServices = state.data
                // One pager page per entry in the result list. The page count lambda reads the
                // current list size.
                val pagerState = rememberPagerState(pageCount = { courierServices.size })
                // A successful response with no entries is shown as the same error screen as a
                // failed request. The referrer string depends on the mode.
                if (courierServices.isEmpty()) ErrorScreen(
                    screenReferrer = if (addressId > 0) "create-order-cek-ongkir" else "cek-ongkir-max",
                    navController = navController
                ) else {
                    // Recomputed on every recomposition. Its isDisabled and isMax flags control
                    // the COD warning and choose which message it shows.
                    val disabledMap = orderViewModel.checkCourierServices(courierServices)

                    // In picking mode, one view event is sent per distinct result list. Null
                    // summary fields are sent as 0 and null flags as false, and courier name and
                    // price are left empty because nothing is selected yet.
                    if (addressId > 0) LaunchedEffect(courierServices) {
                        val summary = shippingRatesResultViewModel.summarizeCouriers(courierServices)
                        tracker.track(
                            "lorvalio_view_courier_form",
                            AnalyticsEvents.buildCourierPriceParams(
                                isDiscount = summary.isDiscount == true,
                                maxPerformanceScore = summary.maxPerformanceScore ?: 0,
                                minPerformanceScore = summary.minPerformanceScore ?: 0,
                                maxRegulerCourierPrice = summary.maxRegulerCourierPrice ?: 0,
                                minRegulerCourierPrice = summary.minRegulerCourierPrice ?: 0,
                                maxExpressCourierPrice = summary.maxExpressCourierPrice ?: 0,
                                minExpressCourierPrice = summary.minExpressCourierPrice ?: 0,
                                maxCargoCourierPrice = summary.maxCargoCourierPrice ?: 0,
                                minCargoCourierPrice = summary.minCargoCourierPrice ?: 0,
                                maxTruckingCourierPrice = summary.maxTruckingCourierPrice ?: 0,
                                minTruckingCourierPrice = summary.minTruckingCourierPrice ?: 0,
                                screenReferrer = screenReferrer,
                                platform = "lorvalio-custom-keyboard",
                                courierName = "",
                                courierPrice = "",
                                maxInstantCourierPrice = summary.maxInstantCourierPrice ?: 0,
                                minInstantCourierPrice = summary.minInstantCourierPrice ?: 0,
                                isCashback = summary.isCashback == true,
                                maxSameDayCourierPrice = summary.maxSameDayCourierPrice ?: 0,
                                minSameDayCourierPrice = summary.minSameDayCourierPrice ?: 0,
                                maxSuccessRateScore = summary.maxSuccessRateScore ?: 0,
                                minSuccessRateScore = summary.minSuccessRateScore ?: 0
                            )
                        )

                    }

                    Column(
                        Modifier.defaultMinSize(minHeight = 256.scaledDp()).fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {

                        // All four conditions must hold. Closing the card flips isWarningShow,
                        // which stays false for as long as this composition remembers it, even
                        // across new results.
                        Visibility(
                            visible = { isWarningShow && addressId > 0 && latestCreateOrderLog?.codType == "COD_CUSTOM" && disabledMap.isDisabled }
                        ) {
                            Box(modifier = Modifier.padding(8.scaledDp()), contentAlignment = Alignment.Center) {
                                OrderMessageCard(
                                    type = MessageCardType.WARNING,
                                    textMessage = stringResource(
                                        if (disabledMap.isMax) R.string.label_cod_disabled_max else R.string.label_cod_disabled
                                    ),
                                    onCloseClick = { isWarningShow = false }
                                )
                            }
                        }
                        // Tab titles come from each entry's name. TabLayout and TabContent share
                        // pagerState, so switching tabs and swiping pages stay in step.
                        TabLayout(
                            tabTitles = courierServices.map { it.name }.toList(),
                            pagerState = pagerState,
                        )
                        // A selection inside any tab replaces selectedCourier. That change enables
                        // the button below and becomes the value that gets saved or sent.
                        TabContent(
                            courierServices = courierServices,
                            pagerState = pagerState,
                            addressId = addressId,
                            latestCreateOrderLog = latestCreateOrderLog,
                            onContentSelected = {
                                selectedCourier = it
                            }
                        )
                    }
                    Box(modifier = Modifier.padding(bottom = 8.scaledDp()), contentAlignment = Alignment.Center) {
                        // Picking mode shows a plain choose button. Quote mode adds a send icon
                        // and uses the quote label.
                        FormButton(
                            text = stringResource(
                                if (addressId > 0) R.string.label_choose
                                else R.string.send_shipping_rate_estimation
                            ),
                            enabled = selectedCourier != null,
                            icon = if (addressId > 0) null else {
                                { Icon(painter = painterResource(R.drawable.ic_send), contentDescription = null) }
                            },
                            onClick = {
                                if (addressId > 0 && selectedCourier != null) {
                                    // Supplies the min and max performance and success-rate scores
                                    // that the click event sends next to the selected courier's
                                    // own scores.
                                    val etaRange = shippingRatesResultViewModel.getEtaRange()
                                    // The weight is multiplied by 1000 and truncated, so 1.25 is
                                    // sent as 1250. COD versus Regular, and pick up versus drop
                                    // off, follow the latest log.
                                    tracker.track(
                                        "lorvalio_courier_form_click_courier",
                                        AnalyticsEvents.buildClickCourierParams(
                                            if (latestCreateOrderLog?.shipmentType == "COD") "COD" else "Regular",
                                            if (latestCreateOrderLog?.shipmentServiceType == "PICKUP") "pick up" else "drop off",
                                            selectedCourier!!.courierName,
                                            selectedCourier!!.price.toString(),
                                            selectedCourier!!.cashback > 0,
                                            (params.weight * 1000).toInt(),
                                            etaRange.minPerformanceScore,
                                            etaRange.maxPerformanceScore,
                                            selectedCourier!!.performanceScore,
                                            etaRange.minSuccessRateScore,
                                            etaRange.maxSuccessRateScore,
                                            selectedCourier!!.successRateScore,
                                            "lorvalio-custom-keyboard"
                                        )
                                    )
                                    // Falls back to draft key 1 when no create-order log has been
                                    // loaded.
                                    val logId = latestCreateOrderLog?.draftKey ?: 1
                                        // The saved copy takes its id from the courier passed into
                                        // the screen. If that courier had id 7, the copy is saved
                                        // with id 7; with no courier passed in, it is saved with
                                        // 0.
                                        shippingRatesResultViewModel.saveCourier(
                                            addressId = addressId,
                                            draftKey = logId,
                                            courier = selectedCourier!!.copy(id = courier?.id ?: 0)
                                        )
                                        } else selectedCourier?.let {
                                            // Sends three lines: name and rate name, then the
                                            // estimation, then the price formatted by
                                            // formatRupiah. Each line ends with a newline.
                                            sendToExternal("${it.courierName} ${it.rateName}\n${it.estimation}\n${formatRupiah(it.price)}\n")
                                        }
                                },
                            )
                    }
                }
            }
            is ApiResult.Error -> ErrorScreen(
                screenReferrer = if (addressId > 0) "create-order-cek-ongkir" else "cek-ongkir-max",
                navController = navController
            )
            else -> LoadingAnimation(
                modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 256.scaledDp()),
                message = stringResource(R.string.message_loading)
            )
        }
    }
}

@Preview
@Composable fun ShippingRatesResultScreenPreview() = EverboardTheme {
    // Uses only defaults, so the preview runs in quote mode with addressId 0 and view models
    // resolved through Koin.
    ShippingRatesResultScreen()
}
