/*
 * Renders the courier rate picker: a horizontal pager with one page per courier service, where
 * each page is a lazy list of that service's couriers. Each row shows a logo, name, estimate,
 * cashback, price and an optional score strip. A single remembered selection is shared by every
 * page, and a per-row custom COD check decides whether a courier can be tapped. Choosing a courier
 * updates that local selection and hands the courier to the caller through onContentSelected.
 * CourierRateItem and CashbackItem are the sub-blocks each row uses below and inside its header.
 */
package id.co.lanletec.features.shipping_rates.presentation.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

import analytics.currency
import id.co.lanletec.core.presentation.components.Visibility
import id.lorvalio.everboard.core.presentation.theme.AccentColor
import id.lorvalio.everboard.core.presentation.theme.AppTheme
import id.lorvalio.everboard.core.presentation.theme.BackgroundColor
import id.lorvalio.everboard.core.presentation.theme.BorderColor
import id.lorvalio.everboard.core.presentation.theme.CashbackColor
import id.lorvalio.everboard.core.presentation.theme.DisabledBackgroundColor
import id.lorvalio.everboard.core.presentation.theme.DisabledCashbackColor
import id.lorvalio.everboard.core.presentation.theme.DisabledTextColor
import id.lorvalio.everboard.core.presentation.theme.RatingColor
import id.lorvalio.everboard.core.presentation.theme.SurfaceColor
import id.lorvalio.everboard.core.presentation.theme.TextColor
import id.lorvalio.everboard.utils.adaptiveDp
import id.lorvalio.everboard.utils.condition
import id.lorvalio.everboard.utils.scaledDp

import delivery.Courier
import delivery.CourierService
import app.courier.CreateOrderLog

import id.co.lanletec.R

/**
 * The page count comes from pagerState, which by default is built from courierServices.size, so
 * every page index the pager supplies must be a valid index into courierServices. addressId and
 * latestCreateOrderLog only feed the disabled check, and with the default addressId of 0 no
 * courier is ever disabled.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TabContent(
    modifier: Modifier = Modifier,
    courierServices: List<CourierService> = emptyList(),
    pagerState: PagerState = rememberPagerState { courierServices.size },
    addressId: Int = 0,
    latestCreateOrderLog: CreateOrderLog? = CreateOrderLog(),
    onContentSelected: (Courier) -> Unit
) {
    // Held once for the whole pager rather than per page, so picking a courier on one tab replaces
    // the selection shown on every other tab. It starts as null, so nothing is selected at first,
    // and it is lost if TabContent leaves composition.
    var selectedCourier by remember { mutableStateOf<Courier?>(null) }

    HorizontalPager(
        state = pagerState,
        modifier = modifier.background(BackgroundColor)
    ) { page ->
        val couriers = courierServices[page].couriers
        LazyColumn(
            modifier = Modifier.condition(couriers.size > 4) {
                height(280.scaledDp())
            }
        ) {
            // Each row is disabled only if three checks hold: addressId is positive, the latest
            // order log's codType is exactly COD_CUSTOM, and either codValue is under 1,000 or COD
            // is unavailable. Example: addressId 5, COD_CUSTOM and codValue 800 gives a disabled
            // row. codValue 1,500 with COD available stays enabled. A null log makes the safe call
            // yield null, which never equals the string, so the row stays enabled.
            items(couriers.size) { index ->
                val courier = couriers[index]

                // Custom COD orders can't use couriers below the COD value or without COD support
                val isDisabled = addressId > 0 &&
                        latestCreateOrderLog?.codType == "COD_CUSTOM" &&
                        ((courier.codValue < 1_000) || !courier.isCodAvailable)

                // Disabled rows swap both background and text colours, and the same containerColor
                // is reused for the radio circle so it matches its row.
                val containerColor =
                    if (isDisabled) DisabledBackgroundColor
                    else SurfaceColor

                val textColor =
                    if (isDisabled) DisabledTextColor
                    else TextColor


                // The whole row is clickable, and the radio circle below repeats the same guarded
                // handler, so tapping either one selects the courier. Both ignore taps on a
                // disabled row.
                Column(
                    modifier = Modifier
                        .background(containerColor)
                        .padding(
                            vertical = 8.adaptiveDp(),
                            horizontal = 8.scaledDp()
                        )
                        .clickable {
                            if (!isDisabled) {
                                // The remembered selection drives the radio border, while the
                                // callback passes the chosen courier upward. Nothing from the
                                // caller is read back into selectedCourier.
                                selectedCourier = courier
                                onContentSelected(courier)
                            }
                        },
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.adaptiveDp()),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // RoundedCornerShape(100) rounds every corner fully, making a circle.
                        // Depending on whether selectedCourier equals this courier, condition
                        // picks between a thin 0.6 dp BorderColor ring and a 4 dp AccentColor
                        // ring. The comparison uses == and so relies on Courier's equals.
                        Box(
                            modifier = Modifier
                                .background(containerColor)
                                .size(16.scaledDp())
                                .clip(RoundedCornerShape(100))
                                .condition(
                                    selectedCourier == courier,
                                    {
                                        border(
                                            width = 0.6.dp,
                                            color = BorderColor,
                                            shape = RoundedCornerShape(100)
                                        )
                                    },
                                    {
                                        border(
                                            width = 4.dp,
                                            color = AccentColor,
                                            shape = RoundedCornerShape(100)
                                        )
                                    }
                                )
                                .clickable {
                                    if (!isDisabled) {
                                        selectedCourier = courier
                                        onContentSelected(courier)
                                    }
                                }
                        )

                        // Disabled couriers show their logo in grayscale
                        AsyncImage(
                            modifier = Modifier.size(40.adaptiveDp()),
                            model = courier.logoUrl,
                            contentDescription = "",
                            colorFilter = if (isDisabled) ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) }) else null
                        )

                        // weight(1f) gives the text column all the width left over from the radio
                        // circle, logo and price, keeping the price at the row's end.
                        Column(
                            modifier = Modifier.weight(1f)
                        ) {
                            Text(
                                text = courier.name,
                                style = MaterialTheme.typography.bodyMedium.copy(
                                    color = textColor,
                                    fontWeight = FontWeight.Bold
                                )
                            )

                            // The estimation value is passed as the format argument of the
                            // R.string.estimation resource.
                            Text(
                                text = stringResource(
                                    R.string.estimation,
                                    courier.estimation
                                ),
                                style = MaterialTheme.typography.bodySmall.copy(
                                    color = textColor
                                )
                            )

                            // The cashback pill receives the row's disabled flag, so it switches
                            // to the disabled palette instead of disappearing.
                            CashbackItem(
                                cashback = courier.cashback,
                                isDisabled = isDisabled
                            )
                        }

                        Text(
                            text = courier.price.currency(),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = textColor
                            )
                        )
                    }

                    // The score strip sits below the header row, inside the same clickable Column,
                    // so tapping it also selects the courier.
                    CourierRateItem(
                        courier = courier
                    )

                    // A divider closes each courier's block, including the last one on the page.
                    HorizontalDivider(
                        color = BorderColor,
                        thickness = 0.5.dp,
                    )
                }
            }
        }
    }
}

/**
 * Shows a courier's good and bad scores side by side on a card with fixed colours. The check that
 * both goodScore and badScore are above zero is passed as the visibility condition, so a courier
 * with either score at zero gets no strip.
 */
