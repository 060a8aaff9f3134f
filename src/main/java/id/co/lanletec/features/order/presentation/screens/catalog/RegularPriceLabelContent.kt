package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import app.courier.CreateOrderLog
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.ThemeColors
import j0.e_2

/**
 * Label text that depends on the latest order log's codType.
 */
internal class RegularPriceLabelContent(private val latestCreateOrderLogDelegate: State<CreateOrderLog?>) :
    (Composer, Int) -> Unit {
    /**
     * The label is read from the log on every run, so it follows changes to the log state.
     */
    override fun invoke(it: Composer, changed: Int) {
        if ((changed and 0x000B) == 0x0002 && it.i()) {
            it.I()
        } else {
            if (ComposerKt.K()) {
                ComposerKt.V(
                    1364170455,
                    changed,
                    -1,
                    "id.co.lanletec.features.order.presentation.screens.catalog.EditCatalogProductScreen.<anonymous>.<anonymous>.<anonymous> (EditCatalogProductScreen.kt:318)"
                )
            }
            TextKt.c(
                e_2.a(
                    if (getLatestCreateOrderLog(
                            latestCreateOrderLogDelegate = latestCreateOrderLogDelegate
                        )?.codType == "COD_ITEM"
                    )
                        R.string.label_regular_price
                    else
                        R.string.label_cod_price,
                    it,
                    0
                ),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.c(it, MaterialTheme.b).b().e(
                    color = ThemeColors.themeSwatchLowerL,
                    fontWeight = FontWeight.d.k()
                ),
                it,
                0,
                0,
                65534
            )

            if (ComposerKt.K()) {
                ComposerKt.U()
            }
        }
    }
}
