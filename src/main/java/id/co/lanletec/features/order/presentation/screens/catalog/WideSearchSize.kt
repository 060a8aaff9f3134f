/*
 * Modifier extension that fixes a search area at 400 dp, twice the narrow height.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val WideSearchSize: @Composable Modifier.() -> Modifier = {
    height(400.dp)
}
