/*
 * Reads the shipping-rates route arguments and shows ShippingRatesResultScreen, forwarding the
 * host view's sendToExternal. When absent, addressId falls back to 0, the "getShippingRates"
 * params fall back to an empty ShippingRatesParams, and screenReferrer is null.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import id.co.lanletec.features.shipping_rates.presentation.screens.ShippingRatesResultScreen
import delivery.Courier
import shipping2.GetShippingRatesParams as ShippingRatesParams

@Composable
internal fun FeatureViewShippingRatesRoute(
    view: FeatureView,
    navController: NavController,
    navBackStackEntry: NavBackStackEntry,
) {
    val addressId = navBackStackEntry.arguments?.getInt("addressId") ?: 0
    // The class-typed getParcelable is used on API 33 and above, and the deprecated one on earlier
    // versions; the trailing Elvis covers both branches, so params is never null.
    val shippingRatesParams = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        navBackStackEntry.arguments?.getParcelable(
            "getShippingRates",
            ShippingRatesParams::class.java
        )
    } else {
        @Suppress("DEPRECATION")
        navBackStackEntry.arguments?.getParcelable<ShippingRatesParams>("getShippingRates")
    } ?: ShippingRatesParams()

    // Unlike the params, courier has no fallback and reaches the screen as null when the argument
    // is absent.
    val courier = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        navBackStackEntry.arguments?.getParcelable("courier", Courier::class.java)
    } else {
        @Suppress("DEPRECATION")
        navBackStackEntry.arguments?.getParcelable<Courier>("courier")
    }

    ShippingRatesResultScreen(
        navController = navController,
        sendToExternal = view.sendToExternal,
        addressId = addressId,
        params = shippingRatesParams,
        courier = courier,
        screenReferrer = navBackStackEntry.arguments?.getString("screenReferrer"),
    )
}
