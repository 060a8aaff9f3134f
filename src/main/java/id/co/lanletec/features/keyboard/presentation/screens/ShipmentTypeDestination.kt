/*
 * Renders the order screen for the shipment type named by the entry's type argument, falling back
 * to ShipmentType.NONE when that name is missing or not a constant.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import id.co.lanletec.consts.ShipmentType
import id.co.lanletec.features.order.presentation.screens.OrderScreen

internal class ShipmentTypeDestination(
    private val navController: NavHostController,
    private val thisNavHost: NavGraphBuilder
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // valueOf needs the exact constant name; a missing argument becomes an empty string, which
        // throws and lands on NONE.
        val shipmentType = try {
            val type = it.arguments?.getString("type") ?: ""
            ShipmentType.valueOf(type)
        } catch (e: Throwable) {
            ShipmentType.NONE
        }

        OrderScreen(
            navController = navController,
            type = shipmentType
        )
    }
}
