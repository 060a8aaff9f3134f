/*
 * Builds a back-navigation callback that, when run, calls deleteCourierAndLong on the order view
 * model first and then navigateUp.
 */
package id.co.lanletec.features.shipping_rates.presentation.screens

import androidx.navigation.NavController
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel

internal fun ArrowBackAction(
    orderViewModel: OrderViewModel,
    navController: NavController
): () -> Unit = {
    orderViewModel.deleteCourierAndLong()
    // Returns to the previous destination
    navController.navigateUp()
}
