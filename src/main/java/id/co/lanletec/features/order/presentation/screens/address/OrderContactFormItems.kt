/*
 * Adds the contact form to a lazy list as two items: a contact-number field with the country code
 * prefix, followed by an "address saved as" field of at least two lines. Both items use 16 dp
 * padding, 4 dp spacing and the same bold label and placeholder styling. Each field keeps its own
 * text in state from rememberTextToys in Normal mode; nothing here reads or stores the entered
 * values.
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
import androidx.compose.ui.unit.dp
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.DimenHelper

internal fun LazyListScope.orderContactFormScreen() {
    // The items appear in call order, so the contact number is above the save-as field.
    contactNoInput()
    saveAddressAsInput()
}

/**
 * The suppression silences the warning for inlining a function that takes no lambda parameters.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun LazyListScope.contactNoInput() = item(
    key = OrderAddressKey.ContactNoInput,
) {
    // Padding and spacing use plain dp values here, while the label padding uses DimenHelper.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // The text state is created inside the item, so each field keeps its own value and nothing
        // here passes it to a view model.
        OutlinedTextFieldToys(
            state = rememberTextToys(mode = ToysTextMode.Normal()),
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
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * Keyed with OrderAddressKey.SaveAddressAsInput, distinct from the contact-number key, so both
 * items can share one list.
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun LazyListScope.saveAddressAsInput() = item(
    key = OrderAddressKey.SaveAddressAsInput,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // minLines = 2 gives this field a taller box than the single-line contact number. It has
        // no leading prefix.
        OutlinedTextFieldToys(
            state = rememberTextToys(mode = ToysTextMode.Normal()),
            label = {
                Text(
                    modifier = Modifier.padding(bottom = DimenHelper.dp(4)),
                    text = stringResource(R.string.label_save_address_as),
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                )
            },
            placeholder = {
                Text(
                    text = stringResource(R.string.label_save_address_as_hint),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = EverboardTheme.PlaceholderColor,
                        textAlign = TextAlign.Start,
                    ),
                )
            },
            minLines = 2,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
