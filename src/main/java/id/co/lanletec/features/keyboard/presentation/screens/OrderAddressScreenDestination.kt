/*
 * Composable destination that reads the "type" argument as a FilterAddressType and shows
 * OrderAddressScreen with it and the nav controller.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import id.co.lanletec.consts.FilterAddressType
import id.co.lanletec.features.order.presentation.screens.address.OrderAddressScreen

internal class OrderAddressScreenDestination(
    private val navController: NavHostController,
    private val navHost: NavGraphBuilder,
) {

    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // valueOf throws on an absent or unknown name, and runCatching then supplies SENDER, so
        // the screen always receives a valid type.
        val type = runCatching {
            val data = backStackEntry.arguments?.getString("type") ?: ""
            FilterAddressType.valueOf(data)
        }.getOrDefault(FilterAddressType.SENDER)
        OrderAddressScreen(navController = navController, filterAddressType = type)
    }
}
