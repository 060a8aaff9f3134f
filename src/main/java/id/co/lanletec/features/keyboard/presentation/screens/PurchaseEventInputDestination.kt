/*
 * Shows the purchase-event input screen on the keyboard. It derives both the event type and an
 * input formatter from the entry's "type" argument, and passes along the FeatureView's editor info
 * and keyboard visibility. The same argument is read twice: once parsed into an enum with a
 * fallback, and once compared as raw text.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import id.co.lanletec.consts.PurchaseEventType
import id.co.lanletec.features.purchase_event.presentation.screens.PurchaseEventInput
import id.lorvalio.everboard.utils.InputFormatter
import id.lorvalio.everboard.utils.MaxLengthFormatter
import id.lorvalio.everboard.utils.NoneFormatter

internal class PurchaseEventInputDestination(
    private val view: FeatureView,
    private val navGraphBuilder: NavGraphBuilder,
    private val navController: NavHostController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        val keyboardHandler = view.keyboardVisibility
        val editorInfo = view.editorInfo
        // Falls back to ID when the "type" argument is missing or unknown.
        val purchaseEventType = runCatching {
            PurchaseEventType.valueOf(navBackStackEntry.arguments?.getString("type") ?: "")
        }.getOrElse { PurchaseEventType.ID }
        val str = navBackStackEntry.arguments?.getString("type") ?: ""
        // Only the exact, case-sensitive text "VALUE" selects MaxLengthFormatter. "ID", "value", a
        // missing argument (read as "") or any other text gets NoneFormatter.
        val formatter: InputFormatter = if (str == "VALUE") MaxLengthFormatter() else NoneFormatter()
        PurchaseEventInput(
            type = purchaseEventType,
            navController = navController,
            editorInfo = editorInfo,
            keyboardInputFormatter = formatter,
            keyboardVisibility = keyboardHandler
        )
    }
}
