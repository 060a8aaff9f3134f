/*
 * Builds the decoration lambda for a text field driven by a TextFieldValue. Only the value's text
 * is passed to the outlined Material3 decoration box, which also places the placeholder, icons,
 * prefix and suffix around the inner editable text. The vertical padding depends on whether that
 * text is empty.
 */
package id.lorvalio.everboard.presentation.components

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import id.lorvalio.everboard.utils.DimenHelper

internal fun FormTextFieldValueContent(
    value: TextFieldValue,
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
    val text = value.text
    val dp = DimenHelper.dp(8)
    val dp2 = DimenHelper.dp(8)
    // Smaller vertical padding while the field is still empty
    val dpOf = DimenHelper.dpOf(if (value.text.isEmpty()) 6 else 10)
    val dpOf2 = DimenHelper.dpOf(if (value.text.isEmpty()) 6 else 10)
    val contentPadding = OutlinedTextFieldDefaults.contentPadding(dp, dpOf, dp2, dpOf2)
    OutlinedTextFieldDefaults.DecorationBox(text, innerTextField, enabled, singleLine, visualTransformation, interactionSource, isError, null, placeholder, leadingIcon, trailingIcon, prefix, suffix, null, defaultColors, contentPadding, FormTextFieldValueDecoration(enabled, isError, interactionSource, defaultColors, defaultShape))
}
