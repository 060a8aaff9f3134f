/*
 * Provides a composable modifier extension that adds fillMaxWidth. It behaves exactly like
 * FormTextFieldWidth3.
 */
package id.lorvalio.everboard.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val FormTextFieldWidth7: @Composable Modifier.() -> Modifier = {
    fillMaxWidth()
}
