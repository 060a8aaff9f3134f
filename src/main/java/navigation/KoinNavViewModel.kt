package navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavController
import org.koin.androidx.compose.koinViewModel

/**
 * The view model of the screen this one was opened from (the entry below it on the back stack), so
 * both screens share one instance; this screen's own when it is the first.
 */
@Composable
inline fun <reified T : ViewModel> koinNavViewModel(navController: NavController): T =
    koinViewModel(viewModelStoreOwner = navController.previousBackStackEntry ?: LocalViewModelStoreOwner.current!!)
