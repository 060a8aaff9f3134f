/*
 * Renders the order contact-form screen for a back stack entry, reading the address filter type,
 * an optional AlriVioData parcel and an optional referrer from the entry's arguments. The class is
 * itself a composable function of a NavBackStackEntry, so an instance can be used wherever such a
 * lambda is expected.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.address.AlriVioData
import id.co.lanletec.consts.FilterAddressType
import id.co.lanletec.features.order.presentation.screens.address.OrderContactFormScreen

internal class ContactFormDestination(
    private val navController: NavHostController,
    private val navGraphBuilder: NavGraphBuilder
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // Falls back to SENDER when the "type" argument is missing or unknown.
        val filterAddressType = runCatching {
            // valueOf throws for an empty or unrecognized name, and runCatching turns that
            // exception into the fallback. For example, a missing argument becomes "", which fails
            // to parse.
            FilterAddressType.valueOf(navBackStackEntry.arguments?.getString("type") ?: "")
        }.getOrElse { FilterAddressType.SENDER }
        // alriVioData and screenReferrer are passed as null when the arguments are absent.
        OrderContactFormScreen(
            navController = navController,
            filterAddressType = filterAddressType,
            alriVioData = navBackStackEntry.arguments?.getParcelable<AlriVioData>("alriVioData"),
            screenReferrer = navBackStackEntry.arguments?.getString("screenReferrer")
        )
    }
}
