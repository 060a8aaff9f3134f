/*
 * Shows a tinted, rounded box with two lines: when pickup starts and the latest pickup time, each
 * a localized label followed by a bold formatted date. Both lines are built the same way from a
 * nullable PickupTime. A null card or a null timestamp shows a dash instead of a date, so the card
 * still renders. The outer Box adds spacing around the colored inner Box.
 */
package id.co.lanletec.features.order.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import analytics.formatDate
import delivery.PickupTime
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerF2
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerK2
import id.lorvalio.everboard.utils.DimenHelper

@Composable
fun PickupTimeCard(data : PickupTime?){
    // Only the formatted date is emphasized, the label stays plain
    val start = buildAnnotatedString {
        append("${stringResource(R.string.label_start_pickup2)}:")
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)){
            // The leading space and the trailing period are inside the bold span, so a missing
            // value reads as ": -." with the dash and the period in bold.
            append(" ${data?.startAt?.formatDate("EEEE, dd MMM yyyy - HH:mm") ?: "-"}.")
        }
    }
    val max  = buildAnnotatedString {
        append("${stringResource(R.string.label_max_pickup2)}:")
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)){
            append(" ${data?.maxPickupTime?.formatDate("EEEE, dd MMM yyyy - HH:mm") ?: "-"}.")
        }
    }
    Box(modifier = Modifier.padding(DimenHelper.widthDp(8))) {
        // Background comes before padding in the chain, so the color and the rounded corners cover
        // the inner padding as well as the text.
        Box(modifier = Modifier
            .background(themeSwatchLowerF2, RoundedCornerShape(4.dp))
            .fillMaxWidth()
            .padding(horizontal = DimenHelper.widthDp(6), vertical = DimenHelper.heightDp(4))
        ){
            Column {
                Text(text = start,
                color = themeSwatchLowerK2,
                fontSize = 10.sp
                )
                Text(text = max,
                color = themeSwatchLowerK2,
                    fontSize = 10.sp
                )
            }
        }
    }

}
