/*
 * Callback wrapper that clears the view model's shipment result when invoked and holds no state of
 * its own.
 */
package id.co.lanletec.features.order.presentation.screens

import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel

internal class ClearShipmentAction(private val orderViewModel: OrderViewModel) : () -> Unit {
    override fun invoke() {
        orderViewModel.clearShipmentResult()
    }
}
