/*
 * Composable destination for the order address form. It reads two things from the back-stack
 * entry's arguments: the "type" string, parsed as a FilterAddressType, and the "alriVioData"
 * parcelable. It then passes both with the nav controller to OrderAddressFormScreen.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import id.co.lanletec.consts.FilterAddressType
import id.co.lanletec.features.order.presentation.screens.address.OrderAddressFormScreen

import app.address.AlriVioData

internal class OrderAddressFormDestination(
    private val navController: NavHostController,
    private val navHost: NavGraphBuilder,
) {

    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // An absent "type", or one that names no FilterAddressType constant, makes valueOf throw;
        // runCatching turns that into SENDER, so a bad route still opens the form.
        val type = runCatching {
            val data = backStackEntry.arguments?.getString("type") ?: ""
            FilterAddressType.valueOf(data)
        }.getOrDefault(FilterAddressType.SENDER)
        // This is null when the bundle has no "alriVioData" entry. The form screen then
        // receives null and must handle it.
        val alriVioData = backStackEntry.arguments?.getParcelable<AlriVioData>("alriVioData")
        OrderAddressFormScreen(
            navController = navController,
            filterAddressType = type,
            alriVioData = alriVioData
        )
    }
}
