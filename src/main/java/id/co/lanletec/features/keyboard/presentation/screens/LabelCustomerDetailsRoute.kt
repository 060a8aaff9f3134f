/*
 * Shows the customer-details label screen by combining label state from a Koin view model with
 * customer fields read from the navigation arguments. The view model is looked up with the store
 * owner returned by navController.previousViewModelStoreOwner(), and its labels flow is collected
 * as Compose state, so the screen recomposes with new params whenever the labels change.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.customer.params.FindCustomerParams
import app.navigation.previousViewModelStoreOwner
import model.Customer
import id.co.lanletec.features.crm_label.presentation.screens.LabelCustomerDetailsScreen
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelSearchDataCustomerViewModel
import org.koin.androidx.compose.koinViewModel

class LabelCustomerDetailsRoute(
    private val navController: NavController,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        val viewModel: LabelSearchDataCustomerViewModel = koinViewModel(
            viewModelStoreOwner = navController.previousViewModelStoreOwner(),
        )
        val labels by viewModel.labelsState.collectAsState()
        // Each missing argument, or a missing arguments bundle, falls back to an empty string
        // instead of null.
        val selectedNumber = it.arguments?.getString("selectedNumber") ?: ""
        val customerId = it.arguments?.getString("customerId") ?: ""
        val customerName = it.arguments?.getString("customerName") ?: ""
        val customerPhone = it.arguments?.getString("customerPhone") ?: ""
        // The rebuilt customer is always flagged as selected, and the collected labels are passed
        // in as the query.
        LabelCustomerDetailsScreen(
            params = FindCustomerParams(
                q = labels,
                devicePhoneNumber = selectedNumber,
                customer = Customer(
                    id = customerId,
                    name = customerName,
                    phone = customerPhone,
                    selected = true,
                ),
            ),
            navController = navController,
        )
    }
}
