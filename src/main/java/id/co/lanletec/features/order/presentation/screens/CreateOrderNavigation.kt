/*
 * Picks the route after the order summary from its cod flag: orders without cod go on to the
 * payment screen, and cod orders end the flow.
 */
package id.co.lanletec.features.order.presentation.screens

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.courier.SummaryOrder
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import app.navigation.RouteBuilder

internal fun navigateAfterSummary(
    navController: NavController,
    orderViewModel: OrderViewModel,
    summaryOrder: State<SummaryOrder?>,
) {
    val cod = summaryOrder.value!!.cod
    if (!cod) {
        navController.navigate("create-order/payment")
    } else {
        orderViewModel.deleteAllLog()
        // Pops back to home while keeping home itself (inclusive false, no saved state), then
        // pushes the ORDER_CREATED route so that it sits directly above home.
        navController.popBackStack("home", false, false)
        navController.navigate(
            RouteBuilder.buildRoute("create-order", mapOf(Pair("type", "ORDER_CREATED")))
        )
    }
}
