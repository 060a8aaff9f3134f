/*
 * Reports whether a lazy list's final item is currently visible; an empty list yields false
 * because there is no last visible item.
 */
package analytics

import androidx.compose.foundation.lazy.LazyListState

internal fun LazyListState.isLastItemVisible(): Boolean {
    val lastItem = layoutInfo.visibleItemsInfo.lastOrNull()
    return lastItem?.index == layoutInfo.totalItemsCount - 1
}

// The object form some callers use.
object LazyListStateUtils {
    fun isLastItemVisible(state: LazyListState) = state.isLastItemVisible()
}
