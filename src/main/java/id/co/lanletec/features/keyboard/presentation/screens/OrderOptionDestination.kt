/*
 * Renders the order option screen for a back stack entry, reading no arguments from it and passing
 * only the shared nav controller.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import id.co.lanletec.features.order.presentation.screens.OrderOptionScreen

internal class OrderOptionDestination(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        OrderOptionScreen(
            navController = navController,
        )
    }
}
