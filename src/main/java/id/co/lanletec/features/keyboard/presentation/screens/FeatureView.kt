/*
 * Hosts the keyboard's feature screens inside a Compose view and keeps their navigation in step
 * with the keyboard overlay. Content() creates a NavController, a QuickReplyAddViewModel and a
 * lifecycle-aware collection of everboardViewModel.mode. Any change of destination hides
 * keyboardVisibility. A switch to KEYBOARD mode pops the back stack back to "home" and sets the
 * mode to FEATURE. The themed FeatureViewContent receives this view, so routes can read
 * editorInfo, keyboardVisibility and sendToExternal from it. sendToExternal defaults to a callback
 * that does nothing.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import android.content.Context
import android.view.inputmethod.EditorInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import id.co.lanletec.features.quick_reply.presentation.viewmodels.QuickReplyAddViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.presentation.viewmodels.EverboardMode
import viewmodel.KeyboardViewModel

class FeatureView(
    context: Context,
    internal val editorInfo: EditorInfo?,
    internal val keyboardVisibility: KeyboardOverlay,
    private val everboardViewModel: KeyboardViewModel,
    internal val sendToExternal: (String) -> Unit = FeatureViewNoOpSendToExternal,
) : AbstractComposeView(context) {

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        val quickReplyViewModel = viewModel<QuickReplyAddViewModel>()
        val mode = everboardViewModel.mode.collectAsStateWithLifecycle()
        DisposableEffect(navController) {
            val listener = NavController.OnDestinationChangedListener { _, _, _ ->
                keyboardVisibility.hide()
            }
            navController.addOnDestinationChangedListener(listener)
            // Removing the listener on dispose stops a view that has left composition from still
            // hiding the overlay on later navigation.
            onDispose { navController.removeOnDestinationChangedListener(listener) }
        }
        // Keying on mode.value restarts the effect on every mode change; for example, KEYBOARD is
        // handled and set to FEATURE, and the restarted effect then falls through to the no-op
        // branch.
        LaunchedEffect(Unit, mode.value) {
            when (mode.value) {
                EverboardMode.KEYBOARD -> {
                    // Return to the home screen when switching back from the keyboard
                    navController.popBackStack("home", false)
                    everboardViewModel.setMode(EverboardMode.FEATURE)
                }

                else -> {
                    /* Noop */
                }
            }
        }
        EverboardTheme {
            FeatureViewContent(navController, this, quickReplyViewModel)
        }
    }

}
