/*
 * Stores each text field edit only after passing it through the input formatter, so the state
 * holds the result of transformInput rather than the raw TextFieldValue, including whatever text
 * and selection the formatter returns.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.Function1 as ErrorHandler
import id.lorvalio.everboard.utils.InputFormatter

internal class OrderAddressInputValueChange(
    private val keyboardInputFormatter: InputFormatter,
    private val inputState: MutableState<TextFieldValue>
) : ErrorHandler<TextFieldValue, Unit> {
    override fun invoke(it: TextFieldValue) {
        inputState.value = keyboardInputFormatter.transformInput(it)
    }
}
