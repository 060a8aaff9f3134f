/*
 * Builds the content for each row of the lazy pick-up time list. Each row shows a round selector
 * and the entry's date, and it shows the entry's time chips only while that entry is the selected
 * one. The selection lives in the State passed in, and the view model updates it through the two
 * select actions. Because the lambda reads State.value during composition, each row recomposes
 * when the selection changes.
 */
package id.co.lanletec.features.shipping_rates.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import delivery.PickupTimeData
import id.co.lanletec.core.presentation.components.Visibility
import id.co.lanletec.features.shipping_rates.presentation.viewmodels.PickUpTimeViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.DimenHelper
import id.lorvalio.everboard.utils.condition

/**
 * The returned lambda receives the row index from LazyListScope.items. Every pickUpTimeData[index]
 * lookup relies on that index lying in 0 until pickUpTimeData.size. Clicking anywhere on the row
 * selects the entry at that index through PickUpTimeSelectAction.
 */
internal fun PickUpTimeItemContent(
    pickUpTimeViewModel: PickUpTimeViewModel,
    pickUpTimeData: List<PickupTimeData>,
    selectedPickUpTimeData: State<PickupTimeData?>
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    Row(
        modifier = Modifier
            .clickable(
                onClick = PickUpTimeSelectAction(pickUpTimeViewModel, pickUpTimeData, index)
            )
            .background(
                EverboardTheme.themeSwatchUpperN,
                RoundedCornerShape(4.dp)
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Selector circle: a row counts as selected when the State value equals its entry under
        // ==, so a null selection marks no row. That comparison, with SelectedBorderModifier
        // (0.6.dp) and UnselectedBorderModifier (4.dp), is passed to condition. The circle has its
        // own click handler, which selects the same entry as the row's handler.
        Box(
            modifier = Modifier
                .background(EverboardTheme.themeSwatchUpperN)
                .size(DimenHelper.scaledDimen(16))
                .clip(RoundedCornerShape(percent = 100))
                .condition(
                    selectedPickUpTimeData.value ==
                        pickUpTimeData[index],
                    SelectedBorderModifier(),
                    UnselectedBorderModifier()
                )
                .clickable(
                    onClick = PickUpTimeItemSelectAction(pickUpTimeViewModel, pickUpTimeData, index)
                )
        )
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = pickUpTimeData[index].date,
                modifier = Modifier,
                style = MaterialTheme.typography.bodyMedium.copy(
                    color = EverboardTheme.themeSwatchLowerN2
                )
            )
            // Chips show only while SelectedPickUpTimeCheck holds. For example, after a tap on row
            // 2, row 2 shows its pickupTimes, and rows whose entry is not equal to it hide theirs.
            Visibility(
                visible = SelectedPickUpTimeCheck(pickUpTimeData, index, selectedPickUpTimeData),
                content = PickUpTimeChipsContent(pickUpTimeData, index)
            )
        }
    }
}
