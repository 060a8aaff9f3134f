/*
 * Shows the label search screen for the customer whose details are held by a Koin view model,
 * looked up with the store owner from navController.previousViewModelStoreOwner(). The details
 * state is collected as Compose state, so the customer id passed to the screen updates when that
 * state changes.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.customer.params.GetLabelsByCustomerParams
import app.navigation.previousViewModelStoreOwner
import id.co.lanletec.features.crm_label.presentation.screens.LabelSearchDataScreen
import id.co.lanletec.features.crm_label.presentation.viewmodels.LabelCustomerDetailsViewModel
import org.koin.androidx.compose.koinViewModel

class LabelSearchDataRoute(
    private val navController: NavController,
    private val view: FeatureView,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        val viewModel: LabelCustomerDetailsViewModel = koinViewModel(
            viewModelStoreOwner = navController.previousViewModelStoreOwner(),
        )
        val customerDetails by viewModel.detailsState.collectAsState()
        // A missing argument gives an empty number.
        val selectedNumber = it.arguments?.getString("selectedNumber") ?: ""
        // When asSuccess() returns null, or its data is null, the customer id falls back to an
        // empty string.
        LabelSearchDataScreen(
            params = GetLabelsByCustomerParams(
                customerId = customerDetails.asSuccess()?.data?.customerId ?: "",
            ),
            selectedNumber = selectedNumber,
            navController = navController,
            editorInfo = view.editorInfo,
            keyboardVisibility = view.keyboardVisibility,
        )
    }
}