@Composable
fun CourierRateItem(
    courier: Courier,
) {
    Visibility(
        visible = {
            courier.goodScore > 0 && courier.badScore > 0
        }
    ) {
        // Bottom padding keeps the card clear of the divider that follows in TabContent.
        Box(
            modifier = Modifier
                .padding(
                    bottom = 8.scaledDp()
                )
        ) {
            Card(
                shape = RoundedCornerShape(16),
                colors = CardDefaults.cardColors(
                    containerColor = DisabledBackgroundColor,
                    contentColor = RatingColor,
                )
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceAround
                ) {
                    // isSuccessRate is true for goodScore here and false for badScore in the
                    // second label.
                    CourierScoreLabel(
                        isSuccessRate = true,
                        score = courier.goodScore,
                        color = RatingColor
                    )

                    Text(
                        style = MaterialTheme.typography.bodySmall.copy(
                            color = RatingColor
                        ),
                        text = " | ",
                        textAlign = TextAlign.Center
                    )

                    CourierScoreLabel(
                        isSuccessRate = false,
                        score = courier.badScore,
                        color = RatingColor
                    )
                }
            }
        }
    }
}

/**
 * Shows a cashback pill gated on cashback being above zero. Card, content and text colours switch
 * to the disabled palette when isDisabled is set. The caller's modifier goes on the Card, not on
 * the padded Box around it.
 */
@Composable
fun CashbackItem(
    modifier: Modifier = Modifier,
    cashback: Int,
    isDisabled: Boolean
) {
    Visibility(visible = { cashback > 0 }) {
        Box(
            modifier = Modifier.padding(
                bottom = 8.scaledDp()
            )
        ) {
            Card(
                modifier = modifier,
                shape = RoundedCornerShape(16),
                colors = CardDefaults.cardColors(
                    containerColor = if (isDisabled) DisabledCashbackColor else CashbackColor,
                    contentColor = if (isDisabled) DisabledTextColor else AccentColor,
                )
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(horizontal = 6.adaptiveDp())
                ) {
                    // The resource label and the amount formatted by currency() are joined with a
                    // single space.
                    Text(
                        text = stringResource(
                            R.string.label_cashback
                        ) + " ${cashback.currency()}",
                        style = MaterialTheme.typography.bodySmall.copy(
                            color = if (isDisabled) DisabledTextColor else AccentColor
                        )
                    )
                }
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun TabContentScreenPreview() {
    AppTheme {

    }
}
