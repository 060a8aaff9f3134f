/*
 * Draws a scrollable row of tab titles that is driven by a PagerState. The pager's current page
 * chooses the selected tab and places the indicator. Tapping a tab animates the pager to that
 * tab's index. The indicator is a rounded box that shows the current title again in indicator
 * colors. Nothing is drawn when the title list is empty.
 */
package id.co.lanletec.features.shipping_rates.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import id.lorvalio.everboard.core.presentation.theme.AppColors
import id.lorvalio.everboard.core.presentation.theme.AppTheme
import id.lorvalio.everboard.utils.DimenHelper

import kotlinx.coroutines.launch

/**
 * A caller can pass in its own pagerState to share it with a pager elsewhere. Otherwise a state
 * whose page count comes from tabTitles is remembered here.
 */
@Composable
fun TabLayout(
    modifier: Modifier = Modifier,
    tabTitles: List<String> = mutableListOf(),
    pagerState: PagerState = rememberPagerState(pageCount = {
        tabTitles.size
    })
) {
    // animateScrollToPage suspends, so each tap launches it in this scope, which is cancelled once
    // the composable leaves composition.
    val scope = rememberCoroutineScope()
    // screenWidthDp is an Int, so the division below truncates: a 400 dp screen gives 133 dp tabs.
    // With more than three titles, the row scrolls.
    val configuration = LocalConfiguration.current

    // Each tab takes a third of the screen width
    val tabWidth = configuration.screenWidthDp / 3

    // This one color fills the row background, the container and the content color. The title text
    // still gets its color from TabTitle's explicit textColor.
    val backgroundTabColor = AppColors.backgroundColor()

    // Skipping an empty list also keeps currentPage from indexing an empty tabPositions or
    // tabTitles.
    if (tabTitles.isNotEmpty()) {
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = modifier
                .background(backgroundTabColor)
                .fillMaxWidth()
                .padding(vertical = DimenHelper.scaledHeight(8)),
            containerColor = backgroundTabColor,
            contentColor = backgroundTabColor,
            edgePadding = DimenHelper.scaledWidth(12),
            indicator = { tabPositions ->
                Box(
                    modifier = with(TabRowDefaults) {
                        // The indicator and the title drawn inside it both index by
                        // pagerState.currentPage, so that value must stay within 0 until tabTitles.size.
                        // The default pagerState takes its page count from tabTitles.size.
                        Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                    }
                        .background(
                            color = AppColors.indicatorColor(),
                            shape = RoundedCornerShape(CornerSize(DimenHelper.scaledWidth(5)))
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The title is drawn inside the indicator box in indicatorTextColor, so the
                    // selected tab shows as a filled pill with contrasting text.
                    TabTitle(
                        modifier = Modifier
                            .padding(vertical = DimenHelper.scaledHeight(8)),
                        title = tabTitles[pagerState.currentPage],
                        textColor = AppColors.indicatorTextColor()
                    )
                }
            },
            divider = {},
        ) {
            // Each title's index is the pager page it selects, so the order of the list must match
            // the order of the pages.
            tabTitles.forEachIndexed { index, title ->
                val isSelected = pagerState.currentPage == index
                Tab(
                    modifier = Modifier
                        .width(tabWidth.dp),
                    selected = isSelected,
                    onClick = {
                        scope.launch {
                            // The click only moves the pager. The highlight and selectedTabIndex
                            // both follow pagerState.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    text = {
                        TabTitle(
                            title = title
                        )
                    },
                    unselectedContentColor = AppColors.backgroundColor()
                )
            }
        }
    }
}

/**
 * Both the plain tabs and the indicator use TabTitle, so they share one text style. Only the color
 * changes.
 */
@Composable
fun TabTitle(
    modifier: Modifier = Modifier,
    title: String,
    textColor: Color = AppColors.defaultTextColor()
) {
    // The color sits in the copied style, and Text falls back to the style's color when no color
    // argument is given.
    Text(
        modifier = modifier,
        text = title,
        style = MaterialTheme.typography.bodyMedium.copy(
            color = textColor,
            fontWeight = FontWeight.SemiBold
        ),
        textAlign = TextAlign.Center
    )
}

@Preview(showBackground = true)
@Composable
fun TabLayoutScreenPreview() {
    AppTheme {
        // With no arguments, tabTitles is empty, so TabLayout draws nothing here.
        TabLayout()
    }
}
