/*
 * Layout callback that requests focus for the field each time it is invoked; the coordinates are
 * ignored.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.LayoutCoordinates

private class FocusRequesterRequest(private val focusRequesterState: MutableState<FocusRequester>) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(it: LayoutCoordinates) {
        // The requester is read from state at call time, so a replaced requester is used.
        focusRequesterState.value.requestFocus()
    }
}
