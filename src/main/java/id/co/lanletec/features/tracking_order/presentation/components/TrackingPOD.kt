/*
 * Renders the proof-of-delivery part of one tracking history entry, choosing its text from the
 * entry's POD status. A delivered entry shows the receiver name and one clickable label for
 * podUrl, while any other status shows one clickable label per non-empty image URL. Each click
 * sets loading on the shared TrackingResultViewModel, passes the chosen URL through setAwb, then
 * calls showBottomSheet. Two previews render the delivered and undelivered cases from mapped
 * sample data.
 */
package id.co.lanletec.features.tracking_order.presentation.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.res.stringResource
import org.koin.androidx.compose.koinViewModel
import id.co.lanletec.R
import id.co.lanletec.consts.PodStatus
import id.co.lanletec.core.presentation.components.Visibility
import id.co.lanletec.features.tracking_order.presentation.viewmodels.TrackingResultViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerC2
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerT
import kotlin.collections.first
import dto.TrackingDataDTO
import mappers.TrackingDataMapper
import zj.TrackingHistory

@Composable
fun TrackingPOD(
    podUrl: String,
    podReceiverName: String,
    trackingHistory: TrackingHistory,
    trackingResultViewModel: TrackingResultViewModel = koinViewModel(),
    showBottomSheet: () -> Unit
) {
    // Picks the label resource from the POD status, and any status other than the three listed
    // falls back to pod_undefined.
    val label = when (trackingHistory.podStatus) {
        PodStatus.DELIVERED -> R.string.pod_delivered
        PodStatus.UNDELIVERED -> R.string.pod_undelivered
        PodStatus.FAILED_PICKUP -> R.string.pod_failed_pickup
        else -> R.string.pod_undefined
    }

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier) {

        // The receiver line needs both a delivered status and a non-empty name, so a delivered
        // entry with a blank name shows only the label.
        if(trackingHistory.podStatus == PodStatus.DELIVERED && podReceiverName.isNotEmpty()){
            Text(text = stringResource(id = R.string.receiver_name) + ": " + podReceiverName, style = MaterialTheme.typography.bodyMedium.copy(
                color = themeSwatchLowerC2
            ))
        }

        if(trackingHistory.podStatus == PodStatus.DELIVERED){
            Text(
                text = stringResource(label), style = MaterialTheme.typography.bodyMedium.copy(
                    color = themeSwatchLowerT
                ),
                modifier = Modifier
                    .clickable {
                        // The view model gets the loading flag and the URL before showBottomSheet
                        // runs.
                        trackingResultViewModel.setLoading(true)
                        trackingResultViewModel.setAwb(podUrl)
                        showBottomSheet()
                    }
            )
        }
    else {
            if(trackingHistory.imageUrls.isNotEmpty() && trackingHistory.podStatus != PodStatus.DELIVERED){
                FlowRow(
                    horizontalArrangement = Arrangement.Start,
                    verticalArrangement = Arrangement.Top,
                    maxItemsInEachRow = Int.MAX_VALUE
                ) {
                    trackingHistory.imageUrls.forEachIndexed { index, imageUrl ->
                        val number = index + 1
                        // Numbers only appear when there are several URLs, and they count hidden
                        // empty entries too, so ["a", "", "b"] shows the label with 1 and then
                        // with 3.
                        val text = if(trackingHistory.imageUrls.size > 1) number.toString() else ""
                        // The comma is dropped when every later URL is null or empty, so in ["a",
                        // "", "b"] item 1 gets ", " and item 3 gets none, because nothing follows
                        // it.
                        val separator = if(trackingHistory.imageUrls.drop(index + 1).all { it.isNullOrEmpty() }) "" else ", "

                        // Null or empty URLs render nothing but still use up their number.
                        Visibility(
                            visible = { !imageUrl.isNullOrEmpty() }
                        ) {
                            Text(
                                text = stringResource(label) + " $text$separator", style = MaterialTheme.typography.bodyMedium.copy(
                                    color = themeSwatchLowerT
                                ),
                                modifier = Modifier
                                    .clickable {
                                        trackingResultViewModel.setLoading(true)
                                        // orEmpty turns a null URL into an empty string.
                                        trackingResultViewModel.setAwb(imageUrl.orEmpty())
                                        showBottomSheet()
                                    }
                            )
                        }
                    }
                }
            }
        }

    }
}

@Preview
@Composable
fun TrackingPODDeliveredPreview() {
    // first() throws if the mapped sample has no tracking history.
    val entities = TrackingDataMapper.map(TrackingDataDTO.createSample())

    EverboardTheme {
        Surface {
            TrackingPOD(
                podUrl = "https",
                podReceiverName = entities.podReceiverName,
                trackingHistory = entities.trackHistory.first(),
                showBottomSheet = { }
            )
        }
    }
}

@Preview
@Composable
fun TrackingPODUndeliveredPreview() {
    val entities = TrackingDataMapper.map(TrackingDataDTO.createSample())

    EverboardTheme {
        Surface {
            TrackingPOD(
                podUrl = entities.podUrl,
                podReceiverName = "",
                trackingHistory = entities.trackHistory.first().copy(podStatus = PodStatus.UNDELIVERED),
                showBottomSheet = { }
            )
        }
    }
}
