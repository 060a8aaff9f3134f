/*
 * Turns an optional TextFieldValue callback into a non-null function. Each edit, including its
 * selection, is passed on, or dropped when no callback is given.
 */
package id.lorvalio.everboard.presentation.components

import androidx.compose.ui.text.input.TextFieldValue

internal class FormTextFieldValueChange(
    private val onValueChange: ((TextFieldValue) -> Unit)?
) : (TextFieldValue) -> Unit {

    override fun invoke(it: TextFieldValue) {
        this.onValueChange?.invoke(it)
    }
}
