/*
 * Draws a bordered, rounded card for an order's price summary, and shows a cashback badge with the
 * amount formatted as Rupiah only when the total cashback is above zero.
 */
package id.co.lanletec.features.order.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import analytics.formatRupiah

import id.co.lanletec.core.presentation.components.Visibility

import app.courier.SummaryPriceOrder

@Composable
private fun SummaryItemCard(
  modifier: Modifier = Modifier,
  summaryPriceOrder: SummaryPriceOrder
) {
  // RoundedCornerShape(8) takes a percentage, so both background and border use corners at 8
  // percent of the shape's size.
  Column(
    modifier = modifier
      .fillMaxWidth()
      .background(
        color = Color.Transparent,
        shape = RoundedCornerShape(8)
      )
      .border(
        width = 1.dp,
        color = Color(0xFF10C2EB),
        shape = RoundedCornerShape(8)
      )
  ) {
    Column(
      modifier = Modifier.fillMaxWidth()
    ) {
      // Cashback badge, shown only when the order earns cashback
      Visibility(
        visible = remember(summaryPriceOrder) { { summaryPriceOrder.totalCashback > 0 } }
      ) {
        // Zero or negative cashback never reaches here.
        CashbackLabel(formatRupiah(summaryPriceOrder.totalCashback))
      }
    }
  }
}
