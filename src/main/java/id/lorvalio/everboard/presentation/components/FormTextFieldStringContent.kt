/*
 * Builds the decoration lambda for a text field whose text comes from a provider function. The
 * lambda wraps the inner editable text in an outlined Material3 decoration box with placeholder,
 * icon, prefix and suffix slots. Its vertical padding changes with whether the text is empty.
 */
package id.lorvalio.everboard.presentation.components

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import id.lorvalio.everboard.utils.DimenHelper

internal fun FormTextFieldStringContent(
    valueProvider: () -> String,
    enabled: Boolean,
    singleLine: Boolean,
    visualTransformation: VisualTransformation,
    interactionSource: InteractionSource,
    isError: Boolean,
    placeholder: (@Composable () -> Unit)?,
    leadingIcon: (@Composable () -> Unit)?,
    trailingIcon: (@Composable () -> Unit)?,
    prefix: (@Composable () -> Unit)?,
    suffix: (@Composable () -> Unit)?,
    defaultColors: TextFieldColors,
    defaultShape: Shape
): @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
    val value = valueProvider()
    val dp = DimenHelper.dp(8)
    val dp2 = DimenHelper.dp(8)
    // Smaller vertical padding while the field is still empty
    val dpOf = DimenHelper.dpOf(if (valueProvider().isEmpty()) 6 else 10)
    val dpOf2 = DimenHelper.dpOf(if (valueProvider().isEmpty()) 6 else 10)
    val contentPadding = OutlinedTextFieldDefaults.contentPadding(dp, dpOf, dp2, dpOf2)
    OutlinedTextFieldDefaults.DecorationBox(value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError, null, placeholder, leadingIcon, trailingIcon, prefix, suffix, null, defaultColors, contentPadding, FormTextFieldStringDecoration(enabled, isError, interactionSource, defaultColors, defaultShape))
}
