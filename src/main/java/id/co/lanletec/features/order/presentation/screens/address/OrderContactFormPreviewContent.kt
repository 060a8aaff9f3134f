/*
 * Composable lambda body for a preview that shows the address form in sender mode with a supplied
 * navigation controller. Each call either draws the form between optional trace markers or skips
 * the whole group when Compose reports that nothing changed.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavHostController
import id.co.lanletec.consts.FilterAddressType

internal class OrderContactFormPreviewContent(
    private val navController: NavHostController,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Draws the preview unless the composer is allowed to skip this group
        if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -845778618,
                    changed,
                    -1,
                    "id.co.lanletec.features.order.presentation.screens.address.OrderContactFormScreenPreview.<anonymous>.<anonymous> (OrderContactFormScreen.kt:619)",
                )
            }
            // The filter is fixed to SENDER, so this preview never shows the receiver variant.
            OrderAddressFormScreen(
                navController = navController,
                filterAddressType = FilterAddressType.SENDER,
                composer = composer,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
