/*
 * Draws a form text field as a column: an optional label on top, then a row with an optional
 * square side label at each end around the editable field, and an optional error slot under the
 * field when isError is set. Two overloads share this layout. One reads its text from a String
 * provider and reports Strings; the other takes and reports a TextFieldValue, so the caller also
 * owns selection and composition. In each, an input service is picked once and handed to
 * TextInputServiceProvider around the text field, while one interaction source and one color set
 * feed both the BasicTextField and its outlined decoration and container. The field keeps no text
 * of its own, so edits appear only once the caller feeds the new value back.
 */
package id.lorvalio.everboard.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import id.lorvalio.everboard.core.input.TextInputServiceProvider
import id.lorvalio.everboard.core.input.TextInputServiceWrapper
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.core.presentation.theme.FormAccentColor
import id.lorvalio.everboard.core.presentation.theme.FormFieldColor
import id.lorvalio.everboard.core.presentation.theme.FormTextColor
import id.lorvalio.everboard.utils.iF
import id.lorvalio.everboard.utils.toHorizontalDp
import id.lorvalio.everboard.utils.toVerticalDp

/**
 * This variant reads its text from valueProvider, which is called while composing the field and
 * again inside the decoration box, and nothing is cached, so the provider should return the
 * caller's current text. Typed text comes back through onValueChange as a plain String while the
 * field tracks selection internally. Callers that need cursor or selection use the TextFieldValue
 * overload below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FormTextField(
    modifier: Modifier = Modifier,
    valueProvider: () -> String = { "" },
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(color = FormTextColor),
    /**
     * optional platform input service, used by the field instead of the current one
     * **/
    textInputService: PlatformTextInputService? = null,
    /**
     * custom height
     *
     * by default ***40***
     * **/
    height: Int = 40,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    /**
     * by default *true* will be **fillMaxWidth**
     * **/
    isMaxWidth: Boolean = true,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = OutlinedTextFieldDefaults.shape,
    label: (@Composable () -> Unit)? = null,
    error: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    leadingLabel: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    trailingLabel: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    insets: PaddingValues = PaddingValues(horizontal = 8.toHorizontalDp(), vertical = 8.toVerticalDp()),
    colors: TextFieldColors? = null,
    /**
     * receives the new text
     * **/
    onValueChange: ((String) -> Unit)? = null,
) {
    // Read outside remember so the ambient service of the enclosing composition is available as
    // the fallback when no platform service is passed.
    val currentTextInputService = LocalTextInputService.current
    // Chosen once, on first composition, because remember has no keys; passing a different
    // textInputService later, or moving under another ambient service, does not change what this
    // field uses. A given platform service is wrapped in TextInputServiceWrapper; otherwise the
    // ambient one is kept as is.
    val inputService: TextInputService? = remember {
        if (textInputService != null) TextInputServiceWrapper(textInputService) else currentTextInputService
    }

    // Caller colors replace this whole set rather than merging with it. The default gives the
    // border the container color in both focus states, so no outline shows against the fill, and
    // tints the trailing icon with the accent color.
    val defaultColors = colors ?: OutlinedTextFieldDefaults.colors(
        focusedContainerColor = FormFieldColor,
        unfocusedContainerColor = FormFieldColor,
        focusedTrailingIconColor = FormAccentColor,
        unfocusedTrailingIconColor = FormAccentColor,
        unfocusedBorderColor = FormFieldColor,
        focusedBorderColor = FormFieldColor,
    )

    // side labels take over the rounded corners on their side of the field
    val defaultShape = when {
        // With no side labels, the caller's shape is used unchanged.
        leadingLabel == null && trailingLabel == null -> shape
        // Only a trailing label: the start corners are rounded by 4 dp and the end stays square
        // where the trailing box joins it.
        leadingLabel == null -> RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)
        // Reached only when both labels are present, which keeps the caller's shape; the else
        // branch is the leading-label-only case, rounding the end corners by 4 dp and leaving the
        // start square against the leading box.
        trailingLabel != null -> shape
        else -> RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)
    }

    // Insets go on the caller's modifier ahead of the width modifier, so they pad around label,
    // field and error together.
    Column(
        modifier = modifier.padding(insets).iF(isMaxWidth) { fillMaxWidth() }
    ) {
        // The top label sits outside the row, so it spans above the side boxes as well as the
        // field.
        label?.invoke()
        // The row keeps its default top alignment, so the side boxes line up with the field box,
        // and an error shown below the field only makes the middle column taller.
        Row {
            if (leadingLabel != null) {
                // Square box whose width and height both equal the field height; the default of 40
                // goes through toVerticalDp for both sides. Its start corners are rounded by 4 dp
                // to close off the start edge of the field.
                Box(
                    modifier = Modifier
                        .size(height.toVerticalDp())
                        .background(FormAccentColor, RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    // Content is centered and constrained to the fixed square.
                    leadingLabel()
                }
            }
            // Takes the width the row has left after the side squares, so the field narrows as
            // labels are added.
            Column(modifier = Modifier.weight(1f)) {
                // Fixed-height box; the text field is stretched to match it, so the height
                // parameter sets the visible size regardless of minLines.
                Box(
                    modifier = Modifier.height(height.toVerticalDp()).fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Only the text field is composed under the chosen service; label, side boxes
                    // and error content stay outside it.
                    TextInputServiceProvider(inputService) {
                        // Edits are forwarded only when onValueChange is set; with it null, typing
                        // is dropped because the displayed text still comes from valueProvider.
                        // The same interactionSource goes to the field, the decoration and the
                        // container, so focus seen by the field switches the decoration and
                        // container to their focused colors.
                        BasicTextField(
                            value = valueProvider(),
                            onValueChange = { onValueChange?.invoke(it) },
                            modifier = Modifier.matchParentSize(),
                            enabled = enabled,
                            readOnly = readOnly,
                            textStyle = textStyle,
                            keyboardOptions = keyboardOptions,
                            keyboardActions = keyboardActions,
                            singleLine = singleLine,
                            maxLines = maxLines,
                            minLines = minLines,
                            visualTransformation = visualTransformation,
                            interactionSource = interactionSource,
                            decorationBox = { innerTextField ->
                                OutlinedTextFieldDefaults.DecorationBox(
                                    value = valueProvider(),
                                    innerTextField = innerTextField,
                                    enabled = enabled,
                                    singleLine = singleLine,
                                    visualTransformation = visualTransformation,
                                    interactionSource = interactionSource,
                                    isError = isError,
                                    placeholder = placeholder,
                                    leadingIcon = leadingIcon,
                                    trailingIcon = trailingIcon,
                                    prefix = prefix,
                                    suffix = suffix,
                                    colors = defaultColors,
                                    container = {
                                        OutlinedTextFieldDefaults.ContainerBox(
                                            enabled = enabled,
                                            isError = isError,
                                            interactionSource = interactionSource,
                                            colors = defaultColors,
                                            shape = defaultShape,
                                        )
                                    },
                                )
                            },
                        )
                    }
                }
                // Error content appears only when isError is true and error is non-null; isError
                // on its own still switches the decoration and container to the error colors.
                if (isError) {
                    error?.invoke()
                }
            }
            // Mirror of the leading box, with the end corners rounded by 4 dp to close off the end
            // edge of the field.
            if (trailingLabel != null) {
                Box(
                    modifier = Modifier
                        .size(height.toVerticalDp())
                        .background(FormAccentColor, RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    trailingLabel()
                }
            }
        }
    }
}

/**
 * Same layout as the String overload, but the caller owns the whole TextFieldValue: cursor,
 * selection and composing region come back through onValueChange and must be stored and passed
 * back as value before they move on screen. The decoration box receives only value.text.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FormTextField(
    modifier: Modifier = Modifier,
    value: TextFieldValue = TextFieldValue(""),
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium.copy(color = FormTextColor),
    /**
     * optional platform input service, used by the field instead of the current one
     * **/
    textInputService: PlatformTextInputService? = null,
    /**
     * custom height
     *
     * by default ***40***
     * **/
    height: Int = 40,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    /**
     * by default *true* will be **fillMaxWidth**
     * **/
    isMaxWidth: Boolean = true,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = OutlinedTextFieldDefaults.shape,
    label: (@Composable () -> Unit)? = null,
    error: (@Composable () -> Unit)? = null,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: (@Composable () -> Unit)? = null,
    leadingLabel: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    trailingLabel: (@Composable () -> Unit)? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    insets: PaddingValues = PaddingValues(horizontal = 8.toHorizontalDp(), vertical = 8.toVerticalDp()),
    colors: TextFieldColors? = null,
    /**
     * receives the new [TextFieldValue]
     * **/
    onValueChange: ((TextFieldValue) -> Unit)? = null,
) {
    // Captured outside remember for the same fallback as in the String overload.
    val currentTextInputService = LocalTextInputService.current
    // Fixed after first composition, as in the String overload; a platform service is wrapped,
    // otherwise the ambient one is kept.
    val inputService: TextInputService? = remember {
        if (textInputService != null) TextInputServiceWrapper(textInputService) else currentTextInputService
    }

    // Caller colors replace the whole default set, which hides the border in the container color.
    val defaultColors = colors ?: OutlinedTextFieldDefaults.colors(
        focusedContainerColor = FormFieldColor,
        unfocusedContainerColor = FormFieldColor,
        focusedTrailingIconColor = FormAccentColor,
        unfocusedTrailingIconColor = FormAccentColor,
        unfocusedBorderColor = FormFieldColor,
        focusedBorderColor = FormFieldColor,
    )

    // side labels take over the rounded corners on their side of the field
    val defaultShape = when {
        // No side labels keeps the caller's shape.
        leadingLabel == null && trailingLabel == null -> shape
        // Trailing label only: start corners rounded by 4 dp.
        leadingLabel == null -> RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)
        // Both labels keep the caller's shape; the else branch rounds only the end corners for a
        // lone leading label.
        trailingLabel != null -> shape
        else -> RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)
    }

    Column(
        modifier = modifier.padding(insets).iF(isMaxWidth) { fillMaxWidth() }
    ) {
        label?.invoke()
        Row {
            if (leadingLabel != null) {
                Box(
                    modifier = Modifier
                        .size(height.toVerticalDp())
                        .background(FormAccentColor, RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    leadingLabel()
                }
            }
            Column(modifier = Modifier.weight(1f)) {
                Box(
                    modifier = Modifier.height(height.toVerticalDp()).fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    TextInputServiceProvider(inputService) {
                        // Each new TextFieldValue is passed on unchanged; when onValueChange is
                        // null, both text edits and cursor moves are discarded because value is
                        // never replaced here.
                        BasicTextField(
                            value = value,
                            onValueChange = { newValue: TextFieldValue ->
                                onValueChange?.invoke(newValue)
                            },
                            modifier = Modifier.matchParentSize(),
                            enabled = enabled,
                            readOnly = readOnly,
                            textStyle = textStyle,
                            keyboardOptions = keyboardOptions,
                            keyboardActions = keyboardActions,
                            singleLine = singleLine,
                            maxLines = maxLines,
                            minLines = minLines,
                            visualTransformation = visualTransformation,
                            interactionSource = interactionSource,
                            decorationBox = { innerTextField ->
                                OutlinedTextFieldDefaults.DecorationBox(
                                    value = value.text,
                                    innerTextField = innerTextField,
                                    enabled = enabled,
                                    singleLine = singleLine,
                                    visualTransformation = visualTransformation,
                                    interactionSource = interactionSource,
                                    isError = isError,
                                    placeholder = placeholder,
                                    leadingIcon = leadingIcon,
                                    trailingIcon = trailingIcon,
                                    prefix = prefix,
                                    suffix = suffix,
                                    colors = defaultColors,
                                    container = {
                                        OutlinedTextFieldDefaults.ContainerBox(
                                            enabled = enabled,
                                            isError = isError,
                                            interactionSource = interactionSource,
                                            colors = defaultColors,
                                            shape = defaultShape,
                                        )
                                    },
                                )
                            },
                        )
                    }
                }
                // Shown only when isError is set and error content was given.
                if (isError) {
                    error?.invoke()
                }
            }
            // Closes the end edge with rounded end corners, matching the leading box.
            if (trailingLabel != null) {
                Box(
                    modifier = Modifier
                        .size(height.toVerticalDp())
                        .background(FormAccentColor, RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp)),
                    contentAlignment = Alignment.Center,
                ) {
                    trailingLabel()
                }
            }
        }
    }
}

/**
 * Uses the TextFieldValue overload with only a leading label, so the field gets end corners
 * rounded by 4 dp and a square start edge against the accent box; the no-op onValueChange keeps
 * the text empty whatever is typed.
 */
@Preview
@Composable
fun FormTextFieldPreview() {
    EverboardTheme {
        FormTextField(
            value = TextFieldValue(text = ""),
            placeholder = {
                Text(text = "Placeholder")
            },
            leadingLabel = {
                Text(text = "Leading Label:")
            },
            onValueChange = {},
        )
    }
}
