/*
 * Shows an empty state for quick replies: a not-found image above a bold title and a plain
 * message, stacked and centred horizontally inside a padded column. Every size goes through
 * DimenHelper's responsive helpers, so the image and padding scale the same way as other layouts
 * that use them.
 */
package id.co.lanletec.features.quick_reply.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import id.co.lanletec.R
import id.lorvalio.everboard.utils.DimenHelper

/**
 * fillMaxWidth and padding are chained after the caller's modifier, so the 20-unit padding sits
 * inside whatever size or offset the caller sets.
 */
@Composable
fun QuickReplyNotFound(
    modifier: Modifier = Modifier
) {
    Box(
        contentAlignment = Alignment.Center,
    ) {
        // The caller's modifier is applied here only, so anything it sets affects the column and
        // not the image.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(DimenHelper.responsiveDp(20)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The width is a whole 80, while the height is the fractional 77.27, which is why only
            // the height uses the decimal variant of the helper.
            Image(
                painter = painterResource(R.drawable.not_found),
                contentDescription = "",
                modifier = Modifier.size(
                    width = DimenHelper.responsiveDp(80),
                    height = DimenHelper.responsiveDecimalDp(77.27)
                )
            )
            // The title copies bodyMedium and overrides only the weight, so it shares the
            // message's size and differs from it by boldness alone.
            Text(
                text = stringResource(R.string.title_quick_reply_not_found),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold
                )
            )
            // TextAlign.Center centres wrapped lines within the text's own width, while the
            // column's horizontal alignment places the text block itself.
            Text(
                text = stringResource(R.string.message_quick_reply_not_found),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}
