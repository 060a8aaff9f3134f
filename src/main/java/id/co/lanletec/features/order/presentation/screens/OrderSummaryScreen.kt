/*
 * Renders an order summary screen. It reads the order summary and the shipment result from
 * OrderViewModel as lifecycle-aware state, asks the view model for the summary once when the
 * screen first composes, and shows the content only after a summary is present. The helper
 * composables build small label cards for the shipment and COD type, and a price breakdown card
 * with one layout for regular orders and another for COD orders. SummaryItemText draws every title
 * and amount row, and CashbackLabel draws a separate cashback strip.
 */
package id.co.lanletec.features.order.presentation.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import id.co.lanletec.R
import id.co.lanletec.core.presentation.components.Visibility
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.DimenHelper
import analytics.CurrencyFormatter
import app.courier.SummaryPriceOrder
import org.koin.androidx.compose.koinViewModel

@Composable
fun OrderSummaryScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    orderViewModel: OrderViewModel = koinViewModel()
) {
    // The State object is kept, not only its value, so it can be passed down to
    // OrderSummaryScreenContent. Reading it through the delegate below makes this composable
    // recompose when the summary changes.
    val summaryOrderState = orderViewModel.summaryOrder.collectAsStateWithLifecycle()
    val summaryOrder by summaryOrderState
    // The shipment result is collected here only to be handed to the content; this composable
    // never reads its value.
    val createShipmentState = orderViewModel.shipmentResult.collectAsStateWithLifecycle()

    // Keying on Unit runs getSummary once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        orderViewModel.getSummary()
    }

    KeyboardScaffold(
        modifier = modifier,
        topBar = {
            KeyboardTopBarScreen(
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        // A null contentDescription gives the back icon no accessibility label of
                        // its own.
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                title = {},
                backgroundColor = EverboardTheme.themeSwatchUpperW1
            )
        },
        content = {
            Visibility(
                visible = { summaryOrder != null },
                content = {
                    OrderSummaryScreenContent(Modifier, navController, orderViewModel, summaryOrderState, createShipmentState)
                }
            )
        }
    )
}

/**
 * Renders a label only when cod is true. Only the exact string "COD_CUSTOM" selects the custom
 * label. Any other codType, including "COD_ITEM" or an empty string, falls to the item label.
 */
@Composable
fun CodTypeCard(cod: Boolean, codType: String) {
    Visibility(
        visible = { cod },
        content = {
            LabelCard(label = stringResource(
                if (codType == "COD_CUSTOM")
                    R.string.label_cod_custom
                else
                    R.string.label_cod_item
            ))
        }
    )
}

/**
 * Builds a "<mode> - <payment>" label. For example, shipmentType "PICKUP" with cod false gives the
 * pickup string, " - ", then the regular string. Any shipmentType other than the exact,
 * case-sensitive "PICKUP" shows the drop-off label.
 */
@Composable
fun ShipmentTypeCard(cod: Boolean, shipmentType: String) {
    LabelCard(label = "${
        stringResource(
            when (shipmentType) {
                "PICKUP" -> R.string.label_pickup
                else -> R.string.label_dropoff
            }
        )
    } - ${
        stringResource(
            when (cod) {
                true -> R.string.label_cod
                else -> R.string.label_regular
            }
        )
    }")
}

/**
 * A compact badge card. RoundedCornerShape with an Int argument takes the corner radius as a
 * percent of the card's size, not in dp.
 */
@Composable
fun LabelCard(label: String) {
    Card(
        modifier = Modifier.padding(DimenHelper.dp(8)),
        shape = RoundedCornerShape(8),
        colors = CardDefaults.cardColors(
            containerColor = EverboardTheme.themeSwatchLowerC,
            contentColor = EverboardTheme.themeSwatchLowerC1
        )
    ) {
        Row(
            modifier = Modifier.padding(horizontal = DimenHelper.dp(6), vertical = DimenHelper.dpHeight(6)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = EverboardTheme.themeSwatchLowerC1,
                    fontWeight = FontWeight.Bold
                ),
            )
        }
    }
}

/**
 * The price breakdown card. isCod picks between a short regular layout and a longer COD layout,
 * and codType only affects where the insurance row appears in the COD layout. Every amount is
 * formatted through CurrencyFormatter.formatRupiah.
 */
