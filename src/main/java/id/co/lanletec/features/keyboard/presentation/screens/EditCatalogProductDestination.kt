/*
 * Renders the catalog product edit screen for a back stack entry, reading the address id,
 * destination sub-district, referrer and the parcelled product item from its arguments.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import catalog.CatalogProductItem
import id.co.lanletec.features.order.presentation.screens.catalog.EditCatalogProductScreen

internal class EditCatalogProductDestination(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        val addressId = it.arguments?.getInt("addressId") ?: 0
        // There is no fallback here, so a missing referrer reaches EditCatalogProductScreen as
        // null, whereas the COD destination turns it into an empty string.
        val screenReferrer = it.arguments?.getString("screenReferrer")
        val destinationSubDistrict = it.arguments?.getInt("destinationSubDistrict") ?: 0
        val catalogProductItem = it.arguments?.run {
            // From API 33 the class-typed getParcelable is used and below it the untyped overload;
            // the item is null if there are no arguments or no such key.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("catalogProductItem", CatalogProductItem::class.java)

            } else {
                getParcelable<CatalogProductItem>("catalogProductItem")
            }
        }
        EditCatalogProductScreen(
            navController = navController,
            catalogProductItem = catalogProductItem,
            addressId = addressId,
            destinationSubDistrict = destinationSubDistrict,
            screenReferrer = screenReferrer
        )
    }
}
