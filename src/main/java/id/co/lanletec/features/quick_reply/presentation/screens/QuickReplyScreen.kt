/*
 * Shows the quick-reply screen inside the keyboard. It has a top bar, subscription banners, a
 * search field, a paginated list of replies and a create button. All data comes from
 * QuickReplyViewModel flows, collected with lifecycle awareness. The composable reads that state
 * and reports user actions back through view model calls, so it keeps only one local flag,
 * showUpgradeScreen. The first page loads when the list result is Idle, and later pages load when
 * the list end is visible. The back icon picks one action in priority order: leave search mode,
 * close the upgrade view, or reset and leave the screen.
 */
package id.co.lanletec.features.quick_reply.presentation.screens

import android.view.inputmethod.EditorInfo
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import id.co.lanletec.R
import id.co.lanletec.consts.ListState
import id.co.lanletec.consts.SubscriptionStatus
import id.co.lanletec.core.data.remote.ApiResult as Resource
import id.co.lanletec.core.presentation.components.Visibility
import id.co.lanletec.features.keyboard.presentation.screens.KeyboardOverlay
import id.co.lanletec.features.quick_reply.presentation.components.QuickReplyList
import id.co.lanletec.features.quick_reply.presentation.components.QuickReplyNotFound
import id.co.lanletec.features.quick_reply.presentation.viewmodels.QuickReplyViewModel
import id.co.lanletec.features.subscription.presentation.components.PremiumWarning
import id.co.lanletec.features.subscription.presentation.components.PremiumWarningInfo
import id.co.lanletec.features.subscription.presentation.components.UpgradeFreemium
import id.co.lanletec.features.subscription.presentation.components.UpgradeFreemiumInfo
import id.lorvalio.everboard.core.input.TextInputServiceAndroid
import id.lorvalio.everboard.core.presentation.theme.CancelIconColor
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.IconColor
import id.lorvalio.everboard.core.presentation.theme.LabelColor
import id.lorvalio.everboard.core.presentation.theme.TopBarColor
import id.lorvalio.everboard.presentation.components.FormButton
import id.lorvalio.everboard.presentation.components.FormTextField
import id.lorvalio.everboard.presentation.components.LoadingAnimation
import id.lorvalio.everboard.presentation.screens.KeyboardScaffold
import id.lorvalio.everboard.presentation.screens.KeyboardTopBar
import id.lorvalio.everboard.utils.heightDp
import id.lorvalio.everboard.utils.safeClickable
import id.lorvalio.everboard.utils.widthDp
import org.koin.androidx.compose.koinViewModel
import analytics.isLastItemVisible
import quickreplyparams.QueryParams as QuickReplyQuery
import session.SessionManager

/**
 * The view model, overlay and editor info have defaults so that callers and the preview can omit
 * them. sendToExternal is only handed on to QuickReplyList and does nothing by default.
 */
