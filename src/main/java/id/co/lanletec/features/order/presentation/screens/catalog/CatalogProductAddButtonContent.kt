/*
 * Acts as the composable body of one button. When the Compose runtime invokes it, it either draws
 * a FormButton or skips its group. The button's label comes from a string resource and its colors
 * come from theme swatches. The host and context it holds go to a CatalogProductDeeplinkAction
 * that runs only on click, so composing never navigates.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.presentation.components.FormButton

// Button that opens the catalog deeplink to add a catalog product.
private class CatalogProductAddButtonContent(
    private val deeplinkHost: String,
    private val context: Context,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The button is redrawn unless the changed flags match the skip pattern and the composer
        // also reports that it may skip.
        if (changed and 11 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1455483372,
                    changed,
                    -1,
                    "id.co.lanletec.features.order.presentation.screens.catalog.CatalogProductScreen.<anonymous>.<anonymous>.<anonymous> (CatalogProductScreen.kt:321)"
                )
            }
            // A new click action is built on every composition that reaches this point.
            FormButton(
                text = stringResource(R.string.label_add_catalog_product),
                isEnabled = true,
                borderColor = EverboardTheme.themeSwatchLowerC2(),
                contentColor = EverboardTheme.themeSwatchUpperA(),
                containerColor = EverboardTheme.themeSwatchLowerC2(),
                onClick = CatalogProductDeeplinkAction(deeplinkHost, context)
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the button that was composed before, without rebuilding it.
            composer.skipToGroupEnd()
        }
    }
}