@Composable
fun SummaryItemCard(isCod: Boolean, codType: String, summaryPriceOrder: SummaryPriceOrder) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DimenHelper.dp(4)),
        colors = CardDefaults.cardColors(
            containerColor = EverboardTheme.themeSwatchLowerA
        ),
        border = BorderStroke(
            width = 0.5.dp,
            color = EverboardTheme.themeSwatchLowerA
        )
    ) {
        Column(
            modifier = Modifier.padding(horizontal = DimenHelper.dp(8), vertical = DimenHelper.dpHeight(6)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.label_detail),
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = EverboardTheme.themeSwatchLowerI,
                    fontWeight = FontWeight.Bold
                ),
                textAlign = TextAlign.Start
            )

            // Regular layout: shipment subtotal, optional insurance, cashback, then the total, all
            // shown as positive amounts.
            if (!isCod) {
                SummaryItemText(stringResource(R.string.subtotal_shipment), CurrencyFormatter.formatRupiah(summaryPriceOrder.subtotalShipment))
                // The insurance row is left out when the insurance subtotal is zero or less.
                if (summaryPriceOrder.subtotalInsurance > 0) SummaryItemText(stringResource(R.string.subtotal_insurance), CurrencyFormatter.formatRupiah(summaryPriceOrder.subtotalInsurance))

                Visibility(
                    visible = { summaryPriceOrder != null },
                    content = {
                        SummaryItemText(stringResource(R.string.total_cashback), CurrencyFormatter.formatRupiah(summaryPriceOrder.totalCashback))
                    }
                )

                // The total is taken directly from summaryPriceOrder and is not summed from the
                // rows above.
                SummaryItemText(stringResource(R.string.total), CurrencyFormatter.formatRupiah(summaryPriceOrder.total))
            } else {
                // The COD layout has two parts. Above the divider are the amounts that make up the
                // COD total; below it are the deductions that lead to the disbursement.
                SummaryItemText(stringResource(R.string.subtotal_shipment), CurrencyFormatter.formatRupiah(summaryPriceOrder.subtotalShipment))

                // Insurance is listed here as a positive charge only for "COD_ITEM", and later as
                // a deduction only for "COD_CUSTOM". Any other codType shows no insurance row. For
                // example, subtotalInsurance 5000 with "COD_ITEM" shows 5000 here, while
                // "COD_CUSTOM" shows the negated value further down.
                if (summaryPriceOrder.subtotalInsurance > 0 && codType == "COD_ITEM")
                    SummaryItemText(stringResource(R.string.subtotal_insurance_cod), CurrencyFormatter.formatRupiah(summaryPriceOrder.subtotalInsurance))


                SummaryItemText(stringResource(R.string.subtotal_product), CurrencyFormatter.formatRupiah(summaryPriceOrder.subtotalProduct))

                // Separates the COD total's components from the bold total and its deductions.
                Divider(modifier = Modifier.padding(vertical = DimenHelper.dpHeight(8)), thickness = DimenHelper.dpHeight(1), color = EverboardTheme.themeSwatchLowerM)

                // Bold weight marks this as a running total rather than a line item.
                SummaryItemText(stringResource(R.string.total_cod), CurrencyFormatter.formatRupiah(summaryPriceOrder.totalCod), FontWeight.Bold)

                // Deductions from the COD total are shown as negative amounts
                SummaryItemText(stringResource(R.string.courier_price), CurrencyFormatter.formatRupiah(-summaryPriceOrder.courierPrice))

                if (summaryPriceOrder.subtotalInsurance > 0 && codType == "COD_CUSTOM")
                    SummaryItemText(stringResource(R.string.subtotal_insurance_cod_final), CurrencyFormatter.formatRupiah(-summaryPriceOrder.subtotalInsurance))

                // The COD fee is shown before tax, and its tax gets a separate negated row below,
                // so neither is counted twice.
                SummaryItemText(stringResource(R.string.cod_price), CurrencyFormatter.formatRupiah(-summaryPriceOrder.codFeeWithoutTax))

                SummaryItemText(stringResource(R.string.tax_cod), CurrencyFormatter.formatRupiah(-summaryPriceOrder.codTax))

                Visibility(
                    visible = { summaryPriceOrder != null },
                    content = {
                        SummaryItemText(stringResource(R.string.total_cashback), CurrencyFormatter.formatRupiah(summaryPriceOrder.totalCashback))
                    }
                )

                // Closes the deduction list before the final amount.
                Divider(modifier = Modifier.padding(vertical = DimenHelper.dpHeight(8)), thickness = DimenHelper.dpHeight(1), color = EverboardTheme.themeSwatchLowerM)

                // The disbursement is read directly from summaryPriceOrder. This card does not
                // compute it from the negated rows above.
                SummaryItemText(stringResource(R.string.total_disbursement), CurrencyFormatter.formatRupiah(summaryPriceOrder.totalDisbursement), FontWeight.Bold)
            }
        }
    }
}

/**
 * Draws a cashback strip with an icon, a fixed label and the given amount. The amount is passed in
 * as an already formatted string and shown as is.
 */
@Composable
fun CashbackLabel(cashback: String) {
    Card(
        modifier = Modifier
            .padding(top = DimenHelper.dpHeight(6)),
        colors = CardDefaults.cardColors(
            containerColor = EverboardTheme.themeSwatchLowerE,
            contentColor = EverboardTheme.themeSwatchLowerC2
        )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = DimenHelper.dp(6)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_cashback),
                contentDescription = "Icon cashback",
                modifier = Modifier.size(DimenHelper.dp(16)),
                tint = EverboardTheme.themeSwatchLowerC2
            )

            // Leaves a fixed gap between the icon and the label.
            Spacer(modifier = Modifier.width(DimenHelper.dp(8)))

            Text(
                text = stringResource(R.string.total_cashback),
                style = MaterialTheme.typography.bodySmall.copy(
                    color = EverboardTheme.themeSwatchLowerC2,
                    fontWeight = FontWeight.Bold
                ),
                textAlign = TextAlign.Start
            )

            // A weight of 1f takes all remaining row width, which pushes the amount to the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = cashback,
                style = MaterialTheme.typography.bodySmall.copy(
                    color = EverboardTheme.themeSwatchLowerC2,
                    fontWeight = FontWeight.Bold
                ),
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Draws one breakdown line with the title on the left and the amount on the right, spread by
 * SpaceBetween. The fontWeight argument applies to both texts. It defaults to Normal, and the COD
 * totals pass Bold.
 */
@Composable
fun SummaryItemText(title: String, text: String, fontWeight: FontWeight = FontWeight.Normal) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            title,
            style = MaterialTheme.typography.bodySmall.copy(
                color = EverboardTheme.themeSwatchLowerM,
                fontWeight = fontWeight
            ),
            textAlign = TextAlign.Start
        )

        // End alignment keeps the amount flush right when it wraps to a second line.
        Text(
            text,
            style = MaterialTheme.typography.bodySmall.copy(
                color = EverboardTheme.themeSwatchLowerM,
                fontWeight = fontWeight
            ),
            textAlign = TextAlign.End
        )
    }
}
