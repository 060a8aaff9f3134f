/*
 * Draws a one-line courier score label: an icon, the score as a percentage and a caption, all
 * tinted with the given color. The isSuccessRate flag picks both the icon and the caption string,
 * so the two always match. When the flag is false, the alarm icon and the perform rate caption are
 * shown.
 */
package id.co.lanletec.features.shipping_rates.presentation.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import id.co.lanletec.R
import id.lorvalio.everboard.utils.scaledDp

@Composable
fun CourierScoreLabel(
    isSuccessRate: Boolean,
    score: Int,
    color: Color,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The content description is the fixed text icon, whatever the flag is set to.
        Icon(
            painter = painterResource(
                if (isSuccessRate) R.drawable.ic_task_alt else R.drawable.ic_alarm_on
            ),
            contentDescription = "icon",
            modifier = Modifier.size(12.scaledDp()),
            tint = color,
        )

        // The icon size and the gaps use scaledDp, while both texts use a fixed 10 sp size.
        Spacer(Modifier.width(4.scaledDp()))

        // Shows the score as given with a percent sign appended, so 87 becomes 87%. No clamping to
        // the 0 to 100 range is done.
        Text(
            text = "$score%",
            color = color,
            fontSize = 10.sp,
            textAlign = TextAlign.Start,
        )

        Spacer(Modifier.width(4.scaledDp()))

        Text(
            text = stringResource(if (isSuccessRate) R.string.success_rate else R.string.perform_rate),
            color = color,
            fontSize = 10.sp,
            textAlign = TextAlign.Start
        )
    }
}
