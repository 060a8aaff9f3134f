/*
 * Predicate that is true only for receiver addresses whose field holds text. For example, "8"
 * gives true, while an empty field or any other filter type gives false.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import id.co.lanletec.consts.FilterAddressType

private class ReceiverInputNotEmpty(private val filterAddressType: FilterAddressType, private val input: MutableState<TextFieldValue>) : Function0<Boolean> {
    override fun invoke(): Boolean = filterAddressType == FilterAddressType.RECEIVER && input.value.text.isNotEmpty()
}
