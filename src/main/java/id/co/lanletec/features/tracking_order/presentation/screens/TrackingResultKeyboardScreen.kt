/*
 * Shows the result of a receipt tracking lookup inside a fixed-height keyboard panel, and lets the
 * user share the latest status as plain text. TrackingResultKeyboardScreen starts the lookup once
 * through TrackingResultViewModel, collects its result flow, and picks a loading, error or success
 * layout from the ApiResult type. On success it stacks HeaderCard, RatesCard and a share button
 * inside a BottomSheetScaffold. Both cards get a callback that expands one shared history sheet,
 * which closes itself through the same scaffold state. The share button builds a text from the
 * first trackHistory entry and passes it to sendToExternal.
 */
package id.co.lanletec.features.tracking_order.presentation.screens

import analytics.ColorUtils
import analytics.DateUtils
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.Share
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage

import id.co.lanletec.R
import id.co.lanletec.consts.PodStatus
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.presentation.components.ErrorScreen
import id.co.lanletec.features.tracking_order.presentation.components.TrackingHistoryBottomSheet
import id.co.lanletec.features.tracking_order.presentation.components.TrackingPOD
import id.co.lanletec.features.tracking_order.presentation.viewmodels.TrackingResultViewModel
import id.lorvalio.everboard.core.presentation.theme.BorderColor
import id.lorvalio.everboard.core.presentation.theme.KeyboardTheme
import id.lorvalio.everboard.core.presentation.theme.SurfaceColor
import id.lorvalio.everboard.core.presentation.theme.TextPrimary
import id.lorvalio.everboard.core.presentation.theme.TopBarBackground
import id.lorvalio.everboard.core.presentation.theme.TopBarIconTint
import id.lorvalio.everboard.presentation.components.FormButton
import id.lorvalio.everboard.presentation.components.LoadingAnimation
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.debouncedClickable
import id.lorvalio.everboard.utils.heightDp
import id.lorvalio.everboard.utils.widthDp
import zj.TrackingData

import kotlinx.coroutines.launch

import org.koin.androidx.compose.koinViewModel

