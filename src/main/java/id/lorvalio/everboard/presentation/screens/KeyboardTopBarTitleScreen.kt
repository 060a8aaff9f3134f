/*
 * Lays out a top bar's title row, with an optional icon, both tinted with IconTint.
 */
package id.lorvalio.everboard.presentation.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import id.lorvalio.everboard.core.presentation.theme.IconTint
import id.lorvalio.everboard.utils.DimenHelper

/**
 * A top bar's title: the icon, when given, then the title on one line.
 */
@Composable
fun KeyboardTopBarTitleScreen(
    modifier: Modifier = Modifier,
    icon: Int? = null,
    title: String,
) {
    // spacedBy puts 8 scaled units only between children, so without an icon the text stands alone
    // with no gap.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(DimenHelper.dp(8)),
    ) {
        if (icon != null) {
            // With a null contentDescription, accessibility services skip the icon and read only
            // the title.
            Icon(painter = painterResource(icon), contentDescription = null, tint = IconTint)
        }
        // The style starts from the bodyLarge of the MaterialTheme in scope and overrides only
        // colour and weight.
        Text(
            text = title,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge.copy(color = IconTint, fontWeight = FontWeight.Bold),
        )
    }
}
