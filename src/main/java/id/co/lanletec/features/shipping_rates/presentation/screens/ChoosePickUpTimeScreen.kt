/*
 * Builds the bottom-sheet UI for picking a courier pickup day and time slot, then confirming it
 * for an order. On first composition the screen asks OrderViewModel for its create-order logs and
 * PickUpTimeViewModel for pickup times, and then renders that load as a loading, error or success
 * state. On success it shows a courier header, a list of days each with a selection dot and a row
 * of time chips, a summary of the chosen slot and a confirm button. The day and the slot are two
 * separate values in PickUpTimeViewModel: the dot writes selectedPickUpTimeData and each chip
 * writes selectedPickUpTime, and both must be non-null before the summary appears and the button
 * is enabled. Chips get their viewmodel through koinViewModel, which returns the screen's instance
 * only while both resolve from the same ViewModelStoreOwner.
 */
package id.co.lanletec.features.shipping_rates.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import id.co.lanletec.R
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.presentation.components.Visibility as VisibilityScreen
import id.co.lanletec.core.presentation.navigation.Routes
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.PickUpTimeViewModel
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerA
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerC2
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerI2
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerI3
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerL
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerPButton
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperA
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperAEvent
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperV1
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperV2
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperW1
import id.lorvalio.everboard.presentation.components.DynamicIconScreen
import id.co.lanletec.core.presentation.components.ErrorScreen
import id.lorvalio.everboard.presentation.components.FormButton
import id.lorvalio.everboard.presentation.components.IconType
import id.lorvalio.everboard.presentation.components.LoadingAnimation
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.adaptiveDp
import id.lorvalio.everboard.utils.scaledDp
import analytics.formatRupiah
import delivery.Courier
import delivery.PickupTime
import shipping2.GetPickUpTimeParams as PickUpTimeParams
import org.koin.androidx.compose.koinViewModel

/**
 * Draws one tappable time chip whose colours depend on whether its PickupTime equals the
 * viewmodel's current selection.
 */
@Composable
fun ChipItem(
    pickUpTimeViewModel: PickUpTimeViewModel = koinViewModel(),
    data: PickupTime
) {
    // The selection is read from the viewmodel rather than held locally, so every chip recomposes
    // when any chip is tapped and at most the chips equal to the stored value are highlighted.
    val selectedChip by pickUpTimeViewModel.selectedPickUpTime.collectAsStateWithLifecycle()
    // Plain local flag; colors are derived from it only during this composition
    var isSelected = data == selectedChip
    // Selected chips use themeSwatchUpperV1 for the fill and themeSwatchLowerC2 for the text and
    // border; unselected chips use themeSwatchUpperA, themeSwatchLowerL and themeSwatchLowerI2.
    val backgroundColor =
        if (isSelected) themeSwatchUpperV1 else themeSwatchUpperA
    val textColor =
        if (isSelected) themeSwatchLowerC2 else themeSwatchLowerL
    val borderColor =
        if (isSelected) themeSwatchLowerC2 else themeSwatchLowerI2

    Box(
        modifier = Modifier
            .border(1.scaledDp(), borderColor, shape = RoundedCornerShape(16.scaledDp()))
            .background(backgroundColor, shape = RoundedCornerShape(16.scaledDp()))
            .clickable {
                isSelected = !isSelected
                // The highlight changes only after selectedPickUpTime emits a value equal to this
                // chip's data, which triggers a recomposition of the chip.
                pickUpTimeViewModel.setSelectedPickUpTime(data)
            }
            .padding(horizontal = 8.scaledDp(), vertical = 4.scaledDp())

    ) {
        // Only the text before the first " - " is shown, so "09:00 - 12:00" is shown as "09:00"; a
        // range without that separator is shown whole. The full range appears in the summary box
        // of ChoosePickUpTimeScreen.
        Text(
            text = data.timeRange.split(" - ")[0],
            style = MaterialTheme.typography.bodyMedium.copy(color = textColor)
        )
    }
}

/**
 * Lays out one day's pickup slots as chips that wrap onto new lines.
 */
@Composable
fun ChipList(chips: List<PickupTime>) {
    // Setting maxItemsInEachRow to Int.MAX_VALUE removes the count limit, so a row breaks only
    // when the next chip no longer fits the available width.
    FlowRow(
        modifier = Modifier
            .padding(8.dp),
        horizontalArrangement = Arrangement.Start, // Align items to the start
        verticalArrangement = Arrangement.Top,
        maxItemsInEachRow = Int.MAX_VALUE
    ) {
        // Each chip gets 4 scaled dp of end padding for horizontal spacing; vertical spacing comes
        // only from the chips' own size.
        chips.forEach { chip ->
            Box(
                modifier = Modifier.padding(end = 4.scaledDp())
            ) {
                // No viewmodel is passed here, so each chip resolves its own through the
                // koinViewModel default.
                ChipItem(data = chip)
            }
        }
    }
}

/**
 * The screen's inputs are the courier being booked and the addressId, which is later passed to
 * selectPickUpTime when the user confirms.
 */
