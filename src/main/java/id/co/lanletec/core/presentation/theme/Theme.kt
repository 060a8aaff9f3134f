/*
 * Wraps composable content in a Material 3 theme whose light colors come from two Everboard
 * swatches and whose typography is scaled by the user's font scale.
 */
package id.co.lanletec.core.presentation.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.everboardTypography

@Composable
fun AndroidTheme(
    content: @Composable () -> Unit
) {

    val colors = lightColorScheme(
        primary = EverboardTheme.themeSwatchUpperA,
        background = EverboardTheme.themeSwatchLowerX,
    )

    val config = LocalConfiguration.current
    // A configuration font scale of 1 or less is passed on unchanged, so 0.85 reaches
    // everboardTypography as 0.85.
    var textScale = config.fontScale
    // Above the normal size, the density's font scale is used instead
    if (textScale > 1f) {
        textScale = LocalDensity.current.fontScale
    }
    MaterialTheme(
        colorScheme = colors,
        content = content,
        typography = everboardTypography(textScale)
    )
}
