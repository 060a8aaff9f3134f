/*
 * Defines reusable Compose content lambdas for an address form: a bold label and a
 * placeholder-coloured hint for each of address detail, note and postal code, plus a search icon
 * button. Each label adds 4 dp of bottom padding before its field. Each hint uses the body-medium
 * style with the placeholder colour and start alignment.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.DimenHelper

internal val addressDetailLabel = @Composable {
    Text(
        modifier = Modifier.padding(bottom = DimenHelper.dp(4)),
        text = stringResource(R.string.label_address_detail),
        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
    )
}

/**
 * Unlike the labels, hints have no bottom padding, and they take their colour from
 * EverboardTheme.PlaceholderColor.
 */
internal val addressDetailHint = @Composable {
    Text(
        text = stringResource(R.string.label_address_detail_hint),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = EverboardTheme.PlaceholderColor,
            textAlign = TextAlign.Start,
        ),
    )
}

internal val noteLabel = @Composable {
    Text(
        modifier = Modifier.padding(bottom = DimenHelper.dp(4)),
        text = stringResource(R.string.label_note),
        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
    )
}

internal val noteHint = @Composable {
    Text(
        text = stringResource(R.string.label_note_hint),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = EverboardTheme.PlaceholderColor,
            textAlign = TextAlign.Start,
        ),
    )
}

internal val searchIconButton = @Composable {
    // onClick does nothing, so the button only shows the tinted search icon. Its content
    // description is a fixed English string, not a string resource.
    IconButton(onClick = {}) {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = "Search Icon",
            tint = EverboardTheme.PlaceholderColor,
        )
    }
}

internal val postalCodeLabel = @Composable {
    Text(
        modifier = Modifier.padding(bottom = DimenHelper.dp(4)),
        text = stringResource(R.string.label_postal_code),
        style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
    )
}

internal val postalCodeHint = @Composable {
    Text(
        text = stringResource(R.string.label_postal_code_hint),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = EverboardTheme.PlaceholderColor,
            textAlign = TextAlign.Start,
        ),
    )
}
