/*
 * Turns an optional String callback into a non-null function that passes each value on, or does
 * nothing when the callback is null.
 */
package id.lorvalio.everboard.presentation.components

internal class FormTextFieldStringChange(
    private val onValueChange: ((String) -> Unit)?
) : (String) -> Unit {
    override fun invoke(it: String) {
        this.onValueChange?.invoke(it)
    }
}
