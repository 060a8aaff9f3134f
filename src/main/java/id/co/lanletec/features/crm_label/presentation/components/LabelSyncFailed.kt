/*
 * Shows a centered notice for a failed label sync: a sync-disabled image above a bold title and a
 * plain message, all taken from app resources. It holds no state and takes no callbacks, so the
 * calling screen decides when the failure applies.
 */
package id.co.lanletec.features.crm_label.presentation.components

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
import id.lorvalio.everboard.utils.scaledHeightDpDecimal
import id.lorvalio.everboard.utils.scaledWidthDp

@Composable
fun LabelSyncFailed(
    modifier: Modifier = Modifier,
) {
    // The outer Box gets a fresh Modifier, and the caller's modifier goes to the inner Column
    // instead. Any size or padding passed in therefore shapes the column, not this wrapper.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(20.scaledWidthDp()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            // Width and height go through separate scaling helpers, so the on-screen aspect ratio
            // depends on how each one scales. The empty content description gives the image no
            // accessibility label.
            Image(
                painter = painterResource(id = R.drawable.sync_disabled),
                contentDescription = "",
                modifier = Modifier.size(width = 80.scaledWidthDp(), height = 77.27.scaledHeightDpDecimal()),
            )

            // The title uses bodyMedium with only the weight raised to bold, so it matches the
            // message below in size.
            Text(
                text = stringResource(R.string.label_sync_failed),
                style = MaterialTheme.typography.bodyMedium.copy(
                    fontWeight = FontWeight.Bold,
                ),
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResource(R.string.message_sync_failed),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}
