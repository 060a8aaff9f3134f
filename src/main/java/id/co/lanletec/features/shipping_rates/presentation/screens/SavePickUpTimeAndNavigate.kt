package id.co.lanletec.features.shipping_rates.presentation.screens

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.courier.CreateOrderLog
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.PickUpTimeViewModel

/**
 * Saves the chosen pickup time (draft key falls back to 1 without a create-order
 * log), logs the move from the current route to the order summary and then
 * navigates there.
 */
internal class SavePickUpTimeAndNavigate(
    private val pickUpTimeViewModel: PickUpTimeViewModel,
    private val addressId: Int,
    private val orderViewModel: OrderViewModel,
    private val navController: NavController,
    private val latestCreateOrderLogState: State<CreateOrderLog?>,
) : () -> Unit {

    override fun invoke() {
        // Draft key 1 is used when no create-order log is available.
        val draftKey = latestCreateOrderLogState.getCreateOrderLog()?.draftKey ?: 1
        pickUpTimeViewModel.savePickUpTime(addressId, draftKey)
        // The log is written before navigate so currentDestination is still the screen being left;
        // a null route is logged as an empty string.
        orderViewModel.addLog(navController.currentDestination?.route.orEmpty(), "create-order/summary")
        navController.navigate("create-order/summary")
    }
}
