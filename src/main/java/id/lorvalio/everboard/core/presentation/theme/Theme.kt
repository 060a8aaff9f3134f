package id.lorvalio.everboard.core.presentation.theme

import android.content.res.Configuration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity

/**
 * Font scale is read from the current configuration, so a font scale of 0.85 passes 0.85.
 */
@Composable
fun EverboardTheme(content: @Composable () -> Unit) {
    val configuration: Configuration = LocalConfiguration.current
    val fontScale: Float = configuration.fontScale

    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = PrimaryColor,
            background = BackgroundColor
        ),
        // Above the default font scale the density's font scale is used as the text scale
        typography = scaledTypography(
            if (fontScale <= 1) fontScale
            else LocalDensity.current.fontScale
        ),
        content = content,
    )
}
