/*
 * Composable lambda body that draws the label of the contact-name field. It picks the sender or
 * receiver hint string from the address filter. The string is looked up through the composer and
 * shown as a Text in the theme's label color. When Compose allows it, the group is skipped
 * instead.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.style.TextAlign
import id.co.lanletec.R
import id.co.lanletec.consts.FilterAddressType
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import resources.StringResources

internal class OrderContactNameFieldContent(
    private val filterAddressType: FilterAddressType,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Draws the label unless the composer is allowed to skip this group
        if ((changed and 0x0000000b) != 0x00000002 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1247406009,
                    changed,
                    -1,
                    "id.co.lanletec.features.order.presentation.screens.address.OrderContactFormScreen.<anonymous>.<anonymous> (OrderContactFormScreen.kt:345)",
                )
            }
            // Each branch opens its own replaceable group with a distinct key, which keeps the
            // sender and receiver slots apart. Any value other than SENDER falls through to the
            // receiver hint.
            val labelRes = when (filterAddressType) {
                FilterAddressType.SENDER -> {
                    composer.startReplaceableGroup(1593667915)
                    R.string.label_sender_name_hint
                }
                else -> {
                    composer.startReplaceableGroup(1593670637)
                    R.string.label_receiver_name_hint
                }
            }
            val label = StringResources.stringResource(labelRes, composer, 6)
            // Closes whichever group the when branch opened. It must run exactly once, after the
            // string lookup, or the composer's group nesting becomes unbalanced.
            composer.endReplaceableGroup()
            // The typography style is copied so that only the color and the alignment are
            // overridden.
            Text(
                text = label,
                style = MaterialTheme.typography.b().copy(
                    color = EverboardTheme.labelTextColor,
                    textAlign = TextAlign.Companion.a(),
                ),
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
