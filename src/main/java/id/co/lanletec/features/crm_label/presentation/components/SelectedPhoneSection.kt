/*
 * Shows the chosen phone number in a small card with an edit icon beside it, and passes taps on to
 * the caller's onClick. The number is displayed exactly as given, so the caller handles formatting
 * and any empty value, and the component holds no state.
 */
package id.co.lanletec.features.crm_label.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.cardContainerColor
import id.lorvalio.everboard.utils.scaledHeightDp
import id.lorvalio.everboard.utils.scaledWidthDp

@Composable
fun SelectedPhoneSection(
    modifier: Modifier = Modifier,
    selectedNumber: String,
    onClick: () -> Unit,
) {
    // The integer given to RoundedCornerShape is a percentage of the card's size, so the corner
    // radius grows with the card. With an unspecified content color, the Icon's default tint is
    // unspecified and it draws untinted.
    Card(
        modifier,
        shape = RoundedCornerShape(8),
        colors = CardDefaults.cardColors(
            containerColor = cardContainerColor(),
            contentColor = Color.Unspecified,
        )
    ) {
        // clickable is applied after padding, so the 6dp inset is outside the tap target. Only the
        // inner area of the row reacts to taps.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 6.scaledWidthDp(),
                    vertical = 6.scaledHeightDp()
                )
                .clickable { onClick.invoke() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(selectedNumber, color = Color.Unspecified)
            Spacer(modifier = Modifier.width(6.scaledWidthDp()))
            Icon(
                painterResource(R.drawable.edit),
                contentDescription = "Icon Edit",
                modifier = Modifier.size(16.scaledWidthDp())
            )
        }
    }
}
