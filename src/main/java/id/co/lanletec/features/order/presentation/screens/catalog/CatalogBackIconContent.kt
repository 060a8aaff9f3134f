package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.foundation.ClickableKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.ThemeColors
import j0.c_2

/**
 * Content for the catalog close icon. Each run of the body builds a fresh click handler around the
 * same navController.
 */
internal class CatalogBackIconContent(private val navController: NavController) :
    (Composer, Int) -> Unit {
    override fun invoke(it: Composer, changed: Int) {
        // The body runs only when this bit test on changed, together with the composer check, does
        // not route to the skip branch.
        if ((changed and 0x000B) == 0x0002 && it.i()) {
            it.I()
        } else {
            if (ComposerKt.K()) {
                ComposerKt.V(
                    537277135,
                    changed,
                    -1,
                    "id.co.lanletec.features.order.presentation.screens.catalog.EditCatalogProductScreen.<anonymous>.<anonymous> (EditCatalogProductScreen.kt:216)"
                )
            }
            // The click target wraps a new CatalogBackClickAction on every run. It always uses the
            // navController this content was built with.
            val iconModifier = ClickableKt.e(
                Modifier.a,
                false,
                null,
                null,
                CatalogBackClickAction(
                    navController = navController
                ),
                7,
                null
            )

            IconKt.b(
                c_2.d(R.drawable.ic_close, it, 6),
                "Arrow back icon",
                iconModifier,
                ThemeColors.themeSwatchLowerC2,
                it,
                56,
                0
            )
            if (ComposerKt.K()) {
                ComposerKt.U()
            }
        }
    }
}
