/*
 * Resolves a ViewModelStoreOwner from a back stack entry, falling back to the owner the
 * composition provides.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * Uses the entry below the current one; when there is none, the local owner is used.
 */
@Composable
fun NavController.previousViewModelStoreOwner(): ViewModelStoreOwner {
    return viewModelStoreOwner(previousBackStackEntry)
}

@Composable
fun viewModelStoreOwner(viewModelStoreOwner: NavBackStackEntry?): ViewModelStoreOwner {
    // checkNotNull throws IllegalStateException with this message when both the entry and the
    // local owner are null.
    return viewModelStoreOwner ?: checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
}
