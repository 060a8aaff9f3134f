/*
 * Renders the heading above the contact name input as a single text showing the sender or receiver
 * name label, chosen from filterAddressType. The class is a two-argument function value taking the
 * composer and the changed flags. The text gets a padding whose fourth amount is
 * DimenHelper.scaleUp(4) and whose other three are 0.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.n1_2
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.i_2
import androidx.compose.ui.g_2
import androidx.compose.ui.text.f0_2
import androidx.compose.ui.text.font.w_2
import id.co.lanletec.R
import id.co.lanletec.consts.FilterAddressType
import id.lorvalio.everboard.utils.DimenHelper

internal class OrderContactFormNameLabel(
    private val filterAddressType: FilterAddressType,
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changed: Int) {
        // Skip when the inputs are unchanged and the composer allows it
        if ((changed and 0xb) == 2 && composer.i()) {
            // The mask 0xb (11, bits 0, 1 and 3) must leave exactly 2: changed = 2 or 6 can skip,
            // while 3 or 10 cannot.
            composer.I()
        } else {
            if (ComposerKt.K()) {
                ComposerKt.V(
                    921184069,
                    changed,
                    -1,
                    "id.co.lanletec.features.order.presentation.screens.address.OrderContactFormScreen.<anonymous>.<anonymous> (OrderContactFormScreen.kt:335)"
                )
            }
            val modifier = PaddingKt.m(
                g_2.a,
                0.0f,
                0.0f,
                0.0f,
                DimenHelper.scaleUp(4, 0.0f, composer, 6, 1),
                7,
                null
            )
            val type = filterAddressType
            val labelRes: Int
            // SENDER reads label_sender_name and every other type reads label_receiver_name; the Q
            // after the lookup follows whichever y ran.
            if (type != FilterAddressType.SENDER) {
                composer.y(1593656232)
                labelRes = R.string.label_receiver_name
            } else {
                composer.y(1593653670)
                labelRes = R.string.label_sender_name
            }
            val label = j0.e_2.a(labelRes, composer, 6)
            composer.Q()
            // The style starts from the theme's b() text style with w_2.d.g() and leaves colour at
            // 0L, unlike the card heading, which sets themeSwatchLowerL.
            TextKt.c(
                label,
                modifier,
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
                    n1_2.a.c(composer, n1_2.b).b(),
                    0L,
                    0L,
                    w_2.d.g(),
                    null,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    null,
                    0L,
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
                65532
            )
            if (ComposerKt.K()) {
                ComposerKt.U()
            }
        }
    }
}
