/*
 * Shows either content or an optional replacement inside one Box, choosing by calling the visible
 * lambda each time this composes.
 */
package id.co.lanletec.core.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun Visibility(
    modifier: Modifier = Modifier,
    visible: () -> Boolean,
    replacement: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    Box(modifier = modifier) {
        if (visible()) content() else replacement()
    }
}
