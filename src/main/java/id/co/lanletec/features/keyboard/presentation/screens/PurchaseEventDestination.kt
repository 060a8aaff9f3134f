/*
 * Composable destination that shows the purchase-event screen. It passes only the navigation
 * controller, and the back stack entry and its arguments are not read.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import id.co.lanletec.features.purchase_event.presentation.screens.PurchaseEventScreen

internal class PurchaseEventDestination(
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        PurchaseEventScreen(navController = navController)
    }
}
