/*
 * Sends the current summary order to the view model as a shipment request and picks the request
 * type and mapping from its cod fields.
 */
package id.co.lanletec.features.order.presentation.screens

import androidx.compose.runtime.State
import app.courier.SummaryOrder
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import app.mapper3.toOrder
import app.mapper3.toOrderDto

internal class CreateShipmentAction(
    private val orderViewModel: OrderViewModel,
    private val summaryOrder: State<SummaryOrder?>,
) : () -> Unit {
    override fun invoke() {
        val summaryOrder = summaryOrder.value!!
        // Custom COD orders use the dedicated COD shipment request
        if (summaryOrder.cod && summaryOrder.codType == "COD_CUSTOM") {
            // With cod true and codType "COD_CUSTOM", the order is mapped with toOrder and goes
            // here; cod true with any other codType, or cod false, goes to createShipment through
            // toOrderDto.
            orderViewModel.createShipmentCod(this.summaryOrder.value!!.toOrder())
        } else {
            orderViewModel.createShipment(this.summaryOrder.value!!.toOrderDto())
        }
    }
}
