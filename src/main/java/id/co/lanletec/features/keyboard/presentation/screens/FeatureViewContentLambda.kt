package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import id.co.lanletec.features.quick_reply.presentation.viewmodels.QuickReplyViewModel

/**
 * Implements the (Composer, Int) -> Unit shape that the Compose runtime uses to call composable
 * content, so this object can be handed over wherever such a lambda is expected. It holds the one
 * navigation graph for the keyboard features. A single QuickReplyViewModel instance is passed to
 * both quick-reply-update and quick-reply-form-focus. Whatever one of those screens writes into it
 * is therefore still there when the other opens. FeatureView is passed to most screens and to
 * selectedNumberArgumentBuilder, so the default selectedNumber is read from it each time the graph
 * is built.
 */
internal class FeatureViewContentLambda(
    private val featureView: FeatureView,
    private val navController: NavHostController,
    private val quickReplyAddViewModel: QuickReplyViewModel
) : (Composer, Int) -> Unit {
    /**
     * composer and changed are not read here. NavHost is rebuilt with a fresh builder lambda on
     * every call, and every route is declared inside that one call, so a route is reachable only
     * if it is listed below.
     */
    override fun invoke(composer: Composer, changed: Int) {
        NavHost(
            navController = navController,
            startDestination = "home",
            builder = { // MAIN NAV
                composable(
                    route = "home",
                    content = {
                        HomeScreen(featureView, navController)
                    }
                )


                // ============ CHECK SHIPPING RATE ============ //
                composable(
                    route = "check-shipping-rates",
                    content = {
                        CheckShippingRatesScreen(navController, featureView)
                    }
                )
                // ============ END CHECK SHIPPING RATE ============ //


                // ============ TRACKING SCREEN ============ //
                composable(
                    route = "tracking",
                    content = {
                        TrackingScreen(navController, featureView)
                    }
                )

                composable(
                    route = "tracking-result",
                    content = {
                        TrackingResultScreen(navController, featureView)
                    }
                )
                // ============ END TRACKING SCREEN ============ //


                // ============ SHIPPING RATE RESULT ============ //
                composable(
                    route = "location-search?type={type}&keyword={keyword}",
                    arguments = listOf(
                        navArgument("type", typeArgumentBuilder()),
                        navArgument("keyword", keywordArgumentBuilder())
                    ),
                    content = {
                        LocationSearchScreen(featureView, navController)
                    }
                )

                composable(
                    "shipping-rates-result?addressId={addressId}&getShippingRates={getShippingRates}&screenReferrer={screenReferrer}&courier={courier}",
                    listOf(
                        navArgument("addressId", addressIdArgumentBuilder()),
                        navArgument("getShippingRates", getShippingRatesArgumentBuilder()),
                        navArgument("screenReferrer", screenReferrerArgumentBuilder()),
                        navArgument("courier", courierArgumentBuilder())
                    ),
                    content = {
                        ShippingRatesResultScreen(featureView, this@FeatureViewContentLambda.navController)
                    }
                )


                composable(
                    "shipping-rates/pick-up-time?addressId={addressId}&courier={courier}",
                    listOf(
                        navArgument("addressId", addressIdArgumentBuilder()),
                        navArgument("courier", courierArgumentBuilder())
                    ),
                    content = {
                        PickUpTimeScreen(navController)
                    }
                )
                // ============ END SHIPPING RATE RESULT ============ //

                // ============ LABEL CUSTOMER ============ //
                composable(
                    "label-choose-phone-active",
                    content = {
                        LabelChoosePhoneActiveScreen(this@FeatureViewContentLambda.navController)
                    }
                )

                composable(
                    "label-search-data-customer?selectedNumber={selectedNumber}&keyword={keyword}",
                    listOf(
                        navArgument("selectedNumber", selectedNumberArgumentBuilder(featureView)),
                        navArgument("keyword", keywordArgumentBuilder())
                    ),
                    content = {
                        LabelSearchDataCustomerScreen(featureView, navController)
                    }
                )

                composable(
                    "label-customer-details?selectedNumber={selectedNumber}&customerId={customerId}&customerName={customerName}&customerPhone={customerPhone}",
                    listOf(
                        navArgument("selectedNumber", selectedNumberArgumentBuilder(featureView)),
                        navArgument("customerId", customerIdArgumentBuilder()),
                        navArgument("customerName", customerNameArgumentBuilder()),
                        navArgument("customerPhone", customerPhoneArgumentBuilder())
                    ),
                    content = {
                        LabelCustomerDetailsScreen(navController)
                    }
                )


                composable(
                    "label-search?selectedNumber={selectedNumber}",
                    listOf(navArgument("selectedNumber", selectedNumberArgumentBuilder(featureView))),
                    content = {
                        LabelSearchScreen(navController, featureView)
                    }
                )
                // ============ END LABEL CUSTOMER ============ //


                // =========== QUICK REPLY ===========
                composable(
                    "quick-reply",
                    content = {
                        QuickReplyScreen(navController, featureView)
                    }
                )
                composable(
                    "quick-reply-update?quickReplyData={quickReplyData}",
                    listOf(navArgument("quickReplyData", quickReplyDataArgumentBuilder())),
                    content = {
                        QuickReplyUpdateScreen(this@FeatureViewContentLambda.navController, quickReplyAddViewModel)
                    }
                )

                composable(
                    "quick-reply-form-focus",
                    content = {
                        QuickReplyFormFocusScreen(
                            featureView,
                            quickReplyAddViewModel,
                            navController
                        )
                    }
                )
                // =========== QUICK REPLY ===========


                // =========== ORDER ===========
                composable(
                    "create-order?type={type}",
                    listOf(navArgument("type", typeArgumentBuilder())),
                    content = {
                        CreateOrderScreen(this@FeatureViewContentLambda.navController, this)
                    }
                )

                composable(
                    "order-option-route-name",
                    content = {
                        OrderOptionRouteNameScreen(this@FeatureViewContentLambda.navController)
                    }
                )

                composable(
                    "order-cod-option-route-name?catalogProductItem={catalogProductItem}&addressId={addressId}&destinationSubDistrict={destinationSubDistrict}&screenReferrer={screenReferrer}",
                    listOf(
                        navArgument("catalogProductItem", catalogProductItemArgumentBuilder()),
                        navArgument("addressId", addressIdArgumentBuilder()),
                        navArgument("destinationSubDistrict", destinationSubDistrictArgumentBuilder()),
                        navArgument("screenReferrer", screenReferrerArgumentBuilder())
                    ),
                    content = {
                        OrderCodOptionScreen(this@FeatureViewContentLambda.navController)
                    }
                )

                composable(
                    "create-order/product-picker?addressId={addressId}&destinationSubDistrict={destinationSubDistrict}",
                    listOf(
                        navArgument("addressId", addressIdArgumentBuilder()),
                        navArgument("destinationSubDistrict", destinationSubDistrictArgumentBuilder())
                    ),
                    content = {
                        ProductPickerScreen(featureView, navController)
                    }
                )

                composable(
                    "create-order/edit-product?catalogProductItem={catalogProductItem}&addressId={addressId}&destinationSubDistrict={destinationSubDistrict}&screenReferrer={screenReferrer}",
                    listOf(
                        navArgument("catalogProductItem", catalogProductItemArgumentBuilder()),
                        navArgument("addressId", addressIdArgumentBuilder()),
                        navArgument("destinationSubDistrict", destinationSubDistrictArgumentBuilder()),
                        navArgument("screenReferrer", screenReferrerArgumentBuilder())
                    ),
                    content = {
                        EditProductScreen(this@FeatureViewContentLambda.navController)
                    }
                )

                composable(
                    "create-order/product/input?type={type}",
                    listOf(navArgument("type", typeArgumentBuilder())),
                    content = {
                        ProductInputScreen(featureView, this, this@FeatureViewContentLambda.navController)
                    }
                )


                composable(
                    "validation-route-name?type={type}",
                    listOf(navArgument("type", typeArgumentBuilder())),
                    content = {
                        ValidationRouteNameScreen(this@FeatureViewContentLambda.navController, this)
                    }
                )

                composable(
                    "create-order/address-picker?type={type}",
                    listOf(navArgument("type", typeArgumentBuilder())),
                    content = {
                        AddressPickerScreen(this@FeatureViewContentLambda.navController, this)
                    }
                )

                composable(
                    "create-order/address-form?type={type}&alriVioData={alriVioData}",
                    listOf(
                        navArgument("type", typeArgumentBuilder()),
                        navArgument("alriVioData", alriVioDataArgumentBuilder())
                    ),
                    content = {
                        AddressFormScreen(this@FeatureViewContentLambda.navController, this)
                    }
                )

                composable(
                    "create-order/address-input?type={type}&filterAddressType={filterAddressType}",
                    listOf(
                        navArgument("type", typeArgumentBuilder()),
                        navArgument("filterAddressType", filterAddressTypeArgumentBuilder())
                    ),
                    content = {
                        AddressInputScreen(this, featureView, this@FeatureViewContentLambda.navController)
                    }
                )


                composable(
                    "create-order/contact-address-form?type={type}&alriVioData={alriVioData}&screenReferrer={screenReferrer}",
                    listOf(
                        navArgument("type", typeArgumentBuilder()),
                        navArgument("alriVioData", alriVioDataArgumentBuilder()),
                        navArgument("screenReferrer", screenReferrerArgumentBuilder())
                    ),
                    content = {
                        ContactAddressFormScreen(this@FeatureViewContentLambda.navController, this)
                    }
                )


                composable(
                    "create-order/summary",
                    content = {
                        SummaryScreen(this@FeatureViewContentLambda.navController)
                    }
                )
                // =========== ORDER ===========


                // =========== PAYMENT ===========

                composable(
                    "create-order/payment",
                    content = {
                        PaymentScreen(navController)
                    }
                )
                // =========== PAYMENT ===========


                // =========== PURCHASE EVENT ===========
                composable(
                    "purchase-event",
                    content = {
                        PurchaseEventScreen(navController)
                    }
                )

                composable(
                    "purchase-event-picker",
                    content = {
                        PurchaseEventPickerScreen(featureView, navController)
                    }
                )

                composable(
                    "purchase-event-input?type={type}",
                    listOf(navArgument("type", typeArgumentBuilder())),
                    content = {
                        PurchaseEventInputScreen(featureView, this, this@FeatureViewContentLambda.navController)
                    }
                )
                // =========== PURCHASE EVENT ===========

            }
        )
    }
}
