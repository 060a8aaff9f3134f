/*
 * Renders the cash-on-delivery order option screen for a back stack entry. It reads the address
 * id, referrer, destination sub-district and a parcelled catalog product item from the entry's
 * arguments and passes them, with the shared nav controller, to OrderCodOptionScreen.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import catalog.CatalogProductItem
import id.co.lanletec.features.order.presentation.screens.OrderCodOptionScreen

internal class CatalogProductCodDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // Bundle.getInt gives 0 for a missing key, so the 0 fallback applies only when the entry
        // has no argument bundle at all.
        val addressId = it.arguments?.getInt("addressId") ?: 0
        // getString gives null for a missing key, so the empty string covers both a missing bundle
        // and a missing key.
        val screenReferrer = it.arguments?.getString("screenReferrer") ?: ""
        val destinationSubDistrict = it.arguments?.getInt("destinationSubDistrict") ?: 0
        val catalogProductItem = it.arguments?.run {
            // The class-typed getParcelable exists from API 33 and older releases need the untyped
            // overload; the item is null when there are no arguments or no such key.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("catalogProductItem", CatalogProductItem::class.java)
            } else {
                getParcelable<CatalogProductItem>("catalogProductItem")
            }
        }

        OrderCodOptionScreen(
            addressId = addressId,
            screenReferrer = screenReferrer,
            destinationSubDistrict = destinationSubDistrict,
            catalogProductItem = catalogProductItem,
            navController = navController,
        )
    }
}
