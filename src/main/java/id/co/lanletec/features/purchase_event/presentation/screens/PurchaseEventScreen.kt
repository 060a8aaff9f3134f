/*
 * Shows a form for sending a purchase tracking event, backed by PurchaseEventViewModel. On first
 * composition it asks the view model to load pixel events. It then collects five view model flows
 * and shows a loading animation, an error screen with retry, or the form, depending on the loaded
 * events. The three form fields are read-only; touching one navigates to a picker or input route,
 * and the screen only reads their values back from the flows. Submitting logs an analytics click
 * and calls submitEventTracker, and the submit result drives both the banner from
 * PurchaseEventReportMessage and the ID field's error state.
 */
package id.co.lanletec.features.purchase_event.presentation.screens

import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import id.co.lanletec.R
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.presentation.components.ErrorScreen
import id.co.lanletec.features.purchase_event.presentation.viewmodels.PurchaseEventViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerB
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerC2
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerE
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerF
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerI
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerJ
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerN
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerO
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperW1
import id.lorvalio.everboard.presentation.components.FormButton
import id.lorvalio.everboard.presentation.components.FormTextField
import id.lorvalio.everboard.presentation.components.LoadingAnimation
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.scaledHeight
import id.lorvalio.everboard.utils.scaledWidth
import tracking.AnalyticsTracker
import analytics.AnalyticsEvents
import app.navigation.RouteBuilder
import org.koin.androidx.compose.koinViewModel

/**
 * Banner for a submit result, where status alone picks every visual: true gives the success
 * colors, the check icon and the success string, while false gives the failure colors, the report
 * drawable and the failure string. With the default argument, the view model is resolved through
 * the current ViewModelStoreOwner, which is the same lookup the screen's own default uses.
 */
@Composable
fun PurchaseEventReportMessage(
    modifier: Modifier = Modifier,
    status: Boolean,
    purchaseEventViewModel: PurchaseEventViewModel = koinViewModel()
) {
    // The caller's modifier is applied before the padding, so any size or offset the caller sets
    // sits outside the 8-unit inset.
    Box(
        modifier = Modifier
            .then(modifier)
            .padding(horizontal = 8.scaledWidth(), vertical = 8.scaledHeight()),
    ) {
        // Background and border share the same 4dp rounded shape so the fill and the outline
        // corners line up.
        Box(
            modifier = Modifier
                .background(
                    color = if (status) themeSwatchLowerE
                    else themeSwatchLowerF,
                    shape = RoundedCornerShape(4.dp)
                )
                .border(
                    1.dp, if (status) themeSwatchLowerI
                    else themeSwatchLowerJ, RoundedCornerShape(4.dp)
                )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.scaledWidth(), vertical = 16.scaledHeight()),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Icon(
                    tint = if (status) themeSwatchLowerN else themeSwatchLowerO,
                    imageVector = if (status) Icons.Filled.CheckCircle else ImageVector.vectorResource(
                        R.drawable.ic_report
                    ),
                    contentDescription = ""
                )

                // weight(1f) gives the message all width left after the icon and close button, so
                // long text wraps instead of pushing the close button off the row.
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(
                        id = if (status) R.string.message_submit_to_fb_success
                        else R.string.message_submit_to_fb_failed
                    ),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = if (status) themeSwatchLowerN
                        else themeSwatchLowerO
                    )
                )
                // The close button only calls resetTrackerResult; whether the banner then
                // disappears depends on what that call emits to trackerResultFlow, since the
                // screen shows the banner purely from that flow.
                IconButton(
                    onClick = {
                        purchaseEventViewModel.resetTrackerResult()
                    },
                    modifier = Modifier.size(16.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "",
                        tint = themeSwatchLowerO
                    )
                }

            }
        }
    }
}

