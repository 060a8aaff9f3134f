/*
 * Back handler that asks the view model to delete the pick-up and log, then pops one entry off the
 * back stack.
 */
package id.co.lanletec.features.order.presentation.screens

import androidx.navigation.NavController
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel

internal class BackClickAction(
    private val orderViewModel: OrderViewModel,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        orderViewModel.deletePickUpAndLog()
        navController.popBackStack()
    }
}
