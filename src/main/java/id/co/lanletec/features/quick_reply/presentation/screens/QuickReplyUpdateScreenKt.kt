/*
 * A keyboard-hosted Compose screen for creating or editing a quick reply, with a preview and a
 * route builder for it. QuickReplyUpdateScreen watches the pending message in
 * QuickReplyAddViewModel. It chooses its top-bar icon and title by whether a quickReply was
 * passed, and hosts QuickReplyFormComponent. Tapping a form field writes the selected reply, form
 * type, message and input into QuickReplyAddViewModel before navigating to
 * "quick-reply-form-focus". That field state travels through the shared view model rather than the
 * route. buildQuickReplyUpdateRoute serializes a reply to JSON and puts it in the
 * "quick-reply-update" route.
 */
package id.co.lanletec.features.quick_reply.presentation.screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.navigation.RouteBuilder
import app.navigation.previousViewModelStoreOwner
import app.quickreply.QuickReply
import com.google.gson.Gson
import id.co.lanletec.R
import id.co.lanletec.features.quick_reply.presentation.components.QuickReplyFormComponent
import id.co.lanletec.features.quick_reply.presentation.viewmodels.QuickReplyViewModel
import id.co.lanletec.features.quick_reply.presentation.viewmodels.QuickReplyAddViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerC2
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperW1
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarTitleScreen
import id.lorvalio.everboard.utils.tappable
import id.lorvalio.everboard.utils.toScaledDp
import org.koin.androidx.compose.koinViewModel

/**
 * The preview renders create mode, because quickReply is left at its null default, and builds its
 * QuickReplyAddViewModel from whatever ViewModelStoreOwner is provided locally.
 */
@Preview
@Composable
fun QuickReplyAddScreenPreview() {
    val navController = rememberNavController()

    // With no owner there is nothing to scope a view model to, so the preview stops with an error
    // instead of continuing.
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // Owners that provide a default factory also supply creation extras. Any other owner falls
    // back to CreationExtras.Empty.
    val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    val viewModel = viewModel<QuickReplyAddViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        extras = extras,
    )

    EverboardTheme {
        Surface {
            QuickReplyUpdateScreen(
                navController = navController,
                quickReplyAddViewModel = viewModel,
            )
        }
    }
}

/**
 * quickReplyViewModel is resolved through Koin against navController.previousViewModelStoreOwner()
 * rather than this screen's own owner. quickReplyAddViewModel is supplied by the caller. Neither
 * view model is owned by this screen.
 */
@Composable
fun QuickReplyUpdateScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    quickReply: QuickReply? = null,
    quickReplyAddViewModel: QuickReplyAddViewModel,
    quickReplyViewModel: QuickReplyViewModel = koinViewModel(
        viewModelStoreOwner = navController.previousViewModelStoreOwner()
    ),
) {
    // fillState is the message already held in the add view model. It can be null, and it drives
    // the fallback applied when a field is tapped.
    val fillState by quickReplyAddViewModel.message.collectAsState()
    KeyboardScaffold(
        modifier = modifier,
        topBar = {
            KeyboardTopBarScreen(
                backgroundColor = themeSwatchUpperW1,
                navigationIcon = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back),
                        contentDescription = "Arrow back icon",
                        modifier = Modifier
                            .size(20.toScaledDp())
                            .tappable(0) {
                                // The reset runs before navigateUp because both view models
                                // outlive this screen, so leftover form state would otherwise stay
                                // in them.
                                quickReplyViewModel.resetState()
                                quickReplyAddViewModel.clear()
                                navController.navigateUp()
                            },
                        tint = themeSwatchLowerC2
                    )
                },
                actions = {},
                title = {
                    KeyboardTopBarTitleScreen(
                        icon = if (quickReply != null) R.drawable.ic_edit else R.drawable.ic_add,
                        title = stringResource(
                            if (quickReply != null) R.string.edit_quick_reply else R.string.create_quick_reply
                        ),
                    )
                }
            )
        },
        content = {
            QuickReplyFormComponent(
                navController = navController,
                quickReply = quickReply,
                modifier = Modifier,
                quickReplyViewModel = quickReplyViewModel,
                quickReplyAddViewModel = quickReplyAddViewModel,
                onTapQuickReplyField = { input, type ->
                    quickReplyAddViewModel.setSelectedReply(quickReply)
                    quickReplyAddViewModel.setFormType(type)
                    quickReplyAddViewModel.setMessage((fillState ?: "").ifEmpty {
                        // A null or empty fillState falls back to the edited reply's description.
                        // With fillState "" and description "Hi", the message becomes "Hi". With
                        // fillState "Thanks", it stays "Thanks". In create mode with nothing
                        // typed, it becomes "".
                        quickReply?.description ?: ""
                    })
                    quickReplyAddViewModel.setInput(input ?: "")
                    navController.navigate("quick-reply-form-focus")
                }
            )
        }
    )
}

/**
 * A non-null reply adds a quickReplyData argument. A null reply gives the bare route, which
 * matches the null quickReply that makes QuickReplyUpdateScreen show the create icon and title.
 */
fun buildQuickReplyUpdateRoute(quickReply: QuickReply? = null): String {
    return if (quickReply != null) {
        val quickReplyJson = Gson().toJson(quickReply)
        // Gson output holds braces, quotes and possibly slashes or ampersands, which would break
        // route parsing. RouteBuilder URI-encodes it, and navigation decodes quickReplyData before
        // it is parsed.
        RouteBuilder.buildRoute(
            "quick-reply-update",
            mapOf("quickReplyData" to quickReplyJson)
        )
    } else {
        RouteBuilder.buildRoute("quick-reply-update")
    }
}
