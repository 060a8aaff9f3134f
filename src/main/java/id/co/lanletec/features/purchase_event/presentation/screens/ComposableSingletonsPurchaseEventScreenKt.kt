/*
 * Holds the fixed composable pieces of the purchase event form as lambdas in one object, each
 * created once on first use and then reused. Labels share bodyMedium with SemiBold and a
 * scaledDp(4) bottom gap, placeholders and icons share hintColor, and the error line uses
 * errorColor. dropdownIconButton takes dropdownIcon as its content, so changing that icon changes
 * both. The preview draws the whole screen with its own remembered nav controller.
 */
package id.co.lanletec.features.purchase_event.presentation.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.compose.rememberNavController
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.errorColor
import id.lorvalio.everboard.core.presentation.theme.hintColor
import id.lorvalio.everboard.core.presentation.theme.secondaryTextColor
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen
import id.lorvalio.everboard.utils.scaledDp

object ComposableSingletonsPurchaseEventScreenKt {
    /**
     * Draws the same icon and title as the top bar of the purchase event input, but as a separate
     * lambda, so a change to one of them does not reach the other.
     */
    val topBar: @Composable () -> Unit = {
        KeyboardTopBarTitleScreen(
            icon = R.drawable.ic_ads_click,
            title = stringResource(id = R.string.label_purchase_event)
        )
    }

    val pixelEventLabel: @Composable () -> Unit = {
        Text(
            stringResource(id = R.string.label_pixel_event_purchase),
            modifier = Modifier.padding(bottom = scaledDp(4)),
            style = MaterialTheme.typography.bodyMedium
                .copy(fontWeight = FontWeight.SemiBold)
        )
    }

    val dropdownIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowDropDown,
            contentDescription = "Dropdown Icon",
            tint = hintColor
        )
    }

    val dropdownIconButton: @Composable () -> Unit = {
        IconButton(
            onClick = { },
            content = dropdownIcon
        )
    }

    val idLabel: @Composable () -> Unit = {
        Text(
            stringResource(id = R.string.label_id),
            modifier = Modifier.padding(bottom = scaledDp(4)),
            style = MaterialTheme.typography.bodyMedium
                .copy(fontWeight = FontWeight.SemiBold)
        )
    }

    /**
     * Uses labelMedium rather than the bodyMedium of the labels, so the error line is drawn
     * smaller and in errorColor.
     */
    val trackingIdNotFoundError: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.error_tracking_id_not_found),
            style = MaterialTheme.typography.labelMedium
                .copy(color = errorColor)
        )
    }

    val purchaseEventIdPlaceholder: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.hint_purchase_event_id),
            style = MaterialTheme.typography.bodyMedium
                .copy(color = hintColor, textAlign = TextAlign.Start)
        )
    }

    /**
     * Puts the field name and the optional marker side by side, centered vertically. Only the name
     * carries the scaledDp(4) bottom padding, so the marker is centered against the padded height
     * of the name.
     */
    val transactionValueLabel: @Composable () -> Unit = {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.label_transaction_value),
                modifier = Modifier.padding(bottom = scaledDp(4)),
                style = MaterialTheme.typography.bodyMedium
                    .copy(fontWeight = FontWeight.SemiBold)
            )
            // Drawing it in bodySmall, secondaryTextColor and italic keeps the optional marker
            // visually below the field name.
            Text(
                text = stringResource(id = R.string.label_optional),
                style = MaterialTheme.typography.bodySmall
                    .copy(color = secondaryTextColor, fontStyle = FontStyle.Italic)
            )
        }
    }

    /**
     * The hint is a literal zero rather than a string resource, so it shows the same in every
     * locale.
     */
    val transactionValuePlaceholder: @Composable () -> Unit = {
        Text(
            text = "0",
            style = MaterialTheme.typography.bodyMedium
                .copy(color = hintColor, textAlign = TextAlign.Start)
        )
    }

    val fieldIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "",
            tint = hintColor
        )
    }

    /**
     * rememberNavController creates a controller inside this composition, so the screen gets one
     * without it being passed in from elsewhere.
     */
    val preview: @Composable () -> Unit = {
        PurchaseEventScreen(
            navController = rememberNavController()
        )
    }
}
