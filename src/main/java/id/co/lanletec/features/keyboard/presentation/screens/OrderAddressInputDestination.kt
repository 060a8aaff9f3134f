/*
 * Composable destination for a single address field. It parses the "type" and "filterAddressType"
 * arguments and picks a text formatter from the form type. It hands these to OrderAddressInput
 * together with the nav controller and featureView's editor info and keyboard visibility.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

import id.co.lanletec.consts.AddressFormType
import id.co.lanletec.consts.FilterAddressType
import id.co.lanletec.features.order.presentation.screens.address.OrderAddressInput
import id.lorvalio.everboard.utils.MaxLengthFormatter
import id.lorvalio.everboard.utils.PhoneNumberFormatter
import id.lorvalio.everboard.utils.TextInputFormatter

internal class OrderAddressInputDestination(
    private val navHost: NavGraphBuilder,
    private val featureView: FeatureView,
    private val navController: NavHostController,
) {

    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry
    ) {
        // An absent or unknown "type" makes valueOf throw, so runCatching falls back to DETAIL.
        val type = runCatching {
            val data = backStackEntry.arguments?.getString("type") ?: ""
            AddressFormType.valueOf(data)
        }.getOrDefault(AddressFormType.DETAIL)
        // Same fallback for the second argument, which defaults to SENDER.
        val filterAddressType = runCatching {
            val data = backStackEntry.arguments?.getString("filterAddressType") ?: ""
            FilterAddressType.valueOf(data)
        }.getOrDefault(FilterAddressType.SENDER)
        // POSTALCODE maps to MaxLengthFormatter, PHONE to PhoneNumberFormatter and every other
        // type to TextInputFormatter; for example, a missing type falls back to DETAIL and so gets
        // TextInputFormatter.
        val inputFormatter = when (type) {
            AddressFormType.POSTALCODE -> MaxLengthFormatter()
            AddressFormType.PHONE -> PhoneNumberFormatter()
            else -> TextInputFormatter()
        }
        val keyboardOverlay = featureView.keyboardVisibility
        val editorInfo = featureView.editorInfo
        OrderAddressInput(
            type = type,
            filterAddressType = filterAddressType,
            navController = navController,
            keyboardInputFormatter = inputFormatter,
            currentEditorInfo = editorInfo,
            keyboardVisibility = keyboardOverlay,
        )
    }
}
