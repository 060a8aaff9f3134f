/*
 * Builds the composable content for the add-product form button. It is always enabled, uses the
 * shared swatch colours, and opens the catalog deep link through matchAddProductClickAction when
 * clicked.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerC2
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperA
import id.lorvalio.everboard.presentation.components.FormButton

/**
 * The click action is built while the returned content composes, so it captures the host and
 * context passed here.
 */
internal fun matchAddProductButtonContent(
    deeplinkHost: String,
    context: Context
): @Composable () -> Unit = {
    FormButton(
        label = stringResource(R.string.label_add_catalog_product),
        enabled = true,
        borderColor = themeSwatchLowerC2,
        color = themeSwatchLowerC2,
        textColor = themeSwatchUpperA,
        onClick = matchAddProductClickAction(deeplinkHost, context)
    )
}
