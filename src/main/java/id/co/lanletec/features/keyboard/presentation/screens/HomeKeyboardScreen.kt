/*
 * Shows the custom keyboard's home screen and builds its optional top bar. Once user detail loads
 * successfully, HomeKeyboardScreen renders a scaffold whose top bar comes from topBar. topBar
 * loads user, quick reply, subscription and order-limit data when a token is stored. A local
 * boolean switches the bar between a row of shortcut actions and a list of quick replies. Each
 * shortcut goes through navigateIfLoggedIn, and each quick reply sends its text through
 * sendToExternal and records an analytics event, with Preferences keys read as feature switches
 * throughout.
 */
package id.co.lanletec.features.keyboard.presentation.screens

import android.content.Context
import android.content.Intent
import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import quickreplyparams.QueryParams as QuickReplyFilter
import analytics.AnalyticsEvents
import id.co.lanletec.R
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.crm_label.presentation.screens.labelSearchDataCustomerRoute
import id.co.lanletec.features.order.presentation.viewmodels.OrderLimitViewModel
import id.co.lanletec.features.quick_reply.presentation.components.KeyboardTopBarQuickReply
import id.co.lanletec.features.quick_reply.presentation.viewmodels.QuickReplyViewModel
import id.co.lanletec.features.subscription.presentation.viewmodels.UpgradeFreemiumViewModel
import id.co.lanletec.features.user.presentation.viewmodels.UserViewModel
import id.lorvalio.everboard.core.input.updateEditorInfo
import id.lorvalio.everboard.core.presentation.theme.IconTint
import id.lorvalio.everboard.core.presentation.theme.TopBarBackground
import id.lorvalio.everboard.presentation.screens.KeyboardActionItemScreen
import id.lorvalio.everboard.presentation.screens.KeyboardScaffoldScreen
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.clickableNoRipple
import app.keyboard.KeyboardActionItem
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.compose.koinViewModel
import preferences.Preferences
import params.IncreaseUsageParams
import tracking.AnalyticsTracker

/**
 * Renders nothing until userDetailFlow holds a Success, then shows the keyboard scaffold with the
 * top bar only when the "isCustomKeyboardView" preference is set.
 */
@Composable
fun HomeKeyboardScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    currentEditorInfo: EditorInfo? = null,
    keyboardVisibility: KeyboardOverlay = KeyboardOverlay.instance,
    userViewModel: UserViewModel = koinViewModel(),
    sendToExternal: (String) -> Unit = {}
) {
    val context = LocalContext.current
    val prefs = Preferences.get(context)

    val userState by userViewModel.userDetailFlow.collectAsState()

    // Keyed on Unit, so this runs once when the screen enters composition, not on later
    // recompositions. The editor info is reset to default IME options with empty text, the overlay
    // is hidden, and user detail is requested only when a token is stored, since a null or empty
    // token skips the call.
    LaunchedEffect(Unit) {
        currentEditorInfo?.let {
            updateEditorInfo(it, ImeOptions.Default, TextFieldValue(""))
        }
        keyboardVisibility.hide()

        if (prefs.getString("token").isNullOrEmpty().not()) {
            userViewModel.getUserDetail()
        }
    }

    // Loading and error results fall into the empty branch, so the keyboard area stays blank until
    // user detail succeeds.
    when (userState) {
        is ApiResult.Success -> {
            // topBar is itself composable, so its default view models and coroutine scope are
            // resolved here in this screen's composition; a null result leaves the scaffold
            // without a top bar.
            val topBarContent = if (prefs.getBoolean("isCustomKeyboardView")) {
                topBar(prefs, navController, currentEditorInfo, sendToExternal = sendToExternal)
            } else {
                null
            }
            KeyboardScaffoldScreen(modifier = modifier, topBar = topBarContent) { }
        }
        else -> {
        }
    }
}

/**
 * Runs the navigation lambda only when the "is_logged_in" flag is set; otherwise it opens the app
 * through its own launch intent instead of navigating.
 */
fun navigateIfLoggedIn(context: Context, prefs: Preferences, navigation: () -> Unit) {
    if (prefs.getBoolean("is_logged_in")) {
        navigation()
    } else {
        val packageName = context.packageName
        // getLaunchIntentForPackage returns null when the package has no launcher entry, and in
        // that case nothing happens.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)

        launchIntent?.let {
            // Android needs NEW_TASK to start an activity from a context that is not an Activity.
            // Assigning flags replaces any flags already set on the intent.
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(it)
        }
    }
}

