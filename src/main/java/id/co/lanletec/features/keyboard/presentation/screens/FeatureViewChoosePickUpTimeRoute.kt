/*
 * Shows ChoosePickUpTimeScreen with the addressId and courier read from the back stack entry's
 * arguments. The class-typed getParcelable is used on API 33 and above, and the deprecated untyped
 * overload on earlier versions.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import id.co.lanletec.features.shipping_rates.presentation.screens.ChoosePickUpTimeScreen
import delivery.Courier

@Composable
internal fun FeatureViewChoosePickUpTimeRoute(
    navController: NavController,
    navBackStackEntry: NavBackStackEntry,
) {
    // A missing arguments bundle gives 0, and so does a missing key, because Bundle.getInt returns
    // 0.
    val addressId = navBackStackEntry.arguments?.getInt("addressId") ?: 0
    // The Elvis applies to whichever branch ran, so an absent courier becomes an empty Courier().
    val courier =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            navBackStackEntry.arguments?.getParcelable("courier", Courier::class.java)
        } else {
            @Suppress("DEPRECATION") navBackStackEntry.arguments?.getParcelable<Courier>("courier")
        } ?: Courier()

    ChoosePickUpTimeScreen(
        navController = navController,
        addressId = addressId,
        courier = courier,
    )
}
