/*
 * Shows the quick-reply update screen for the QuickReply parcelable stored under "quickReplyData"
 * in the navigation arguments, together with a view model passed in at construction.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.quickreply.QuickReply
import id.co.lanletec.features.quick_reply.presentation.screens.QuickReplyUpdateScreen
import id.co.lanletec.features.quick_reply.presentation.viewmodels.QuickReplyAddViewModel

class QuickReplyUpdateRoute(
    private val navController: NavController,
    private val quickReplyAddViewModel: QuickReplyAddViewModel,
) {
    @Composable
    operator fun invoke(it: NavBackStackEntry) {
        QuickReplyUpdateScreen(
            navController = navController,
            quickReply = it.arguments?.getParcelable<QuickReply>("quickReplyData"),
            quickReplyAddViewModel = quickReplyAddViewModel,
        )
    }
}
