/*
 * Renders a horizontal single-choice selector built from one outlined button per string, splitting
 * the row's width equally between them. The selected index lives in local state seeded from
 * selectedItemIndex. A click updates that state and then reports the index through
 * onItemSelection. The selected button is lifted in z-order and recoloured, so its border draws
 * over the borders of the neighbouring buttons it overlaps. Only the outer corners of the first
 * and last buttons are rounded.
 */
package id.lorvalio.everboard.presentation.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerC2
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerG
import id.lorvalio.everboard.core.presentation.theme.themeSwatchLowerQ
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperA
import id.lorvalio.everboard.core.presentation.theme.themeSwatchUpperV1
import id.lorvalio.everboard.utils.condition

@Composable
fun SegmentedButton(modifier: Modifier = Modifier, items : List<String>, selectedItemIndex: Int = 0, cornerRadius : Int = 10, onItemSelection: (Int) -> Unit) {
    // Keying remember on selectedItemIndex resets the state whenever the caller passes a new
    // index. Otherwise a click keeps its highlight across recompositions even if the caller never
    // passes the index back. An index outside the list highlights no button.
    var selectedIndex by remember(selectedItemIndex) { mutableIntStateOf(selectedItemIndex) }

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Item 3, for example, is shifted 3.dp left and so overlaps item 2 by 1.dp, leaving one
        // shared border line between them; zIndex decides whose border colour shows there.
        items.forEachIndexed { index, item ->
            OutlinedButton(
                onClick = {
                    selectedIndex = index
                    onItemSelection(selectedIndex)
                },
                modifier = Modifier
                    .weight(1f)
                    .zIndex(if (selectedIndex == index) 1f else 0f)
                    // Every item after the first one is shifted 1.dp per index to the left so neighbouring borders overlap
                    .condition(
                        index == 0,
                        { offset(x = 0.dp, y = 0.dp) },
                        { offset(x = (-1 * index).dp, y = 0.dp) }
                    ),
                shape = // First element, select left shape, and vice versa, default for the middle one
                    if (index == 0) {
                        // cornerRadius is a percentage of the button's size, not dp. A one-item
                        // list also takes this branch, so only its left corners are rounded.
                        RoundedCornerShape(topStartPercent = cornerRadius, topEndPercent = 0, bottomEndPercent = 0, bottomStartPercent = cornerRadius)
                    } else if (index == items.size - 1) {
                        RoundedCornerShape(topStartPercent = 0, topEndPercent = cornerRadius, bottomEndPercent = cornerRadius, bottomStartPercent = 0)
                    } else {
                        // Middle buttons stay square, so the row reads as one pill-shaped control.
                        RoundedCornerShape(0, 0, 0, 0)
                    },
                border = BorderStroke(
                    width = 1.dp,
                    color = if (selectedIndex == index) themeSwatchLowerC2 else themeSwatchLowerG
                ),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = if (selectedIndex == index) themeSwatchUpperV1 else themeSwatchUpperA
                ),
                contentPadding = PaddingValues(all = 0.dp)
            ) {
                    // The selected label reuses the border colour (themeSwatchLowerC2), tying the
                    // text to the highlighted outline.
                    Text(
                        text = item,
                        fontWeight = FontWeight.Bold,
                        color = if (selectedIndex == index) themeSwatchLowerC2 else themeSwatchLowerQ
                    )
            }
        }
    }
}
