/*
 * Renders a tracking-detail sheet that shows either an order's history timeline or a full-size
 * proof-of-delivery image, chosen by a boolean flow in TrackingResultViewModel. The sheet collects
 * that flag and a URL flow as Compose state, so a change in either recomposes the header title,
 * the back action and the body together. Each history entry becomes a TrackingHistoryTile, which
 * picks the image URL to pass on to TrackingPOD. In preview mode the image URL comes from the view
 * model's awb flow, not from the trackingData argument.
 */
package id.co.lanletec.features.tracking_order.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import id.co.lanletec.R
import id.co.lanletec.consts.PodStatus
import id.co.lanletec.features.tracking_order.presentation.viewmodels.TrackingResultViewModel
import id.lorvalio.everboard.core.presentation.theme.DividerColor
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.HighlightColor
import id.lorvalio.everboard.core.presentation.theme.TextPrimary
import id.lorvalio.everboard.core.presentation.theme.TextSecondary
import id.lorvalio.everboard.utils.responsiveDp

import analytics.DateUtils

import dto.TrackingDataDTO

import zj.TrackingData as TrackingEntity
import zj.TrackingHistory as TrackingHistoryEntity

import mappers.TrackingDataMapper

import org.koin.androidx.compose.koinViewModel

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowBack

/**
 * The caller owns the sheet's visibility, and hideBottomSheet runs only when back is pressed
 * outside preview mode. The view model defaults to the instance Koin provides, so callers may
 * leave it out.
 */
@Composable
fun TrackingHistoryBottomSheet(
    trackingData: TrackingEntity,
    model: TrackingResultViewModel = koinViewModel<TrackingResultViewModel>(),
    hideBottomSheet: () -> Unit,
) {
    // loadingFlow decides the mode: true swaps the history list for the proof-of-delivery image
    // and retitles the header; setLoading(false) switches back.
    val shouldShowTrackingPod = model.getLoadingFlow().collectAsState()
    // This is collected on every composition whatever the mode, but its value is read only when
    // the preview branch is taken.
    val podUrl = model.getAwbFlow().collectAsState()

    Column {
        Row(modifier = Modifier.padding(responsiveDp(16))) {
            Icon(
                imageVector = Icons.Rounded.ArrowBack,
                contentDescription = "",
                modifier = Modifier
                    .size(responsiveDp(20))
                    .clickable {
                        // Back closes the image preview first, then the sheet itself
                        if (shouldShowTrackingPod.isTrackingPodShown())
                            model.setLoading(false)
                        else
                            hideBottomSheet()
                    },
                tint = TextPrimary
            )
            Spacer(modifier = Modifier.width(responsiveDp(10)))
            // The title reads the same flag as the body below, so header and content switch in the
            // same recomposition.
            Text(
                text = if (shouldShowTrackingPod.isTrackingPodShown()) stringResource(R.string.image_preview) else stringResource(
                    R.string.detail_tracking
                ),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = TextPrimary,
                    fontWeight = FontWeight(600)
                )
            )
        }

        Divider(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth(),
            color = DividerColor
        )

        if (shouldShowTrackingPod.isTrackingPodShown()) {
            PodContent(podUrl.getPodUrl())
        } else {
            // weight(1f) sizes the list to the height left below the header and divider inside
            // this Column.
            LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
                // Each row gets its own position in the list, so only the first entry has index 0.
                itemsIndexed(trackingData.trackHistory) { index, trackingHistory ->
                    TrackingHistoryTile(
                        index = index,
                        trackingData = trackingData,
                        trackingHistory = trackingHistory
                    )
                }
            }
        }
    }
}

/**
 * Reading value inside a composable subscribes the calling scope, so each change of the flag
 * recomposes the header and body that read it.
 */
private fun State<Boolean>.isTrackingPodShown() = this.value

/**
 * This reads the URL state the same way, so a new value from the awb flow recomposes PodContent
 * with the new address.
 */
private fun State<String>.getPodUrl() = this.value

/**
 * Here index only selects colours. Index 0 gets HighlightColor for both the dot and the
 * description, and every other index uses TextSecondary for the dot and TextPrimary for the text;
 * with three entries only the first row is highlighted.
 */
@Composable
fun TrackingHistoryTile(index: Int, trackingData: TrackingEntity, trackingHistory: TrackingHistoryEntity) {
    Row(modifier = Modifier.padding(responsiveDp(10)), verticalAlignment = Alignment.CenterVertically) {
        // The latest entry (index 0) is highlighted
        Box(
            modifier = Modifier
                .width(responsiveDp(10))
                .height(responsiveDp(10))
                .clip(androidx.compose.material3.AlertDialogDefaults.shape)
                .background(
                    color = if (index == 0) HighlightColor else TextSecondary
                )
        )
        Spacer(modifier = Modifier.width(responsiveDp(10)))
        // The column stacks the date, the description and the TrackingPOD block. The receiver name
        // passed to that block is always the order-level one from trackingData, whatever the
        // entry's status.
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // The raw date is passed through DateUtils.formatToWib before display, while the
            // description is shown as stored.
            Text(
                text = DateUtils.formatToWib(trackingHistory.date),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = TextSecondary,
                    fontWeight = FontWeight(400)
                )
            )
            Text(
                text = trackingHistory.desc,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = if (index == 0) HighlightColor else TextPrimary,
                    fontWeight = FontWeight(400)
                )
            )

            // Delivered entries show the proof-of-delivery photo, others their own image
            TrackingPOD(
                podUrl = if (trackingHistory.podStatus == PodStatus.DELIVERED) trackingData.podUrl else trackingHistory.imageUrl,
                podReceiverName = trackingData.podReceiverName,
                trackingHistory = trackingHistory
            ) {
            }
        }
    }
}

/**
 * Coil loads podUrl asynchronously, and the image fills all the space it is given, which in the
 * sheet is the area below the header.
 */
@Composable
fun PodContent(podUrl: String) {
    AsyncImage(
        model = podUrl,
        contentDescription = "pod",
        modifier = Modifier.fillMaxSize(),
    )
}

@Composable
@Preview
fun TrackingHistoryBottomSheetPreview() {
    // The sample DTO goes through the same TrackingDataMapper path that turns real data into the
    // entity.
    val entities = TrackingDataMapper.map(TrackingDataDTO.createSample())

    EverboardTheme {
        Surface {
            // hideBottomSheet is a no-op here, and the view model still comes from the
            // koinViewModel default.
            TrackingHistoryBottomSheet(
                trackingData = entities,
                hideBottomSheet = {

                }
            )
        }
    }
}
