/*
 * Holds fixed composable lambdas that draw button labels, usable as the RowScope content slot of a
 * button. Each one reads a string resource and shows it as Text.
 */
package id.co.lanletec.features.subscription.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme

object PremiumWarningComposableSingletons {
    
    /**
     * The back label uses the theme's lower swatch colour, bold, 10sp and centred; copy keeps
     * every other labelLarge setting.
     */
    val lambda_backOutlinedButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.btn_back),
            style = MaterialTheme.typography.labelLarge.copy(
                color = EverboardTheme.themeSwatchLowerC2,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
    }
    
    /**
     * This is styled like the back label, but it uses the upper swatch colour and the upgrade
     * string.
     */
    val lambda_upgradeButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.btn_upgrade_sub),
            style = MaterialTheme.typography.labelLarge.copy(
                color = EverboardTheme.themeSwatchUpperA,
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        )
    }
    
    /**
     * This plain back label is white and keeps the default text style, with no 10sp override.
     */
    val lambda_backButtonText: @Composable RowScope.() -> Unit = {
        Text(stringResource(id = R.string.btn_back), color = Color.White)
    }
}
