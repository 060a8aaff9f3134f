/*
 * Renders a centered notice for an inactive customer: a bold title, an explanatory message, and a
 * button that hands control back to the caller through onClick. It keeps no state and takes all
 * its text from string resources, so the caller decides what happens when the button is pressed.
 */
package id.co.lanletec.features.crm_label.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.fontPrimary
import id.lorvalio.everboard.presentation.components.FormButton
import id.lorvalio.everboard.utils.heightDp
import id.lorvalio.everboard.utils.widthDp

/**
 * The caller's modifier comes first in the outer column's chain, and the column's own top padding
 * and full width are added after it.
 */
@Composable
fun CustomerInactive(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier
            .padding(top = heightDp(value = 8))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.label_inactive_customer),
            style = MaterialTheme.typography.bodyMedium.copy(
                fontWeight = FontWeight.Bold,
                color = fontPrimary
            ),
            textAlign = TextAlign.Center,
        )

        // The message is inset horizontally by widthDp(36), so long text wraps inside the same
        // side margins as the button below.
        Box(
            modifier = Modifier.padding(horizontal = widthDp(36)),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.message_inactive_customer),
                style = MaterialTheme.typography.bodyMedium.copy(color = fontPrimary),
                textAlign = TextAlign.Center
            )
        }

        // The column has no spacers, so this vertical padding is what separates the button from
        // the message above.
        Box(
            modifier = Modifier.padding(
                horizontal = widthDp(36),
                vertical = heightDp(36)
            ),
            contentAlignment = Alignment.Center,
        ) {
            FormButton(
                label = stringResource(R.string.btn_find_other_customer),
                onClick = onClick
            )
        }
    }
}

@Preview
@Composable
fun CustomerInactivePreview() {
    // EverboardTheme is applied so that MaterialTheme typography and fontPrimary resolve as in the
    // app, and onClick does nothing here.
    EverboardTheme {
        CustomerInactive(onClick = {})
    }
}
