/*
 * Renders the keyboard tracking result screen with the receipt number taken from a
 * TrackingViewModel, and passes the FeatureView's sendToExternal through.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.navigation.previousViewModelStoreOwner
import id.co.lanletec.features.tracking_order.presentation.screens.TrackingResultKeyboardScreen
import id.co.lanletec.features.tracking_order.presentation.viewmodels.TrackingViewModel
import org.koin.androidx.compose.koinViewModel

internal class TrackingResultDestination(
    private val navController: NavHostController,
    private val view: FeatureView
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        // the ViewModel is stored in the owner obtained from the nav controller
        val navigationOwner = navController.previousViewModelStoreOwner()

        // Koin returns the instance already held in that store if one exists, so this screen reads
        // the same TrackingViewModel as any other screen scoped to that owner rather than a fresh
        // one.
        val viewModel = koinViewModel<TrackingViewModel>(
            viewModelStoreOwner = navigationOwner
        )

        // collectAsState keeps the flow's current value and recomposes the screen whenever a new
        // receipt number is emitted.
        val currentAwb by viewModel.getAwbFlow().collectAsState()

        TrackingResultKeyboardScreen(
            navController = navController,
            receiptNo = currentAwb,
            sendToExternal = view.sendToExternal,
        )
    }
}