@Composable
fun ChoosePickUpTimeScreen(
    modifier: Modifier = Modifier,
    pickUpTimeViewModel: PickUpTimeViewModel = koinViewModel(),
    orderViewModel: OrderViewModel = koinViewModel(),
    navController: NavController,
    courier: Courier,
    addressId: Int,
) {
    // The latest create-order log is collected here so the confirm click can pass its current
    // value to selectPickUpTime.
    val latestCreateOrderLog by orderViewModel.latestLog.collectAsStateWithLifecycle()
    val pickUpTimesState by pickUpTimeViewModel.pickUpTimes.collectAsStateWithLifecycle()
    val selectedPickUpTime by pickUpTimeViewModel.selectedPickUpTime.collectAsStateWithLifecycle()
    // This is the selected day, separate from selectedPickUpTime, which holds the chosen slot
    // inside that day.
    val selectedPickUpTimeData by
        pickUpTimeViewModel.selectedPickUpTimeData.collectAsStateWithLifecycle()

    // With the Unit key, the effect runs once each time this screen enters the composition and is
    // not restarted when courier changes. It refreshes the order logs and requests pickup times
    // for the courier's logisticId and rateId.
    LaunchedEffect(key1 = Unit, block = {
        orderViewModel.getAllCreateOrderLogs()
        pickUpTimeViewModel.loadPickUpTimes(
            PickUpTimeParams(
                courier.logisticId,
                courier.rateId
            )
        )
    })

    // The height is fixed to the screen height divided by 1.7; for example, 800 dp becomes about
    // 470.6 dp. The weighted list below shares whatever space the header, summary and button
    // leave.
    KeyboardScaffold(
        modifier = modifier
            .height((LocalConfiguration.current.screenHeightDp / 1.7).dp),
        topBar = {
            KeyboardTopBarScreen(
                title = {
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The back icon only navigates up and leaves the current selection in
                            // the viewmodel unchanged.
                            DynamicIconScreen(
                                scale = 1f,
                                iconType = IconType.Back,
                                usePadding = false,
                                useBackground = false,
                                usePressEffect = true,
                                onPress = {
                                    navController.navigateUp()
                                }
                            )

                        }

                        // Opens the AddPickRequest route on top of this screen without popping
                        // anything.
                        TextButton(
                            colors = ButtonColors(
                                contentColor = themeSwatchLowerPButton,
                                disabledContentColor = themeSwatchLowerPButton,
                                containerColor = themeSwatchUpperAEvent,
                                disabledContainerColor = themeSwatchUpperAEvent
                            ),
                            onClick = { navController.navigate(Routes.AddPickRequest) }
                        ) {
                            Text(text = "Pick up")
                        }
                        Spacer(modifier = Modifier.width(8.dp))
                        // Deletes the order through OrderViewModel and then goes to the shipping
                        // list, using the same back-stack handling as a successful confirmation.
                        TextButton(
                            colors = ButtonColors(
                                contentColor = themeSwatchLowerPButton,
                                disabledContentColor = themeSwatchLowerPButton,
                                containerColor = themeSwatchUpperAEvent,
                                disabledContainerColor = themeSwatchUpperAEvent
                            ),
                            onClick = {
                                orderViewModel.deleteOrder()
                                navController.navigate(Routes.OrderShippingList) {
                                    // Because inclusive is false, every destination above
                                    // PricingScreen is removed while PricingScreen itself stays,
                                    // so back from the shipping list returns there.
                                    popUpTo(Routes.PricingScreen) {
                                        inclusive = false
                                    }
                                }
                            }
                        ) {
                            Text(text = "Detail Paket")
                        }
                    }
                },
                trailingContent = {},
                backgroundColor = themeSwatchUpperW1
            )
        },
        content = {
            val s = pickUpTimesState
            when (s) {
                is ApiResult.Error -> ErrorScreen(
                    navController = navController,
                    onActionClicked = {
                        pickUpTimeViewModel.loadPickUpTimes(PickUpTimeParams(courier.logisticId, courier.rateId))
                    }
                )

                is ApiResult.Success -> {
                    // These are the days returned by the successful load; each item has a dayName
                    // and its own pickupTimes list.
                    val datas = s.data
                    Column {
                        // The header row repeats the courier's logo, name, estimate and price so
                        // the user can see which rate the pickup belongs to.
                        Row(
                            modifier = Modifier
                                .background(themeSwatchUpperA)
                                .padding(horizontal = 8.adaptiveDp(), vertical = 8.scaledDp()),
                            horizontalArrangement = Arrangement.spacedBy(8.scaledDp()),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AsyncImage(
                                model = courier.logo,
                                contentDescription = "",
                                modifier = Modifier
                                    .size(
                                        40.scaledDp()
                                    )
                            )
                            // With weight(1f) the name column takes the leftover width, which
                            // pushes the price text to the row's end.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                            ) {
                                Text(
                                    text = courier.name,
                                    style = MaterialTheme.typography.bodyLarge.copy(
                                        color = themeSwatchLowerA,
                                        fontWeight = FontWeight.Bold
                                    )
                                )
                                // The estimation string resource is formatted with
                                // courier.estimation as its argument.
                                Text(
                                    text = stringResource(
                                        R.string.estimation,
                                        courier.estimation
                                    ),
                                    style = MaterialTheme.typography.bodyMedium.copy(
                                        color = themeSwatchLowerA
                                    )
                                )
                            }
                            // The price is formatted as rupiah by formatRupiah.
                            Text(
                                text = formatRupiah(courier.price),
                                style = MaterialTheme.typography.bodyLarge.copy(
                                    color = themeSwatchLowerA
                                )
                            )
                        }
                        // weight(1f) makes the list take only the height left inside the
                        // fixed-height column, so the summary and button below remain on screen
                        // while the days scroll.
                        LazyColumn(
                            modifier = Modifier
                                .weight(1f),
                            contentPadding = PaddingValues(8.dp),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            // No key is given, so list items are identified by position.
                            items(datas) { data ->
                                Column(
                                    modifier = Modifier
                                        .padding(horizontal = 8.dp, vertical = 8.dp)
                                ) {
                                    Row(
                                        modifier = Modifier
                                            .fillMaxWidth(),
                                        horizontalArrangement = Arrangement.SpaceBetween,
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // A day's name and dot turn themeSwatchLowerC2 when that
                                        // day equals the selected day.
                                        Text(
                                            text = data.dayName,
                                            color = if (selectedPickUpTimeData == data) themeSwatchLowerC2 else themeSwatchLowerL,
                                            style = MaterialTheme.typography.bodyLarge.copy(
                                                fontWeight = FontWeight.Bold
                                            )
                                        )
                                        // The clickable modifier comes after padding(2.dp), so it
                                        // applies to the 6 dp area inside the 10 dp circle.
                                        Box(
                                            modifier = Modifier
                                                .size(10.dp)
                                                .clip(CircleShape)
                                                .background(
                                                    color = if (selectedPickUpTimeData == data) themeSwatchLowerC2 else themeSwatchLowerA
                                                )
                                                .padding(2.dp)
                                                .clickable {
                                                    // Selecting a day only stores it; the chip selection
                                                    // is kept separately, and this code does not link
                                                    // the chosen chip to the chosen day.
                                                    pickUpTimeViewModel.setSelectedPickUpTimeData(
                                                        data
                                                    )
                                                },
                                        )
                                    }
                                    Spacer(modifier = Modifier.height(8.dp))
                                    // Each day renders its own chips, and all of them write to the
                                    // same single selectedPickUpTime.
                                    ChipList(chips = data.pickupTimes)
                                }
                            }
                        }
                        // The summary is shown only when both a day and a slot are chosen, which
                        // is the same condition that enables the confirm button.
                        VisibilityScreen(visible = {
                            selectedPickUpTime != null && selectedPickUpTimeData != null
                        }) {
                            Box(
                                modifier = Modifier
                                    .clip(RoundedCornerShape(25))
                                    .border(
                                        width = 1.dp,
                                        color = themeSwatchLowerI3,
                                        shape = RoundedCornerShape(25)
                                    )
                                    .background(
                                        color = themeSwatchUpperV2
                                    )
                                    .fillMaxWidth()
                                    .padding(8.dp)
                            ) {

                                // The full time range is shown here, unlike the chip label;
                                // orEmpty turns a null selection into an empty string.
                                Text(
                                    text = selectedPickUpTime?.timeRange.orEmpty(),
                                    style = MaterialTheme.typography.bodyMedium.copy(
                                        fontWeight = FontWeight.Bold,
                                        color = themeSwatchLowerC2
                                    )
                                )
                            }
                        }
                        // On click, selectPickUpTime receives the address and the latest
                        // create-order log. Failures go to OrderViewModel.processApiError. On
                        // success the order logs are reloaded and the app navigates to the
                        // shipping list.
                        FormButton(
                            text = stringResource(R.string.label_choose),
                            enabled = selectedPickUpTime != null && selectedPickUpTimeData != null,
                            fullWidth = true,
                            onClick = {
                                pickUpTimeViewModel.selectPickUpTime(
                                    addressId = addressId,
                                    createOrderLog = latestCreateOrderLog,
                                    onFailure = { error ->
                                        orderViewModel.processApiError(error)
                                    },
                                    onSuccess = {
                                        orderViewModel.getAllCreateOrderLogs()
                                        navController.navigate(Routes.OrderShippingList) {
                                            // As with the Detail Paket button, destinations above
                                            // PricingScreen are removed and PricingScreen is kept
                                            // on the back stack.
                                            popUpTo(Routes.PricingScreen) {
                                                inclusive = false
                                            }
                                        }
                                    }
                                )
                            }
                        )
                    }
                }

                else -> {
                    // This branch covers every state that is neither Error nor Success, including
                    // the state before the first result arrives. Its height is capped at 256
                    // adaptive dp.
                    LoadingAnimation(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 256.adaptiveDp()),
                        message = stringResource(R.string.message_loading)
                    )
                }

            }
        }
    )

}