@Composable
fun QuickReplyScreen(
    modifier: Modifier = Modifier,
    navController: NavController,
    currentEditorInfo: EditorInfo? = null,
    quickReplyViewModel: QuickReplyViewModel = koinViewModel(),
    keyboardVisibility: KeyboardOverlay = KeyboardOverlay.instance,
    sendToExternal: (String) -> Unit = { }
) {
    // Acts as search mode. It is set true when the field gains focus or a search is submitted, and
    // false when search is cancelled from the back icon or the cancel icon.
    val isSearchStateActive by quickReplyViewModel.processingFlow.collectAsStateWithLifecycle()
    // Read from sheetVisible but used as the field's focus flag. While it is true, the Success
    // branch draws nothing below the field, and the cancel icon only clears the text.
    val keywordTextFieldFocused by quickReplyViewModel.sheetVisible.collectAsStateWithLifecycle()

    val currentKeyword by quickReplyViewModel.searchQuery.collectAsStateWithLifecycle()
    val quickReplyState by quickReplyViewModel.quickRepliesFlow.collectAsStateWithLifecycle()
    // Gates pagination through the derived state below.
    val canPaginateQuickReply by quickReplyViewModel.hasMore.collectAsStateWithLifecycle()

    // A next-page fetch runs only while this equals ListState.IDLE, so every other list state
    // blocks paging.
    val listStateQuickReply by quickReplyViewModel.listStateFlow.collectAsStateWithLifecycle()
    // When true, the create button is hidden.
    val isBottomSheetActive by quickReplyViewModel.templateActive.collectAsStateWithLifecycle()
    // The usage result decides which banner shows, which upgrade view appears and whether create
    // may navigate.
    val ruleUsageState by quickReplyViewModel.usageFlow.collectAsStateWithLifecycle()

    // Plain remember, so the flag is not kept across configuration changes. It turns true when
    // create is refused and is cleared by the back icon.
    var showUpgradeScreen by remember { mutableStateOf(false) }

    // The list scroll state is held here, not inside QuickReplyList, so the pagination check can
    // read it.
    val quickReplyListState = rememberLazyListState()
    // Load the next page once the end of the list is visible and more items are available
    val shouldStartPaginate =
        remember {
            // Both reads are snapshot state, so the value is recomputed when either one changes,
            // but readers see a change only when the boolean result flips, not on every scroll.
            derivedStateOf {
                canPaginateQuickReply && quickReplyListState.isLastItemVisible()
            }
        }

    // Attaches to the search field. focusManager below clears that focus on back and on search.
    val focusRequesterState = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    val view = LocalView.current
    // Created once per view. On focus, its startInput result for the current editor info is passed
    // to the keyboard overlay's show.
    val textInputService = remember { TextInputServiceAndroid(view) }
    // Remembered so that the field and startInput share the same Search action options.
    val keyboardOptions = remember { KeyboardOptions(imeAction = ImeAction.Search) }

    // Read on every recomposition. When true, it hides the freemium banner and the create button.
    val isCS = SessionManager.getInstance(LocalContext.current).isKeyboardProvidedByThirdParty("")

    // The Unit key runs this once when the screen enters composition, so usage loads before any
    // decision to create.
    LaunchedEffect(Unit) {
        quickReplyViewModel.fetchUsage()
    }

    // Keyed on the derived boolean, so the effect reruns only when it flips. The check runs only
    // at that moment: if the list is not IDLE then, no fetch happens until the key flips again.
    LaunchedEffect(shouldStartPaginate.value) {
        if (shouldStartPaginate.value && listStateQuickReply == ListState.IDLE) {
            quickReplyViewModel.fetchQuickReplies()
        }
    }

    KeyboardScaffold(
        modifier = modifier,
        topBar = {
            KeyboardTopBar(
                navigationIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_back),
                        contentDescription = "Arrow back icon",
                        modifier =
                            Modifier
                                .size(20.widthDp())
                                .safeClickable(0) {
                                    // The first matching branch wins. With search mode on and the
                                    // upgrade view shown, one press only leaves search mode.
                                    when {
                                        // Leaves search mode but stays on the screen: it clears
                                        // focus and filters, hides the keyboard overlay and sets
                                        // processing false.
                                        isSearchStateActive -> {
                                            focusManager.clearFocus()
                                            quickReplyViewModel.resetFilters()
                                            keyboardVisibility.hide()
                                            quickReplyViewModel.setProcessing(false)
                                        }

                                        // Returns from the upgrade view to the list without
                                        // navigating.
                                        showUpgradeScreen -> {
                                            showUpgradeScreen = false
                                        }

                                        else -> {
                                            // Filters and view model state are reset before
                                            // popping, because the view model may outlive this
                                            // screen.
                                            quickReplyViewModel.resetFilters()
                                            quickReplyViewModel.resetState()
                                            navController.popBackStack()
                                        }
                                    }
                                },
                        tint = IconColor
                    )
                },
                title = {
                    Text(text = stringResource(R.string.quick_reply))
                },
                backgroundColor = TopBarColor
            )
        }
    ) {
        // The upgrade view replaces the whole body, including the banners, search field, list and
        // create button.
        if (showUpgradeScreen) {
            // PremiumWarning shows only for loaded usage with status PREMIUM. Any other status, or
            // usage that has not loaded, falls back to UpgradeFreemium.
            when (val state = ruleUsageState) {
                is Resource.Success -> {
                    if (state.data.status == SubscriptionStatus.PREMIUM) {
                        PremiumWarning(screenReferrer = "quick-reply-template-max", navController = navController)
                    } else {
                        // Here onBack pops the navigation stack rather than clearing
                        // showUpgradeScreen.
                        UpgradeFreemium(featureName = stringResource(R.string.quick_reply), onBack = { navController.popBackStack() })
                    }
                }
                else -> {
                    UpgradeFreemium(featureName = stringResource(R.string.quick_reply), onBack = { navController.popBackStack() })
                }
            }
        } else {
            // Copied to a local val because a delegated property cannot be smart cast to Success.
            val state = ruleUsageState
            if (state is Resource.Success) {
                // The status check comes first, so for a FREEMIUM status the isPremium flag is
                // never consulted.
                if (state.data.status == SubscriptionStatus.FREEMIUM) {
                    Visibility(
                        visible = { !isCS }
                    ) {
                        UpgradeFreemiumInfo(
                            screenReferrer = "quick-reply-template-max",
                            ruleUsage = state.data
                        )
                    }
                } else if (state.data.isPremium) {
                    PremiumWarningInfo(
                        screenReferrer = "quick-reply-template-max",
                        ruleUsage = state.data
                    )
                }
            }

            // The field shows the view model's query. Each edit goes to setSearchQuery and comes
            // back as currentKeyword. The Search action clears focus, hides the overlay, runs the
            // search, marks the field unfocused and keeps search mode on, so the results show.
            FormTextField(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 2.widthDp())
                        .focusRequester(focusRequesterState)
                        .onFocusChanged { focusState ->
                            quickReplyViewModel.setKeywordTextFieldFocused(focusState.isFocused)
                            // Gaining focus turns on search mode and opens the keyboard overlay.
                            // Losing focus only reports false.
                            if (focusState.isFocused) {
                                quickReplyViewModel.setProcessing(true)
                                keyboardVisibility.show(textInputService.startInput(currentEditorInfo, keyboardOptions))
                            }
                        },
                valueProvider = { currentKeyword },
                textInputService = textInputService,
                keyboardOptions = keyboardOptions,
                keyboardActions =
                    KeyboardActions(onSearch = {
                        focusManager.clearFocus()
                        keyboardVisibility.hide()
                        quickReplyViewModel.searchQuickReply()
                        quickReplyViewModel.setKeywordTextFieldFocused(false)
                        quickReplyViewModel.setProcessing(true)
                    }),
                shape = RoundedCornerShape(5),
                placeholder = {
                    Text(text = stringResource(R.string.search_quick_reply))
                },
                leadingIcon = {
                    Icon(
                        painter = painterResource(R.drawable.ic_search),
                        contentDescription = "Search Icon"
                    )
                },
                trailingIcon = {
                    if (currentKeyword.isNotEmpty()) {
                        Icon(
                            painter = painterResource(R.drawable.ic_cancel),
                            contentDescription = "Cancel Icon",
                            modifier =
                                Modifier.clickable {
                                    // When results from a search are showing (search mode on,
                                    // field not focused), cancel leaves search mode and resets the
                                    // filters. Otherwise it only empties the query.
                                    if (isSearchStateActive && !keywordTextFieldFocused) {
                                        quickReplyViewModel.resetFilters()
                                        quickReplyViewModel.setProcessing(false)
                                    } else {
                                        quickReplyViewModel.setSearchQuery("")
                                    }
                                },
                            tint = CancelIconColor
                        )
                    }
                },
                onValueChange = { quickReplyViewModel.setSearchQuery(it) }
            )

            val listState = quickReplyState
            // The state is copied to a local val so the branches can smart cast it.
            when (listState) {
                is Resource.Idle -> {
                    // Inside the Idle branch, the Unit key runs once each time this branch enters
                    // composition. It sets a default query, then fetches the first page.
                    LaunchedEffect(Unit) {
                        quickReplyViewModel.setQuickReplyQuery(QuickReplyQuery())
                        quickReplyViewModel.fetchQuickReplies()
                    }
                }

                is Resource.Success -> {
                    val quickReplies = listState.data
                    // While the field is focused, a Success result draws neither the count nor the
                    // list.
                    if (!keywordTextFieldFocused) {
                        // The count label appears only in search mode with at least one result.
                        if (isSearchStateActive && quickReplies.isNotEmpty()) {
                            Box(modifier = Modifier.padding(horizontal = 8.widthDp())) {
                                Text(
                                    text =
                                        stringResource(R.string.label_quick_reply_found)
                                            .replace("", quickReplies.size.toString()),
                                    textAlign = TextAlign.Start,
                                    style = MaterialTheme.typography.bodyMedium.copy(color = LabelColor)
                                )
                                Spacer(modifier = Modifier.width(15.heightDp()))
                            }
                        }

                        // An empty result shows QuickReplyNotFound only in search mode. Outside
                        // search mode, an empty list still goes to QuickReplyList.
                        if (isSearchStateActive && quickReplies.isEmpty()) {
                            QuickReplyNotFound()
                        } else {
                            // quickReplyListState is passed in so the scroll position feeds the
                            // pagination check.
                            Box(modifier = Modifier.height(250.heightDp())) {
                                QuickReplyList(
                                    data = quickReplies,
                                    navController = navController,
                                    quickReplyViewModel = quickReplyViewModel,
                                    quickReplyListState = quickReplyListState,
                                    sendToExternal = sendToExternal
                                )
                            }
                        }
                    }
                }

                else -> {
                    // Every state other than Idle or Success shows the loading animation in a
                    // fixed-height box.
                    Box(
                        modifier =
                            Modifier
                                .height(194.heightDp())
                                .fillMaxWidth()
                                .padding(top = 16.heightDp()),
                        contentAlignment = Alignment.Center
                    ) {
                        LoadingAnimation()
                    }
                }
            }

            if (!isBottomSheetActive) {
                Visibility(
                    visible = { !isCS }
                ) {
                    // Shown only when templateActive is false and isCS is false.
                    FormButton(
                        label = stringResource(R.string.create_quick_reply),
                        fullWidth = true,
                        enabled = true,
                        onClick = {
                            val usage = ruleUsageState
                            if (usage is Resource.Success && usage.data.isAllowed && !usage.data.isLimitReached) {
                                // Navigates only when usage loaded with isAllowed true and
                                // isLimitReached false. For example, if usage is still loading or
                                // the limit is reached, the upgrade view opens instead.
                                navController.navigate(buildQuickReplyUpdateRoute())
                            } else {
                                showUpgradeScreen = true
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * The preview passes only a NavController. The view model, overlay and editor info come from the
 * parameter defaults.
 */
@Preview
@Composable
fun QuickReplyScreenPreview() {
    val navController = rememberNavController()
    // Wrapped in the app theme and a Surface so that the theme colors and typography apply.
    EverboardTheme {
        Surface { QuickReplyScreen(navController = navController) }
    }
}
