package navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.navigation.previousViewModelStoreOwner
import org.koin.androidx.compose.koinViewModel

/** The view model of the previous back stack entry, shared with the screen that opened this one. */
@Composable
inline fun <reified T : ViewModel> sharedKoinViewModel(navController: NavController): T =
    koinViewModel(viewModelStoreOwner = navController.previousViewModelStoreOwner())
