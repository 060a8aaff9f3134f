package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import id.co.lanletec.features.quick_reply.presentation.viewmodels.QuickReplyAddViewModel

/**
 * Holds the one
 * navigation graph for the keyboard features. A single QuickReplyAddViewModel instance is passed to
 * both quick-reply-update and quick-reply-form-focus. Whatever one of those screens writes into it
 * is therefore still there when the other opens. FeatureView is passed to most screens and to
 * the selectedNumber argument builders, so the default selectedNumber is read from it each time the graph
 * is built.
 */
@Composable
internal fun FeatureViewContent(
    navController: NavHostController,
    featureView: FeatureView,
    quickReplyAddViewModel: QuickReplyAddViewModel
) {
    /**
     * NavHost is rebuilt with a fresh builder lambda on every call, and every route is declared
     * inside that one call, so a route is reachable only if it is listed below.
     */
        NavHost(
            navController = navController,
            startDestination = "home",
            builder = { // MAIN NAV
                composable(
                    route = "home",
                    content = {
                        FeatureViewHomeRoute(featureView, navController, it)
                    }
                )


                // ============ CHECK SHIPPING RATE ============ //
                composable(
                    route = "check-shipping-rates",
                    content = {
                        CheckShippingRatesRoute(navController, featureView)(it)
                    }
                )
                // ============ END CHECK SHIPPING RATE ============ //


                // ============ TRACKING SCREEN ============ //
                composable(
                    route = "tracking",
                    content = {
                        TrackingKeyboardRoute(navController, featureView)(it)
                    }
                )

                composable(
                    route = "tracking-result",
                    content = {
                        TrackingResultDestination(navController, featureView)(it)
                    }
                )
                // ============ END TRACKING SCREEN ============ //


                // ============ SHIPPING RATE RESULT ============ //
                composable(
                    route = "location-search?type={type}&keyword={keyword}",
                    arguments = listOf(
                        navArgument("type", OriginNavArgument),
                        navArgument("keyword", EmptyStringNavArgument)
                    ),
                    content = {
                        LocationSearchDestination(featureView, navController)(it)
                    }
                )

                composable(
                    "shipping-rates-result?addressId={addressId}&getShippingRates={getShippingRates}&screenReferrer={screenReferrer}&courier={courier}",
                    listOf(
                        navArgument("addressId", ZeroIntArgumentOne),
                        navArgument("getShippingRates", ShippingRatesParamsArgument),
                        navArgument("screenReferrer", NullableDefaultNavArgument),
                        navArgument("courier", FeatureViewCourierTypeNullableArgument)
                    ),
                    content = {
                        FeatureViewShippingRatesRoute(featureView, navController, it)
                    }
                )


                composable(
                    "shipping-rates/pick-up-time?addressId={addressId}&courier={courier}",
                    listOf(
                        navArgument("addressId", ZeroIntArgumentTwo),
                        navArgument("courier", FeatureViewCourierArgument)
                    ),
                    content = {
                        FeatureViewChoosePickUpTimeRoute(navController, it)
                    }
                )
                // ============ END SHIPPING RATE RESULT ============ //

                // ============ LABEL CUSTOMER ============ //
                composable(
                    "label-choose-phone-active",
                    content = {
                        FeatureViewLabelChoosePhoneRoute(navController, it)
                    }
                )

                composable(
                    "label-search-data-customer?selectedNumber={selectedNumber}&keyword={keyword}",
                    listOf(
                        navArgument("selectedNumber", ActivePhoneNavArgument(featureView)),
                        navArgument("keyword", FeatureViewEmptyStringArgument)
                    ),
                    content = {
                        LabelSearchDataCustomerRoute(featureView, navController)(it)
                    }
                )

                composable(
                    "label-customer-details?selectedNumber={selectedNumber}&customerId={customerId}&customerName={customerName}&customerPhone={customerPhone}",
                    listOf(
                        navArgument("selectedNumber", ActivePhoneNavArgument25(featureView)),
                        navArgument("customerId", EmptyNavArgument21),
                        navArgument("customerName", EmptyNavArgument22),
                        navArgument("customerPhone", EmptyNavArgument23)
                    ),
                    content = {
                        LabelCustomerDetailsRoute(navController)(it)
                    }
                )


                composable(
                    "label-search?selectedNumber={selectedNumber}",
                    listOf(navArgument("selectedNumber", FeatureViewActivePhoneArgument(featureView))),
                    content = {
                        LabelSearchDataRoute(navController, featureView)(it)
                    }
                )
                // ============ END LABEL CUSTOMER ============ //


                // =========== QUICK REPLY ===========
                composable(
                    "quick-reply",
                    content = {
                        QuickReplyRoute(navController, featureView)(it)
                    }
                )
                composable(
                    "quick-reply-update?quickReplyData={quickReplyData}",
                    listOf(navArgument("quickReplyData", QuickReplyDataNavArgument)),
                    content = {
                        QuickReplyUpdateRoute(navController, quickReplyAddViewModel)(it)
                    }
                )

                composable(
                    "quick-reply-form-focus",
                    content = {
                        QuickReplyFormFocusRoute(
                            featureView,
                            quickReplyAddViewModel,
                            navController
                        )(it)
                    }
                )
                // =========== QUICK REPLY ===========


                // =========== ORDER ===========
                composable(
                    "create-order?type={type}",
                    listOf(navArgument("type", NoneDefaultArgument)),
                    content = {
                        ShipmentTypeDestination(navController, this@NavHost)(it)
                    }
                )

                composable(
                    "order-option-route-name",
                    content = {
                        OrderOptionDestination(navController)(it)
                    }
                )

                composable(
                    "order-cod-option-route-name?catalogProductItem={catalogProductItem}&addressId={addressId}&destinationSubDistrict={destinationSubDistrict}&screenReferrer={screenReferrer}",
                    listOf(
                        navArgument("catalogProductItem", CatalogProductItemNavArgument),
                        navArgument("addressId", ZeroIntArgumentThree),
                        navArgument("destinationSubDistrict", ZeroIntArgumentFour),
                        navArgument("screenReferrer", NullableDefaultNavArgumentTwo)
                    ),
                    content = {
                        CatalogProductCodDestination(navController)(it)
                    }
                )

                composable(
                    "create-order/product-picker?addressId={addressId}&destinationSubDistrict={destinationSubDistrict}",
                    listOf(
                        navArgument("addressId", ZeroIntArgumentFive),
                        navArgument("destinationSubDistrict", ZeroIntArgumentSix)
                    ),
                    content = {
                        CatalogProductDestination(featureView, navController)(it)
                    }
                )

                composable(
                    "create-order/edit-product?catalogProductItem={catalogProductItem}&addressId={addressId}&destinationSubDistrict={destinationSubDistrict}&screenReferrer={screenReferrer}",
                    listOf(
                        navArgument("catalogProductItem", NullableCatalogProductItemNavArgument),
                        navArgument("addressId", DefaultZeroArgument),
                        navArgument("destinationSubDistrict", FeatureViewZeroIntArgument),
                        navArgument("screenReferrer", NullableDefaultNullNavArgument)
                    ),
                    content = {
                        EditCatalogProductDestination(navController)(it)
                    }
                )

                composable(
                    "create-order/product/input?type={type}",
                    listOf(navArgument("type", WeightNavArgument)),
                    content = {
                        CatalogInputDestination(featureView, this@NavHost, navController)(it)
                    }
                )


                composable(
                    "validation-route-name?type={type}",
                    listOf(navArgument("type", EkycTypeNavArgument)),
                    content = {
                        ValidationScreenDestination(navController, this@NavHost)(it)
                    }
                )

                composable(
                    "create-order/address-picker?type={type}",
                    listOf(navArgument("type", SenderAddressNavArgument)),
                    content = {
                        OrderAddressScreenDestination(navController, this@NavHost)(it)
                    }
                )

                composable(
                    "create-order/address-form?type={type}&alriVioData={alriVioData}",
                    listOf(
                        navArgument("type", SenderAddressTypeNavArgument),
                        navArgument("alriVioData", NullableSerializedNavArgument)
                    ),
                    content = {
                        OrderAddressFormDestination(navController, this@NavHost)(it)
                    }
                )

                composable(
                    "create-order/address-input?type={type}&filterAddressType={filterAddressType}",
                    listOf(
                        navArgument("type", DetailTypeNavArgument),
                        navArgument("filterAddressType", SenderFilterNavArgument)
                    ),
                    content = {
                        OrderAddressInputDestination(this@NavHost, featureView, navController)(it)
                    }
                )


                composable(
                    "create-order/contact-address-form?type={type}&alriVioData={alriVioData}&screenReferrer={screenReferrer}",
                    listOf(
                        navArgument("type", SenderTypeNavArgument),
                        navArgument("alriVioData", NullableSerializedDefaultNavArgument),
                        navArgument("screenReferrer", FeatureViewNullableNullArgument)
                    ),
                    content = {
                        ContactFormDestination(navController, this@NavHost)(it)
                    }
                )


                composable(
                    "create-order/summary",
                    content = {
                        OrderSummaryDestination(navController)(it)
                    }
                )
                // =========== ORDER ===========


                // =========== PAYMENT ===========

                composable(
                    "create-order/payment",
                    content = {
                        OrderPaymentDestination(navController)(it)
                    }
                )
                // =========== PAYMENT ===========


                // =========== PURCHASE EVENT ===========
                composable(
                    "purchase-event",
                    content = {
                        PurchaseEventDestination(navController)(it)
                    }
                )

                composable(
                    "purchase-event-picker",
                    content = {
                        PurchaseEventPickerDestination(featureView, navController)(it)
                    }
                )

                composable(
                    "purchase-event-input?type={type}",
                    listOf(navArgument("type") { defaultValue = "ID" }),
                    content = {
                        PurchaseEventInputDestination(featureView, this@NavHost, navController)(it)
                    }
                )
                // =========== PURCHASE EVENT ===========

            }
        )
}
