/*
 * Holds one composable lambda that draws UpgradeFreemium on a background of the theme's upper
 * swatch colour, applied through its modifier.
 */
@file:Suppress("unused")

package id.co.lanletec.features.subscription.presentation.components

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme

object UpgradeFreemiumComposableSingletons {
    
    val lambda_upgradeFreemiumBackground: @Composable () -> Unit = {
        UpgradeFreemium(modifier = Modifier.background(EverboardTheme.themeSwatchUpperA))
    }
}
