/*
 * Returns a Modifier extension that adds a 0.6.dp fully rounded border in themeSwatchLowerI2,
 * which PickUpTimeItemContent uses for the selector of the selected entry.
 */
package id.co.lanletec.features.shipping_rates.presentation.screens

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme

internal fun SelectedBorderModifier(): Modifier.() -> Modifier = {
    border(
        0.6.dp,
        EverboardTheme.themeSwatchLowerI2,
        RoundedCornerShape(percent = 100)
    )
}
