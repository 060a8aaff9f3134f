/*
 * Renders quick replies as a scrollable list inside a bottom sheet scaffold whose hidden sheet
 * shows the reply picked by a tap. QuickReplyList reads processing state, the selected template,
 * rule usage and unlocked ids from QuickReplyViewModel. While not processing, it rebuilds the
 * unlocked ids and writes them back with setSelectedIds. A tap stores the reply through
 * selectTemplate(true, item) and then opens the sheet, and the sheet's action clears the selection
 * and hides it.
 */
package id.co.lanletec.features.quick_reply.presentation.components

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import app.quickreply.QuickReply
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.quick_reply.presentation.viewmodels.QuickReplyViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperA
import id.lorvalio.everboard.utils.DimenHelper
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel
import subscription2.SubscriptionRuleUsage

/**
 * Displays a list of [QuickReply] entries in a [LazyColumn].
 *
 * On click of an item, the bottom sheet is shown with the selected reply.
 * Dismissing the sheet resets the selected template.
 *
 * @param [data] - The list of [QuickReply] entries to display.
 * @param [navController] - Navigation controller passed to the bottom sheet.
 * @param [quickReplyViewModel] - [QuickReplyViewModel] for managing selection state.
 * @param [quickReplyListState] - [LazyListState] for scroll position preservation. Defaults to remembered state.
 * @param [sendToExternal] - Callback passed to each tile to send the reply text.
 */
@Composable
fun QuickReplyList(
    data: List<QuickReply>,
    navController: NavController,
    quickReplyViewModel: QuickReplyViewModel = koinViewModel(),
    quickReplyListState: LazyListState = rememberLazyListState(),
    sendToExternal: (String) -> Unit = {}
) {
    // Hidden state is allowed so the sheet can close fully; with zero peek height and swipe
    // disabled below, it opens and closes only through the show() and hide() calls here.
    val sheetState = rememberStandardBottomSheetState(skipHiddenState = false)
    val scaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = sheetState)
    val isProcessing = quickReplyViewModel.processingFlow.collectAsStateWithLifecycle()
    val autoTextState = quickReplyViewModel.selectedTemplate.collectAsState()
    // When the usage result is not a success, a default SubscriptionRuleUsage is used, so the
    // limit and exhaustion checks below still have values.
    val ruleUsageData = readRuleUsageResult(quickReplyViewModel.usageFlow.collectAsStateWithLifecycle()).asSuccess()?.data ?: SubscriptionRuleUsage()
    val unlockedIdsState = quickReplyViewModel.selectedIds.collectAsStateWithLifecycle()
    // Because remember has no keys, this keeps the list held by selectedIds at first composition,
    // and later recompositions clear and refill that same list instead of reading a newer one.
    val unlockeds = remember { readUnlockedIds(unlockedIdsState) }
    val scope = rememberCoroutineScope()

    // While nothing is processing, only the replies positioned below the usage limit count as unlocked
    if (!readBooleanState(isProcessing)) {
        unlockeds.clear()
        for (item in data) {
            // Position comes from indexOf, so an entry equal to an earlier one gets the earlier
            // index. With limit 3 and five replies, indices 0 to 2 are unlocked and indices 3 and
            // 4 are not.
            if (data.indexOf(item) < ruleUsageData.limit) {
                unlockeds.add(item.replyId)
            }
        }
        // Runs on every recomposition that sees processing as false, pushing the rebuilt list back
        // to the view model each time.
        quickReplyViewModel.setSelectedIds(unlockeds)
    }

    // The sheet reads the selected template when it composes. Its action clears the selection
    // first, then hides the sheet in a coroutine because hide() suspends.
    BottomSheetScaffold(
        modifier = Modifier.height(DimenHelper.scaledHeight(300)),
        scaffoldState = scaffoldState,
        sheetPeekHeight = DimenHelper.scaledSize(0),
        sheetShape = RoundedCornerShape(DimenHelper.scaledSize(0)),
        sheetContainerColor = themeSwatchUpperA,
        sheetContentColor = contentColorFor(themeSwatchUpperA),
        sheetDragHandle = null,
        sheetSwipeEnabled = false,
        containerColor = themeSwatchUpperA,
        contentColor = contentColorFor(themeSwatchUpperA),
        sheetContent = {
            val item = readAutoTextItem(autoTextState)
            QuickReplyBottomSheet(
                quickReplyViewModel,
                item,
                navController,
                onActionPressed ={
                    quickReplyViewModel.selectTemplate(false, null)
                    scope.launch { scaffoldState.bottomSheetState.hide() }
                }
            )
        }
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            state = quickReplyListState
        ) {
            // A tile is locked only when usage is exhausted and its replyId is not in the unlocked
            // list. On click the reply is stored before show() runs, so the sheet has it to
            // display.
            items(data) { item ->
                QuickReplyTile(
                    locked = ruleUsageData.isExhausted && item.replyId !in unlockeds,
                    item,
                    onClick = {
                        quickReplyViewModel.selectTemplate(true, item)
                        scope.launch { scaffoldState.bottomSheetState.show() }
                    },
                    onSend = sendToExternal
                )
            }
        }
    }
}

/**
 * Each of these helpers returns a State's value at the moment it is called during composition.
 */
private fun readBooleanState(state: State<Boolean>): Boolean = state.value

private fun readAutoTextItem(state: State<QuickReply?>): QuickReply? = state.value

private fun readRuleUsageResult(state: State<ApiResult<SubscriptionRuleUsage>>): ApiResult<SubscriptionRuleUsage> =
    state.value

private fun readUnlockedIds(state: State<MutableList<Int>>): MutableList<Int> = state.value

/**
 * Builds five replies with ids 1 to 5 and shows them in the app theme, leaving the view model to
 * the default koinViewModel().
 */
@Preview
@Composable
fun QuickReplyListPreview() {
    val navController = rememberNavController()
    val entities = arrayListOf<QuickReply>()

    for (i in 1..5) {
        entities.add(QuickReply(
            id = i,
            name = "ini label $i",
            description = "ini desc $i"
        ))
    }

    EverboardTheme {
        Surface {
            QuickReplyList(entities, navController)
        }
    }
}