fun navigateToLabelSearch(
    query: String?,
    navController: NavController
) {
    // A null query becomes an empty string, and the route's second argument is always empty.
    navController.navigate(labelSearchDataCustomerRoute(query ?: "", ""))
}

/**
 * Returns a composable lambda rather than drawing directly, so the caller can hand it to the
 * scaffold as its top bar. Its default arguments are evaluated at the call site.
 */
@Composable
fun topBar(
    prefs: Preferences,
    navController: NavController,
    editorInfo: EditorInfo? = null,
    scope: CoroutineScope = rememberCoroutineScope(),
    userViewModel: UserViewModel = koinViewModel(),
    quickReplyViewModel: QuickReplyViewModel = koinViewModel(),
    upgradeFreemiumViewModel: UpgradeFreemiumViewModel = koinViewModel(),
    orderLimitViewModel: OrderLimitViewModel = koinViewModel(),
    tracker: AnalyticsTracker = AnalyticsTracker.getInstance(),
    sendToExternal: (String) -> Unit = {}
): @Composable (() -> Unit) = {
    val context = LocalContext.current

    val usageState by quickReplyViewModel.quickRepliesFlow.collectAsState()

    // false shows the action bar, true shows the quick reply list
    val topBarState = remember { mutableStateOf(false) }

    val subscriptionStatus by upgradeFreemiumViewModel.subscriptionStatusFlow.collectAsState()
    val isCrmRegistered by userViewModel.crmRegisteredFlow.collectAsState()
    val popCashBalance by userViewModel.popcashBalanceFlow.collectAsState()

    val selectedTemplate by quickReplyViewModel.usageFlow.collectAsStateWithLifecycle()
    LaunchedEffect(Unit) {
        // Requests are issued only when a token is stored, which matches the guard in
        // HomeKeyboardScreen.
        if (prefs.getString("token").isNullOrEmpty().not()) {
            userViewModel.fetchUserData()
            quickReplyViewModel.getRuleUsage()
            quickReplyViewModel.getQuickReplies()
            upgradeFreemiumViewModel.getSubscriptionStatus(scope)
            orderLimitViewModel.getOrderLimit()
        }
    }

    when (val state = selectedTemplate) {
        is ApiResult.Success -> {
            // Keyed on Unit inside the Success branch, so this runs when the branch first enters
            // composition. Later Success values do not rerun it while the branch stays composed.
            // When the rule is limited, the filter is set to page 1 with the rule's limit before
            // replies are reloaded; for example, a limit of 5 asks for the first five replies.
            LaunchedEffect(Unit) {
                if (state.data.isLimited) {
                    quickReplyViewModel.updateFilter(
                        QuickReplyFilter(
                            page = 1,
                            limit = state.data.limit.toInt()
                        )
                    )
                }
                quickReplyViewModel.getQuickReplies()
            }
        }
        else -> {
        }
    }
    if (topBarState.value.not()) {
        val isLoggedIn = prefs.getBoolean("is_logged_in")
        // Action row mode. The back arrow sets topBarState to true, which switches this bar to the
        // quick reply list on the next recomposition.
        KeyboardTopBarScreen(
            backgroundColor = TopBarBackground,
            navigationIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_back),
                    contentDescription = "Arrow back icon",
                    modifier = Modifier
                        .size(20.dp)
                        .clickableNoRipple(0, onClick = remember { { topBarState.value = true } }),
                    tint = IconTint
                )
            },
            actions = {
                KeyboardActionItemScreen(
                    title = stringResource(R.string.quick_reply),
                    isVisible = prefs.getBoolean("isCustomKeyboardUsageView"),
                    icon = R.drawable.ic_quick_reply
                ) {
                    // Every shortcut below is wrapped in navigateIfLoggedIn, so a logged-out user
                    // is sent to the app's launch screen instead of the route.
                    navigateIfLoggedIn(context, prefs) {
                        navController.navigate("quick-reply")
                    }
                }
                KeyboardActionItemScreen(
                    title = stringResource(R.string.check_shipping_rates),
                    isVisible = prefs.getBoolean("isCustomKeyboardUsageView"),
                    icon = R.drawable.ic_near_me
                ) {
                    navigateIfLoggedIn(context, prefs) {
                        navController.navigate("check-shipping-rates")
                        // Usage is increased only after navigating. The callback stores the
                        // returned subscription flag under "check_rates_is_subs_active" and tracks
                        // the click with the balance read when the callback runs.
                        upgradeFreemiumViewModel.increaseUsage(scope, IncreaseUsageParams("cek-ongkir-max")) {
                            prefs.put("check_rates_is_subs_active", it.isSubscriptionActive)
                            tracker.track(
                                "lorvalio_homepage_click_check_shipping_fee",
                                AnalyticsEvents.checkShippingFeeParams(
                                    "lorvalio-custom-keyboard",
                                    popCashBalance,
                                    it.isSubscriptionActive
                                )
                            )
                        }
                    }
                }
                KeyboardActionItemScreen(
                    title = stringResource(R.string.label),
                    isVisible = isCrmRegistered && prefs.getBoolean("isCrmLabelView"),
                    icon = R.drawable.ic_outline_label
                ) {
                    // This shortcut is visible only when the user is CRM-registered and
                    // "isCrmLabelView" is set. A missing "active_phone" value becomes an empty
                    // search query.
                    navigateIfLoggedIn(context, prefs) {
                        navigateToLabelSearch(prefs.getString("active_phone"), navController)
                        // The host app's package name comes from the editor info, and it falls
                        // back to an empty string when no editor info was passed.
                        tracker.track(
                            "lorvalio_crm_click_customer_label_button",
                            AnalyticsEvents.customerLabelParams(editorInfo?.packageName ?: "")
                        )
                    }
                }
                KeyboardActionItemScreen(
                    title = stringResource(R.string.check_receipts),
                    isVisible = prefs.getBoolean("isCustomKeyboardUsageView"),
                    icon = R.drawable.ic_location
                ) {
                    navigateIfLoggedIn(context, prefs) {
                        navController.navigate("tracking")
                    }
                }
                KeyboardActionItemScreen(
                    title = stringResource(R.string.label_orders),
                    isVisible = prefs.getBoolean("isCreateOrderActive") && prefs.getBoolean("isShippingOrderCreate"),
                    icon = R.drawable.ic_shopping_cart
                ) {
                    navigateIfLoggedIn(context, prefs) {
                        navController.navigate("create-order")
                    }
                }
                KeyboardActionItemScreen(
                    title = stringResource(R.string.label_purchase_event),
                    isVisible = upgradeFreemiumViewModel.isSubscribed(subscriptionStatus) &&
                        prefs.getBoolean("isRealChatTracking"),
                    icon = R.drawable.ic_ads_click
                ) {
                    // Visible only when the subscription status counts as subscribed and
                    // "isRealChatTracking" is set.
                    navigateIfLoggedIn(context, prefs) {
                        navController.navigate("purchase-event")
                    }
                }
            }
        )
    } else {
        // Quick reply mode. The list is drawn only for a Success with at least one reply.
        // Otherwise the bar renders nothing, including the app icon that switches back to the
        // action row.
        val result = usageState
        if (result is ApiResult.Success) {
            val quickReplies = result.data
            if (quickReplies.isNotEmpty()) {
                val items = quickReplies.map { autoText ->
                    // titles longer than 10 characters are shortened
                    val title = if (autoText.name.length > 10) {
                        // Keeps the first 10 characters and adds an ellipsis; for example, "Promo
                        // Ramadan" becomes "Promo Rama...", while a name of exactly 10 characters
                        // is left as it is.
                        autoText.name.substring(0, 10) + "..."
                    } else {
                        autoText.name
                    }
                    KeyboardActionItem(title) {
                        // Sends the reply's description, not its shortened title, to the external
                        // input target.
                        sendToExternal(autoText.description)
                        // The subscription flag is read from Preferences at click time under
                        // "quick_reply_is_subs_active", a different key from the one written by
                        // the shipping-rate shortcut.
                        tracker.track(
                            "lorvalio_quick_reply_click_send",
                            AnalyticsEvents.quickReplySendParams(
                                autoText.id.toString(),
                                popCashBalance,
                                Preferences.get(context).getBoolean("quick_reply_is_subs_active")
                            )
                        )
                    }
                }.toList()
                // Tapping the app icon sets topBarState back to false and returns the bar to the
                // action row.
                KeyboardTopBarQuickReply(
                    navigationIcon = {
                        Image(
                            painter = painterResource(R.mipmap.ic_launcher),
                            contentDescription = "app icon",
                            modifier = Modifier.clickableNoRipple(
                                0,
                                onClick = remember { { topBarState.value = false } }
                            )
                        )
                    },
                    autoTexts = items
                )
            }
        }
    }
}
