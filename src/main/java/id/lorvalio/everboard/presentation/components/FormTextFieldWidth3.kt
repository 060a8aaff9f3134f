/*
 * Provides a composable modifier extension that adds fillMaxWidth, so the element spans its
 * parent's full width.
 */
package id.lorvalio.everboard.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val FormTextFieldWidth3: @Composable Modifier.() -> Modifier = {
    fillMaxWidth()
}
