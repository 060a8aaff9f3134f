/*
 * Adds a contact-number field to a lazy list as one item keyed OrderAddressKey.ContactNoInput. The
 * field shows the country code prefix, a bold label and a placeholder hint, and keeps its text in
 * state from rememberTextToys in Normal mode. orderAddressToysInput is the public entry; contactNo
 * builds the item.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.DimenHelper

internal fun LazyListScope.orderAddressToysInput(
    modifier: Modifier = Modifier,
) {
    // Don't add this and orderContactFormScreen to the same LazyListScope: both use the key
    // OrderAddressKey.ContactNoInput, and a lazy list rejects duplicate keys.
    contactNo(modifier)
}

/**
 * The suppression silences the warning for inlining a function that takes no lambda parameters.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun LazyListScope.contactNo(
    modifier: Modifier,
) = item(key = OrderAddressKey.ContactNoInput) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(DimenHelper.dp(2)),
    ) {
        // The caller's modifier goes to the text field, not to the Column, which always fills the
        // width. The text state is created inside the item, so it belongs to that item's
        // composition.
        OutlinedTextFieldToys(
            modifier = modifier,
            leadingIcon = {
                Text(
                    text = stringResource(R.string.indonesian_country_code),
                    style = MaterialTheme.typography.bodyMedium.copy(color = EverboardTheme.PrefixColor),
                )
            },
            arrangement = Arrangement.Start,
            label = {
                Text(
                    modifier = Modifier.padding(bottom = DimenHelper.dp(4)),
                    text = stringResource(R.string.label_contact_no),
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                )
            },
            placeholder = {
                Text(
                    text = stringResource(R.string.label_contact_no_hint),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = EverboardTheme.PlaceholderColor,
                        textAlign = TextAlign.Start,
                    ),
                )
            },
            state = rememberTextToys(ToysTextMode.Normal()),
        )
    }
}
