/*
 * Renders the trailing icon of the address search field: a plain search icon while the keyword is
 * empty, otherwise a close icon whose click clears the keyword through
 * OrderAddressInputClearKeyword. The branch depends only on the keyword read from keywordState, so
 * the search icon returns once that state reports an empty string.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.foundation.ClickableKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.u2_2
import androidx.compose.ui.g_2
import functions.FlowBlock
import iconsets.IconSets
import icons.CloseIcon
import id.co.lanletec.R
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.LocationSearchViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import resources.PainterResources

internal class OrderAddressInputSearchIcon(
    private val keywordState: u2_2<String>,
    private val locationSearchViewModel: LocationSearchViewModel
) : FlowBlock<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.I()
        } else {
            if (ComposerKt.K()) {
                ComposerKt.V(
                    1129525082, changed, -1,
                    "id.co.lanletec.features.order.presentation.screens.address.OrderAddressInput.<anonymous>.<anonymous> (OrderAddressInput.kt:219)"
                )
            }
            // Only an empty keyword shows the search icon; a keyword of a single space is not
            // empty and already shows the close icon.
            if (getKeywordValue(keywordState).isEmpty()) {
                // Each branch passes its own distinct number to y before drawing, and the one Q
                // call after the if-else serves whichever branch ran; a new branch needs its own
                // number and must still reach that Q.
                composer.y(-1292700688)
                IconKt.b(
                    PainterResources.painterResource(R.drawable.ic_search, composer, 6),
                    "Search Icon",
                    null,
                    EverboardTheme.getThemeSwatchLowerJ2(),
                    composer,
                    56,
                    4
                )
            } else {
                composer.y(-1292397322)
                // A new clear handler bound to the same view model is built each time this branch
                // runs; the search icon branch has no click handler at all.
                val modifier = ClickableKt.e(g_2.a, false, null, null, OrderAddressInputClearKeyword(
                    locationSearchViewModel), 7, null)
                IconKt.c(
                    CloseIcon.get(IconSets.instance.defaultSet()),
                    "Close Icon",
                    modifier,
                    EverboardTheme.getThemeSwatchLowerJ2(),
                    composer,
                    48,
                    0
                )
            }
            composer.Q()
            if (ComposerKt.K()) {
                ComposerKt.U()
            }
        }
    }
}
