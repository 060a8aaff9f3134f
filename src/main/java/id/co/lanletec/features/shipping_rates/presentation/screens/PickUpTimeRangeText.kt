/*
 * Renders a rounded, tinted strip holding one sentence built from the selected pickup time: a
 * start-pickup label with the start hour in bold, then a max-pickup label with the latest hour and
 * date in bold. The class is called like a composable, so each recomposition rereads the state and
 * rebuilds the text.
 */
package id.co.lanletec.features.shipping_rates.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import analytics.DateUtils
import delivery.PickupTime
import id.co.lanletec.R
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerB
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerT
import id.lorvalio.everboard.utils.scaledDp
import id.lorvalio.everboard.utils.scaledPadding

/**
 * Info strip showing when the pickup starts and the latest pickup time and date
 * of the selected pickup time, with the time parts in bold.
 */
internal class PickUpTimeRangeText(
    private val selectedPickUpTimeState: State<PickupTime?>,
) {

    @Composable
    operator fun invoke() {
        // Null when nothing is selected; every use below goes through safe calls, so the strip
        // still renders, with dashes in place of times.
        val selectedChip = selectedPickUpTimeState.getSelectedChip()
        val annotatedString = buildAnnotatedString {
            // Labels come from string resources, while the joining words jam and pada are fixed in
            // the code.
            append(stringResource(R.string.label_start_pickup))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                // Without a chip or a start time the bold part reads " jam -. "; otherwise startAt
                // is formatted with the HH:mm pattern.
                append(" jam ${selectedChip?.startAt?.let { DateUtils.formatDate(it, "HH:mm") } ?: "-"}. ")
            }
            append(stringResource(R.string.label_max_pickup))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                // maxPickupTime is formatted twice, once as HH:mm and once as dd MMM yyyy, and
                // each half falls back to a dash on its own, so a missing value gives " jam - pada
                // -.".
                append(
                    " jam ${selectedChip?.maxPickupTime?.let { DateUtils.formatDate(it, "HH:mm") } ?: "-"}" +
                        " pada ${selectedChip?.maxPickupTime?.let { DateUtils.formatDate(it, "dd MMM yyyy") } ?: "-"}.",
                )
            }
        }

        Box(modifier = Modifier.padding(8.scaledPadding())) {
            // Clip comes before background so the fill follows the rounded corners.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.scaledDp()))
                    .background(themeSwatchLowerB),
            ) {
                Row(
                    modifier = Modifier
                        .padding(6.scaledPadding())
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // weight(1f) gives the text the row's remaining width, so long sentences wrap
                    // inside the strip.
                    Text(
                        text = annotatedString,
                        modifier = Modifier.weight(1f),
                        color = themeSwatchLowerT,
                        fontSize = 10.sp,
                    )
                }
            }
        }
    }
}
