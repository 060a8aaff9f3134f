/*
 * Renders the placeholder text for the address search field, choosing the origin placeholder for
 * the SENDER filter and the destination placeholder for every other filter value. invoke either
 * lets the composer skip or makes one TextKt.c call whose text comes from that string id and whose
 * style f0_2.e builds from values read through MaterialTheme and EverboardTheme.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.text.f0_2
import androidx.compose.ui.text.style.i_2
import functions.FlowBlock
import id.co.lanletec.R
import id.co.lanletec.consts.FilterAddressType
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import resources.StringResources

internal class OrderAddressInputPlaceholder(
    private val filterAddressType: FilterAddressType
) : FlowBlock<Composer, Int, Unit> {
    /**
     * The skip needs the masked bits to equal exactly 2 and composer.i() to return true: for
     * example, changed = 2 or 6 masks to 2 and may skip, while changed = 0 or 4 masks to 0 and the
     * text is always rebuilt.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.I()
        } else {
            // The calls at the start and end of the else branch sit behind the same ComposerKt.K()
            // check, so they run as a pair; keep them together when moving or removing either one.
            if (ComposerKt.K()) {
                ComposerKt.V(
                    -308302014, changed, -1,
                    "id.co.lanletec.features.order.presentation.screens.address.OrderAddressInput.<anonymous>.<anonymous> (OrderAddressInput.kt:206)"
                )
            }
            TextKt.c(
                StringResources.stringResource(
                    when (filterAddressType) {
                        // Only SENDER selects the origin text; any other FilterAddressType,
                        // including values added later, falls into else and gets the destination
                        // text.
                        FilterAddressType.SENDER -> R.string.location_origin_placeholder
                        else -> R.string.location_destination_placeholder
                    },
                    composer,
                    0
                ),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                f0_2.e(
                    MaterialTheme.a.c(composer, MaterialTheme.b).b(),
                    EverboardTheme.getThemeSwatchLowerJ2(),
                    0L,
                    null, null, null, null, null, 0L, null, null,
                    null, 0L,
                    null,
                    null,
                    null,
                    i_2.g(i_2.b.a()),
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16744446,
                    null
                ),
                composer,
                0,
                0,
                65534
            )
            // This closing call must stay after the text call so it pairs with the one made before
            // it.
            if (ComposerKt.K()) {
                ComposerKt.U()
            }
        }
    }
}
