/*
 * Builds the container slot for the value-based decoration box. It draws an outlined Material3
 * container that reacts to the enabled, error and interaction state. The same colors and shape
 * given to the box are used here.
 */
package id.lorvalio.everboard.presentation.components

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

internal fun FormTextFieldValueDecoration(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    defaultColors: TextFieldColors,
    defaultShape: Shape
): @Composable () -> Unit = {
    OutlinedTextFieldDefaults.Container(enabled, isError, interactionSource, colors = defaultColors, shape = defaultShape)
}
