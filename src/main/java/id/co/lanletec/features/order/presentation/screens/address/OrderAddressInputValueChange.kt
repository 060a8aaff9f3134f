package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.z0_2
import androidx.compose.ui.text.input.TextFieldValue
import functions.ErrorHandler
import id.lorvalio.everboard.utils.InputFormatter

internal class OrderAddressInputValueChange(
    private val keyboardInputFormatter: InputFormatter,
    private val inputState: z0_2<TextFieldValue>
) : ErrorHandler<TextFieldValue, Unit> {
    /**
     * The state stores the formatter's output, never the raw typed value, so later reads see
     * formatted text.
     */
    override fun invoke(it: TextFieldValue) {
        setInputValue(inputState, keyboardInputFormatter.transformInput(it))
    }
}
