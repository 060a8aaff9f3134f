/*
 * Composable destination that shows the order payment screen. It passes only the navigation
 * controller, and the back stack entry and its arguments are ignored.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import id.co.lanletec.features.order.presentation.screens.OrderPaymentScreen

internal class OrderPaymentDestination(
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        OrderPaymentScreen(navController = navController)
    }
}
