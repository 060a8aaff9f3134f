/*
 * Builds a Material 3 type scale resized by one factor, and gives names to the theme wrappers the
 * screens put their content in.
 */
package id.lorvalio.everboard.core.presentation.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/**
 * Material's type scale with every font size and line height multiplied by scale.
 */
fun everboardTypography(scale: Float): Typography {
    val base = Typography()
    // Each style keeps its font, weight and letter spacing, and only fontSize and lineHeight are
    // multiplied. With scale 1.25, Material's 16 sp bodyLarge on a 24 sp line becomes 20 sp on 30
    // sp.
    fun TextStyle.scaled() = copy(fontSize = fontSize * scale, lineHeight = lineHeight * scale)
    return Typography(
        displayLarge = base.displayLarge.scaled(),
        displayMedium = base.displayMedium.scaled(),
        displaySmall = base.displaySmall.scaled(),
        headlineLarge = base.headlineLarge.scaled(),
        headlineMedium = base.headlineMedium.scaled(),
        headlineSmall = base.headlineSmall.scaled(),
        titleLarge = base.titleLarge.scaled(),
        titleMedium = base.titleMedium.scaled(),
        titleSmall = base.titleSmall.scaled(),
        bodyLarge = base.bodyLarge.scaled(),
        bodyMedium = base.bodyMedium.scaled(),
        bodySmall = base.bodySmall.scaled(),
        labelLarge = base.labelLarge.scaled(),
        labelMedium = base.labelMedium.scaled(),
        labelSmall = base.labelSmall.scaled(),
    )
}

fun scaledTypography(scale: Float) = everboardTypography(scale)

/**
 * All five wrappers hand content unchanged to EverboardTheme, so they all apply the same theming.
 */
@Composable
fun AppTheme(content: @Composable () -> Unit) = EverboardTheme(content)

@Composable
fun KeyboardTheme(content: @Composable () -> Unit) = EverboardTheme(content)

@Composable
fun ThemePreview(content: @Composable () -> Unit) = EverboardTheme(content)

@Composable
fun ThemePreviewLayout(content: @Composable () -> Unit) = EverboardTheme(content)

@Composable
fun ThemePreviewWrapper(content: @Composable () -> Unit) = EverboardTheme(content)