/**
 * The opt-in is needed for pointerInteropFilter, which the read-only fields use to turn a touch
 * into navigation. The tracker defaults to the shared AnalyticsTracker instance.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun PurchaseEventScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    purchaseEventViewModel: PurchaseEventViewModel = koinViewModel(),
    tracker: AnalyticsTracker = AnalyticsTracker.getInstance()
) {
    // The Unit key runs this load once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        purchaseEventViewModel.loadPixelEvents()
    }

    // Each flow below is collected only while the lifecycle is at least STARTED, and every new
    // emission recomposes the screen.
    val eventsState by purchaseEventViewModel.pixelEvents.collectAsStateWithLifecycle()
    val selectedEvent by purchaseEventViewModel.selectedEventFlow.collectAsStateWithLifecycle()
    val purchaseId by purchaseEventViewModel.eventIdFlow.collectAsStateWithLifecycle()
    val purchaseValue by purchaseEventViewModel.quantityFlow.collectAsStateWithLifecycle()
    val submitted by purchaseEventViewModel.trackerResultFlow.collectAsStateWithLifecycle()

    KeyboardScaffold(
        modifier = modifier,
        topBar = {
            KeyboardTopBarScreen(
                navigationIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = "Arrow back icon",
                        modifier = Modifier
                            .size(20.scaledWidth())
                            .clickable { navController.navigateUp() },
                        tint = themeSwatchLowerC2
                    )
                },
                title = { Text("Purchase Event") },
                backgroundColor = themeSwatchUpperW1
            )
        }
    ) {
        // Only a successful events load shows the form; an Error shows the retry screen, and any
        // other ApiResult state falls through to the loading animation.
        when (val state = eventsState) {
            is ApiResult.Success -> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The submit result picks the banner. A Success casts its data to Boolean and
                    // passes it as the status, while any state other than Success or Error shows
                    // no banner.
                    when (val state = submitted) {
                        is ApiResult.Success<*> -> {
                            PurchaseEventReportMessage(
                                status = state.data as Boolean
                            )
                        }

                        is ApiResult.Error -> {
                            // A 404 skips the banner because the ID field below flags that case as
                            // its own error; any other error code shows the failure banner.
                            if (state.failure.code != 404) {
                                PurchaseEventReportMessage(
                                    status = false
                                )
                            }
                        }

                        else -> {}
                    }
                    // The filter returns true for every motion event, which consumes it, so the
                    // field's own touch handling never runs. Navigation fires only on ACTION_DOWN,
                    // so a single tap navigates once rather than once for each move or up event.
                    FormTextField(
                        modifier = Modifier
                            .pointerInteropFilter {
                                if (it.action == MotionEvent.ACTION_DOWN) {
                                    navController.navigate("purchase-event-picker")
                                }
                                true
                            },
                        valueProvider = { selectedEvent?.name ?: "" },
                        readOnly = true,
                        label = { Text("Pixel Event") },
                        trailingIcon = {
                            Icon(
                                imageVector = Icons.Filled.ArrowDropDown,
                                contentDescription = null
                            )
                        },
                    )

                    // The ID and Value fields open the same input route and differ only in the
                    // "type" entry passed to RouteBuilder.buildRoute, "ID" here and "VALUE" below.
                    FormTextField(
                        modifier = Modifier
                            .pointerInteropFilter {
                                if (it.action == MotionEvent.ACTION_DOWN) {
                                    navController.navigate(
                                        RouteBuilder.buildRoute(
                                            routeName = "purchase-event-input",
                                            mapOf("type" to "ID")
                                        )
                                    )
                                }
                                true
                            },
                        // A 404 on submit means the entered ID was not found
                        isError = submitted is ApiResult.Error &&
                                submitted.errorOrNull()?.failure?.code == 404,
                        error = ComposableSingletonsPurchaseEventScreenKt.trackingIdNotFoundError,
                        valueProvider = { purchaseId },
                        readOnly = true,
                        label = { Text("ID") },
                        placeholder = { Text("ID") },
                    )

                    // Same tap-to-navigate pattern as the ID field, with type "VALUE".
                    FormTextField(
                        modifier = Modifier
                            .pointerInteropFilter {
                                if (it.action == MotionEvent.ACTION_DOWN) {
                                    navController.navigate(
                                        RouteBuilder.buildRoute(
                                            routeName = "purchase-event-input",
                                            mapOf("type" to "VALUE")
                                        )
                                    )
                                }
                                true
                            },
                        valueProvider = { purchaseValue },
                        readOnly = true,
                        label = { Text("Value") },
                    )

                    // The enabled rule is false while the submit result is ApiResult.Empty,
                    // otherwise true only when purchaseId is non-empty. For example, a Success
                    // result with purchaseId "123" enables the button, but purchaseId "" disables
                    // it whatever the result is. The click is logged to analytics before
                    // submitEventTracker is called, so it is recorded even if the submission then
                    // fails.
                    FormButton(
                        label = stringResource(R.string.label_submit),
                        enabled = if (submitted is ApiResult.Empty) false
                                    else if (purchaseId.isNotEmpty()) true
                                    else false,
                        fullWidth = true,
                        onClick = {
                            tracker.trackEvent(
                                eventName = "lorvalio_lpwa_tracking_click_submit",
                                params = AnalyticsEvents.createParams(
                                    "lorvalio-custom-keyboard",
                                    null
                                )
                            )
                            purchaseEventViewModel.submitEventTracker()
                        }
                    )
                }
            }

            is ApiResult.Error -> {
                // Retry calls loadPixelEvents again, so the screen returns to whatever state that
                // load emits.
                ErrorScreen(
                    navController = navController, onActionClicked = {
                        purchaseEventViewModel.loadPixelEvents()
                    }
                )
            }

            else -> {
                // The minimum height keeps the loading area at 100 scaled units even before any
                // content is measured.
                LoadingAnimation(
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 100.scaledHeight()),
                    message = stringResource(id = R.string.message_loading)
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PurchaseEventScreenPreview() {
    EverboardTheme {
    }
}
