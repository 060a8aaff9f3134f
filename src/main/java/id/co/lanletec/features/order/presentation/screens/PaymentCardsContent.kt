/*
 * Renders one CodTypeItemCard per detail of the summary order and passes the navigation controller
 * through to each.
 */
package id.co.lanletec.features.order.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.courier.SummaryOrder
import id.co.lanletec.features.order.presentation.components.CodTypeItemCard

@Composable
internal fun PaymentCardsContent(
    navController: NavController,
    summaryOrder: State<SummaryOrder?>,
) {
    val details = summaryOrder.value!!.details
    for (detail in details) {
        val address = detail.address
        // Details without an address or a catalog are skipped, so three details with one null
        // catalog give two cards, and an empty list gives none.
        if (address != null && detail.catalog != null) {
            CodTypeItemCard(navController, address, detail.catalog)
        }
    }
}
