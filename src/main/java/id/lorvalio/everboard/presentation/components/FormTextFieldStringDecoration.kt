/*
 * Builds the container slot for the string-based decoration box. It draws an outlined Material3
 * container whose look follows the enabled, error and interaction state. The caller's colors and
 * shape are used, so it matches the box that hosts it.
 */
package id.lorvalio.everboard.presentation.components

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape

internal fun FormTextFieldStringDecoration(
    enabled: Boolean,
    isError: Boolean,
    interactionSource: InteractionSource,
    defaultColors: TextFieldColors,
    defaultShape: Shape
): @Composable () -> Unit = {
    OutlinedTextFieldDefaults.Container(enabled, isError, interactionSource, colors = defaultColors, shape = defaultShape)
}
