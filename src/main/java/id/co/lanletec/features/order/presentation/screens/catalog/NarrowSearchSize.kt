/*
 * Modifier extension that fixes a search area at 200 dp, the smaller of the two search heights.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val NarrowSearchSize: @Composable Modifier.() -> Modifier = {
    height(200.dp)
}
