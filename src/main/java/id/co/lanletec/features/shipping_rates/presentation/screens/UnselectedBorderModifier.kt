/*
 * Returns a Modifier extension that adds a 4.dp fully rounded border in themeSwatchLowerC2, which
 * PickUpTimeItemContent uses for selectors whose entry is not selected.
 */
package id.co.lanletec.features.shipping_rates.presentation.screens

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme

internal fun UnselectedBorderModifier(): Modifier.() -> Modifier = {
    border(
        4.dp,
        EverboardTheme.themeSwatchLowerC2,
        RoundedCornerShape(percent = 100)
    )
}
