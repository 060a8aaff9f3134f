/*
 * Keeps the top-bar content for the quick-reply creation form as one composable lambda held in a
 * singleton object, so the same instance is reused rather than rebuilt on each use.
 */
package id.co.lanletec.features.quick_reply.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import id.co.lanletec.R
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen
import androidx.compose.ui.res.stringResource

@Suppress("PrivatePropertyName")
internal object ComposableSingletonsQuickReplyFormFocusScreen {
    /**
     * The lambda draws the keyboard top bar with the create-quick-reply title and the add icon.
     */
    val `lambda-1`: @Composable () -> Unit = composableLambdaInstance(-103242259, false) @Composable {
        KeyboardTopBarTitleScreen(title = stringResource(R.string.create_quick_reply), icon = R.drawable.ic_add)
    } as @Composable () -> Unit
}
