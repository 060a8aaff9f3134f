/*
 * Shows the progress of a customer-data sync and drives it from two view-model flows: the sync
 * status picks which branch is drawn, and the completed flag decides when to leave. An empty
 * status plays an endless progress loop. A success status starts the sync once and waits for
 * completion. An error shows a failure view, and any other status offers a retry button. Every
 * progress branch draws through SyncSection from one fraction held in this screen, and completion
 * calls markSyncDone before onSyncFinished.
 */
package id.co.lanletec.features.crm_label.presentation.screens

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.foundation.shape.RoundedCornerShape

import id.co.lanletec.R
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.crm_label.presentation.components.EmptyDataComponent
import id.co.lanletec.features.crm_label.presentation.components.LabelSyncFailed
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelSyncDataCustomerViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchLowerA
import id.lorvalio.everboard.core.presentation.theme.getThemeSwatchLowerK2
import id.lorvalio.everboard.utils.dpSize
import id.lorvalio.everboard.utils.dpWidth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.compose.koinViewModel

@Composable
fun LabelSyncDataCustomerScreen(
    modifier: Modifier = Modifier,
    viewModel: LabelSyncDataCustomerViewModel = koinViewModel(),
    onSyncFinished: () -> Unit
) {
    // Both flows are collected with lifecycle awareness, so collection pauses while the screen is
    // below the started state, and each new value recomposes the branch choice below.
    val syncCompleted = viewModel.syncCompleted.collectAsStateWithLifecycle()
    val syncStatus = viewModel.syncStatus.collectAsStateWithLifecycle()
    // currentProgress is the only value SyncSection reads. Only the animation in the empty branch
    // writes it, so in any other branch the bar keeps whatever fraction was last written.
    val currentProgress = remember { mutableFloatStateOf(0f) }

    // The Animatable starts from currentProgress, which is 0 on first composition. It is
    // remembered so its animated value survives recompositions while its frames are copied into
    // currentProgress.
    val rotation = remember { Animatable(currentProgress.value) }

    Box(
        modifier = modifier.fillMaxWidth(),
    ) {
        when(syncStatus.value) {
            is ApiResult.Empty -> {
                // Keyed on Unit, this effect starts when the branch enters composition and is
                // cancelled when the status moves to another branch, which stops the loop. The
                // target is read once at launch. From a start of 0, each 5000 ms cycle runs from 0
                // to 0.2, and Restart snaps back to the start, so the bar stays between 0% and
                // 20%.
                LaunchedEffect(Unit) {
                    // Keeps advancing the progress while the sync is running
                    rotation.animateTo(
                        targetValue = currentProgress.value + 0.2f,
                        animationSpec = infiniteRepeatable(
                            animation = tween(
                                durationMillis = 5000,
                                easing = LinearEasing,
                            ),
                            repeatMode = RepeatMode.Restart,
                        )
                    ) {
                        // This block runs on every animation frame and shows the animated value.
                        currentProgress.value = value
                    }
                }
                SyncSection(
                    currentProgress.value
                )
            }
            is ApiResult.Error -> {
                LabelSyncFailed()
            }
            is ApiResult.Success -> {
                // The Unit key makes startSync run once per entry into the success branch, not
                // again on the recomposition caused by syncCompleted changing.
                LaunchedEffect(Unit) {
                    viewModel.startSync()
                }
                // Once the completed flag is true, this effect replaces the progress section. It
                // marks the sync done and only then calls onSyncFinished, once per entry into this
                // state.
                if (syncCompleted.value) {
                    LaunchedEffect(Unit) {
                        viewModel.markSyncDone()
                        onSyncFinished()
                    }
                } else {
                    // While waiting, no animation runs here, so the bar shows the fraction frozen
                    // from the empty-branch loop, or 0 if the status went straight to success.
                    SyncSection(
                        currentProgress.value
                    )
                }
            }
            else -> {
                // Any status not matched above lands here. The button runs retry in a coroutine on
                // the main dispatcher, and any status the view model emits afterwards recomposes
                // the choice above.
                EmptyDataComponent(
                    title = stringResource(id = R.string.data_not_found),
                    subTitle = stringResource(R.string.phone_customer_empty),
                    action = {
                        Button(
                            onClick = {
                                CoroutineScope(Dispatchers.Main).launch {
                                    viewModel.retry()
                                }
                            },
                            shape = RoundedCornerShape(8),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = getThemeSwatchLowerA(),
                                contentColor = Color.White,
                            )
                        ) {
                            Text(text = stringResource(R.string.sync_again), color = Color.White)
                        }
                    }
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun EmptyDataCustomerLabelScreenPreview() {
    // The theme wrapper lets the theme swatch colors used by the screen resolve in the preview.
    EverboardTheme {
        LabelSyncDataCustomerScreen(
            viewModel = koinViewModel(),
            onSyncFinished = {}
        )
    }
}

/**
 * Lays out a row of three icons, a fetching-data label and a linear bar, centred in a column at
 * least 256 scaled units tall. Sizes go through dpSize and dpWidth rather than plain dp values.
 */
@Composable
fun SyncSection(currentProgress: Float) {
    Column(
        modifier = Modifier
            .defaultMinSize(minHeight = dpSize(256))
            .fillMaxWidth()
            .padding(
                horizontal = dpWidth(16),
                vertical = dpSize(16)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_round_people_outline),
                contentDescription = "",
                modifier = Modifier
                    .size(dpSize(32)),
                tint = getThemeSwatchLowerA()
            )
            Spacer(
                modifier = Modifier.width(dpWidth(24))
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_sync_alt_grey),
                contentDescription = "",
                modifier = Modifier
                    .size(dpSize(16)),
            )
            Spacer(
                modifier = Modifier.width(dpWidth(24))
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_dns),
                contentDescription = "",
                modifier = Modifier
                    .size(dpSize(32)),
                tint = getThemeSwatchLowerA()
            )
        }
        Spacer(
            Modifier.height(dpSize(12))
        )
        Text(
            text = stringResource(id = R.string.fetching_data),
            style = MaterialTheme.typography.bodyMedium.copy(
                color = getThemeSwatchLowerK2(),
                fontWeight = FontWeight(400)
            )
        )
        Spacer(
            Modifier.height(dpSize(6))
        )
        // The fraction is passed straight through. LinearProgressIndicator treats 0 as empty and 1
        // as full, so the empty-branch loop fills at most a fifth of the bar.
        LinearProgressIndicator(
            progress = currentProgress,
            color = getThemeSwatchLowerA()
        )
    }
}
