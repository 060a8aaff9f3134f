/*
 * Moves input focus to a field whenever it is called, reading the FocusRequester from the state at
 * call time so that a replaced requester is the one used.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.Function1 as ErrorHandler

internal class OrderAddressInputFocusClick(
    private val focusRequesterState: MutableState<FocusRequester>
) : ErrorHandler<LayoutCoordinates, Unit> {
    /**
     * The coordinates argument is ignored; every call requests focus.
     */
    override fun invoke(it: LayoutCoordinates) {
        focusRequesterState.value.requestFocus()
    }
}
