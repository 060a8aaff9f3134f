/*
 * Renders the title above the address search field: the origin title for the SENDER filter and the
 * destination title for any other filter value. invoke either lets the composer skip or makes one
 * TextKt.c call with the chosen string and a style that f0_2.e builds from a MaterialTheme value
 * and w_2.d.g().
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.text.f0_2
import androidx.compose.ui.text.font.w_2
import functions.FlowBlock
import id.co.lanletec.R
import id.co.lanletec.consts.FilterAddressType
import resources.StringResources

internal class OrderAddressInputSenderTitle(
    private val filterAddressType: FilterAddressType
) : FlowBlock<Composer, Int, Unit> {
    /**
     * For example, changed = 3 masks to 3, so even a skippable composer rebuilds the title; only a
     * masked value of exactly 2, with composer.i() returning true, takes the skip.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.I()
        } else {
            // This call and the one at the end of the branch share the same ComposerKt.K() guard
            // and run as a pair, so edits must keep both.
            if (ComposerKt.K()) {
                ComposerKt.V(
                    -786034880, changed, -1,
                    "id.co.lanletec.features.order.presentation.screens.address.OrderAddressInput.<anonymous>.<anonymous> (OrderAddressInput.kt:195)"
                )
            }
            TextKt.c(
                StringResources.stringResource(
                    when (filterAddressType) {
                        // SENDER is the only value that picks the origin title; every other filter
                        // value reaches the destination title, matching the choice made for the
                        // placeholder.
                        FilterAddressType.SENDER -> R.string.location_origin
                        else -> R.string.location_destination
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
                    0L,
                    0L,
                    w_2.d.g(), null, null, null, null, 0L, null, null,
                    null, 0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    16777211,
                    null
                ),
                composer,
                0,
                0,
                65534
            )
            // Must stay after the text call so it closes what the guarded call above opened.
            if (ComposerKt.K()) {
                ComposerKt.U()
            }
        }
    }
}
