/*
 * Picks between two top bars for the keyboard. With at least one autotext it draws its own
 * fixed-height bar, holding the optional navigation icon and a horizontally scrolling row of
 * autotext chips. With none, it hands its arguments to KeyboardTopBarScreen. The trailing icon,
 * title and actions are used only on that fallback path, so they have no effect while autotexts
 * are present. Each chip's click runs that item's own navigation lambda, and the file also carries
 * light and dark previews.
 */
package id.co.lanletec.features.quick_reply.presentation.components

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import app.keyboard.KeyboardActionItem as AutotextItem
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerF2
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerM2
import id.lorvalio.everboard.presentation.screens.KeyboardActionItemScreen
import id.lorvalio.everboard.presentation.screens.KeyboardTopBarScreen
import id.lorvalio.everboard.utils.scaledHeightDp
import id.lorvalio.everboard.utils.scaledWidthDp

//<editor-fold desc="Keyboard Top Bar Quick Reply">

@Composable
fun KeyboardTopBarQuickReply(
    modifier: Modifier = Modifier,
    navigationIconVisible: Boolean = true,
    navigationIcon: @Composable () -> Unit,
    autoTexts: List<AutotextItem> = emptyList(),
    trailingIcon: (@Composable () -> Unit)? = null,
    title: (@Composable () -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    color: Color = themeSwatchLowerF2,
) {
    // A non-empty list chooses the custom bar; the same color is used either way, as the Box
    // background here and as backgroundColor in the fallback.
    if (autoTexts.isNotEmpty()) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .height(52.scaledHeightDp())
                .background(
                    color = color
                )
        ) {
            // The 8 scaled units of vertical padding sit inside the 52-unit Box height, so the
            // icon and chips get what remains and are centred vertically.
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.scaledWidthDp(), vertical = 8.scaledHeightDp()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (navigationIconVisible) {
                    // The navigation icon slot is a fixed 40-unit square, so the chips start at
                    // the same offset whatever icon is passed.
                    Box(modifier = Modifier.size(
                        40.scaledWidthDp()
                    ), contentAlignment = Alignment.Center) {
                        navigationIcon()
                    }
                }

                // Adds a gap of 21 scaled width units before the chips; it is added even when the
                // navigation icon is hidden.
                Spacer(
                    modifier = Modifier.padding(
                        end = 21.scaledWidthDp()
                    )
                )

                if (autoTexts.isNotEmpty()) {
                    LazyRow(
                        modifier = Modifier
                    ) {
                        // Items are addressed by index, so each chip reads its label, icon and
                        // click action from the same position in autoTexts.
                        items(
                            count = autoTexts.size,
                            itemContent = { index ->
                                KeyboardActionItemScreen(
                                    modifier = Modifier,
                                    label = autoTexts[index].label,
                                    color = themeSwatchLowerM2,
                                    onClick = { autoTexts[index].navigation() },
                                    iconResId = autoTexts[index].iconResId
                                )
                            }
                        )
                    }
                }
            }
        }
    } else {
        // Without autotexts, the regular top bar is shown
        KeyboardTopBarScreen(
            modifier = modifier,
            navigationIconVisible = navigationIconVisible,
            navigationIcon = navigationIcon,
            trailingIcon = trailingIcon,
            title = title,
            actions = actions,
            backgroundColor = color
        )
    }
}
//</editor-fold>

@Composable
@Preview(
    name = "Light Mode",
    uiMode = UI_MODE_NIGHT_NO,
    showBackground = true
)
@Preview(
    name = "Dark Mode",
    uiMode = UI_MODE_NIGHT_YES,
    showBackground = true
)
fun KeyboardTopBarAutotextScreenPreview() {
    // Twenty generated items are more than the bar can hold, so the preview shows the row
    // scrolling, with the chips starting right after the spacer because the navigation icon is
    // hidden.
    KeyboardTopBarQuickReply(
        modifier = Modifier,
        navigationIconVisible = false,
        navigationIcon = {},
        autoTexts = List(20) {
            AutotextItem(label = "Autotext $it", navigation = {})
        },
        trailingIcon = {}
    )
}