/**
 * The caller must supply receiptNo. The view model comes from Koin and sendToExternal defaults to
 * a no-op, so sharing does nothing unless the caller passes a handler.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TrackingResultKeyboardScreen(
    modifier: Modifier = Modifier,
    navController: NavController = rememberNavController(),
    receiptNo: String,
    trackingResultViewModel: TrackingResultViewModel = koinViewModel(),
    sendToExternal: (String) -> Unit = {},
) {
    // Every new value from the view model recomposes the when block below. A Success shows the
    // cards, an Error shows ErrorScreen, and any other ApiResult falls through to the loading
    // animation.
    val trackingState by trackingResultViewModel.getResultFlow().collectAsState()
    // skipHiddenState = false lets the sheet reach its hidden state, which the close callback's
    // hide() call needs. With a peek height of 0 the hidden and collapsed sheets look the same.
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(skipHiddenState = false)
    )
    // expand() and hide() are suspend functions, so the click callbacks launch them in this
    // composition-bound scope, and the scope is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so trackAwb runs once when the screen enters composition and is not repeated
    // on recomposition, even if receiptNo changes later.
    LaunchedEffect(Unit) {
        trackingResultViewModel.trackAwb(receiptNo)
    }

    // The panel height is fixed at 370.heightDp(), and the inner BottomSheetScaffold uses the same
    // value so the sheet fits inside the keyboard area.
    KeyboardScaffold(
        modifier = modifier.height(370.heightDp()),
        topBar = {
            KeyboardTopBarScreen(
                navigationIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = "Arrow back icon",
                        modifier = Modifier.size(20.widthDp()).debouncedClickable(0) {
                            // Pops this screen off the NavController's back stack.
                            navController.navigateUp()
                        },
                        tint = TopBarIconTint
                    )
                },
                title = {
                    Text(
                        text = "Lacak Resi",
                        style = MaterialTheme.typography.titleMedium
                    )
                },
                backgroundColor = TopBarBackground
            )
        },
        content = {
            when (val state = trackingState) {
                is ApiResult.Success -> {
                    // The Success branch smart-casts state, so data is the non-null TrackingData
                    // used by both cards and the share text.
                    val trackingData = state.data
                    // first() expects at least one history entry and throws NoSuchElementException
                    // on an empty list. HeaderCard reads the same first entry, so the card and the
                    // shared text describe the same event.
                    val trackingHistory = trackingData.trackHistory.first()

                    // The sheet has no peek height, so it only shows when a card expands it
                    BottomSheetScaffold(
                        sheetContent = {
                            TrackingHistoryBottomSheet(trackingData) {
                                // This is the close action handed to the history sheet. The sheet
                                // cannot be swiped and has no drag handle, so this callback is its
                                // only way to close.
                                scope.launch { scaffoldState.bottomSheetState.hide() }
                            }
                        },
                        modifier = Modifier.height(370.heightDp()),
                        scaffoldState = scaffoldState,
                        sheetPeekHeight = 0.dp,
                        sheetContainerColor = SurfaceColor,
                        sheetContentColor = SurfaceColor,
                        sheetDragHandle = null,
                        sheetSwipeEnabled = false,
                        containerColor = SurfaceColor,
                        contentColor = SurfaceColor,
                    ) {
                        // The header card, the rates card and the share button stack top to bottom
                        // in that order inside the scaffold's main content.
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // place for tracking header card
                            HeaderCard(
                                data = trackingData,
                            ) {
                                // Expands the history sheet from the header card. The callback is
                                // passed on to TrackingPOD, which decides when it fires.
                                scope.launch {
                                    scaffoldState.bottomSheetState.expand()
                                }
                            }

                            // place for carries rates card
                            RatesCard(
                                data = trackingData
                            ) {
                                // Expands the same history sheet from the rates card, so both
                                // cards open one shared sheet rather than separate ones.
                                scope.launch {
                                    scaffoldState.bottomSheetState.expand()
                                }
                            }

                            // place for share button
                            FormButton(
                                label = stringResource(R.string.btn_send_last_status),
                                enabled = true,
                                icon = {
                                    Icon(
                                        imageVector = Icons.Rounded.Share,
                                        contentDescription = null
                                    )
                                },
                                onClick = {
                                    val status = trackingHistory.status
                                    val date = DateUtils.formatToWib(trackingHistory.date) + ":  " + trackingHistory.desc
                                    var resultText = "Status: $status\nDetail: $date\n"
                                    if (trackingHistory.podStatus == PodStatus.DELIVERED) {
                                        // An empty receiver name is left out, so for a delivered
                                        // parcel with no name only the URL line follows the detail
                                        // line.
                                        if (trackingData.podReceiverName.isNotEmpty()) {
                                            resultText += "\n Nama Penerima: ${trackingData.podReceiverName}"
                                        }
                                        // For a delivered parcel the share text appends only the
                                        // tracking-level podUrl, even when it is empty. For
                                        // example "Status: S\nDetail: D:  desc\n" gains "\n Nama
                                        // Penerima: N" and then "\n " followed by that URL.
                                        resultText += "\n ${trackingData.podUrl}"
                                    } else {
                                        if (trackingHistory.podStatus != PodStatus.DELIVERED) {
                                            // For other statuses every entry of imageUrls is
                                            // appended, one per line, so two URLs in the list add
                                            // two "\n "-prefixed lines.
                                            if (trackingHistory.imageUrls.isNotEmpty()) {
                                                // Here the list imageUrls is used. HeaderCard
                                                // instead shows the single imageUrl of the same
                                                // entry.
                                                trackingHistory.imageUrls.forEach { imgUrl ->
                                                    resultText += "\n $imgUrl"
                                                }
                                            }
                                        }
                                    }

                                    sendToExternal(resultText)
                                }
                            )
                        }
                    }
                }

                is ApiResult.Error -> {
                    // place for error screen
                    ErrorScreen(
                        screenReferrer = "cek-resi-max",
                        navController = navController
                    )
                }

                else -> {
                    // Covers every ApiResult besides Success and Error. It keeps a minimum height
                    // of 256.heightDp() so the panel does not collapse while the lookup is
                    // running.
                    LoadingAnimation(
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 256.heightDp()),
                        message = stringResource(R.string.message_loading)
                    )
                }
            }
        },
    )
}

/**
 * Summarises the first history entry: a status label with a coloured chip, the formatted date and
 * description, and a proof-of-delivery block. For a DELIVERED entry the block gets the
 * tracking-level podUrl; for any other status it gets that entry's own imageUrl.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HeaderCard(
    data: TrackingData,
    showBottomSheet: () -> Unit,
) {
    // Has the same non-empty precondition as the screen, because first() throws when trackHistory
    // has no entries.
    val trackingHistory = data.trackHistory.first()

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.widthDp()),
        colors = CardDefaults.cardColors(containerColor = SurfaceColor),
        border = BorderStroke(0.5.dp, BorderColor)
    ) {
        Column(
            modifier = Modifier
                .padding(15.widthDp()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The label carries weight(1f), so it takes all the remaining width and the status
            // chip sits at the right edge of the row.
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    stringResource(R.string.status) + ":",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold, color = TextPrimary)
                )

                // The chip's colour comes from the tracking-level data.status, while its text
                // shows the history entry's status. The fill and the border use the same
                // parseColor result, so the border matches the fill.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(25.heightDp()))
                        .background(color = ColorUtils.parseColor(data.status))
                        .border(
                            width = 1.widthDp(),
                            color = ColorUtils.parseColor(data.status),
                            shape = RoundedCornerShape(25.heightDp())
                        )
                ) {
                    // Inside the chip a small dot and the status text sit side by side. Both are
                    // coloured with parseColorSafe of data.status, not parseColor.
                    Row(
                        modifier = Modifier
                            .padding(
                                vertical = 5.heightDp(),
                                horizontal = 10.widthDp(),
                            ),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // A 10 by 10 dot clipped to the dialog shape from AlertDialogDefaults and
                        // centred vertically against the status text.
                        Box(
                            modifier = Modifier
                                .width(10.widthDp())
                                .height(10.heightDp())
                                .clip(AlertDialogDefaults.shape)
                                .background(color = ColorUtils.parseColorSafe(data.status))
                                .align(Alignment.CenterVertically)
                        )

                        Spacer(modifier = Modifier.width(5.widthDp()))

                        Text(
                            text = trackingHistory.status,
                            style = MaterialTheme.typography.bodyLarge.copy(
                                fontWeight = FontWeight.SemiBold,
                                color = ColorUtils.parseColorSafe(data.status)
                            ),
                        )
                    }
                }
            }

            Text(
                text = stringResource(R.string.detail) + ":",
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold, color = TextPrimary),
            )

            // Renders as "<formatted date>: desc" with one space after the colon, while the share
            // text uses two spaces. For example, date D and desc "Arrived" show "D: Arrived" here
            // but "D:  Arrived" in the shared text.
            Text(
                text = DateUtils.formatToWib(trackingHistory.date) + ": ${trackingHistory.desc}",
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal, color = TextPrimary),
            )

            // The receiver name is always passed, whatever the status. Only the URL switches
            // between data.podUrl and trackingHistory.imageUrl, depending on whether podStatus
            // equals PodStatus.DELIVERED.
            TrackingPOD(
                podUrl = if (trackingHistory.podStatus == PodStatus.DELIVERED) data.podUrl else trackingHistory.imageUrl,
                podReceiverName = data.podReceiverName,
                trackingHistory = trackingHistory,
                showBottomSheet = showBottomSheet,
            )
        }
    }
}

/**
 * Shows the carrier logo, the carrier and service names, and the duration summary. A tap anywhere
 * on the card opens the history sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RatesCard(
    data: TrackingData,
    showBottomSheet: () -> Unit
) {
    // clickable sits on the whole card, so a tap on the logo, the text or the arrow all call
    // showBottomSheet.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.widthDp())
            .clickable {
                showBottomSheet()
            },
        colors = CardDefaults.cardColors(containerColor = SurfaceColor),
        border = BorderStroke(0.5.dp, BorderColor)
    ) {
        Row(
            modifier = Modifier
                .padding(15.widthDp()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Coil loads logisticLogoUrl asynchronously into a 40 by 40 box, so the layout keeps
            // its size while the image is loading.
            AsyncImage(
                model = data.logisticLogoUrl,
                contentDescription = "logistic-logo-url",
                modifier = Modifier
                    .height(40.heightDp())
                    .width(40.widthDp())
            )

            Spacer(modifier = Modifier.width(10.widthDp()))

            // weight(1f) lets the text column take the free width, which pushes the arrow icon to
            // the right edge.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Joins the two names with " - ". For example, logisticName "A" and serviceName
                // "Reg" give "A - Reg".
                Text(
                    text = "${data.logisticName} - ${data.serviceName}",
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold, color = TextPrimary),
                )

                Text(
                    text = data.summaryDuration,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Normal, color = TextPrimary),
                )
            }

            Spacer(modifier = Modifier.width(10.widthDp()))

            Icon(
                imageVector = Icons.Rounded.KeyboardArrowRight,
                contentDescription = "arrow-right",
                modifier = Modifier
                    .height(24.heightDp())
                    .width(24.widthDp())
                    .align(Alignment.CenterVertically),
                tint = TextPrimary
            )
        }
    }
}

/**
 * Renders the screen inside KeyboardTheme with a fresh NavHostController. It relies on the default
 * view model and the no-op sendToExternal.
 */
@PreviewScreenSizes
@Composable
fun TrackingResultKeyboardScreenPreview() {
    val navController: NavHostController = rememberNavController()

    KeyboardTheme {
        // An empty receipt number is passed, so the one-time trackAwb call receives "" and the
        // preview shows whatever state the view model then emits.
        TrackingResultKeyboardScreen(
            navController = navController,
            receiptNo = "",
        )
    }
}
