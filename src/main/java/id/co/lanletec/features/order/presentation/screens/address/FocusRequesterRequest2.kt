/*
 * Layout callback that asks the field's focus requester for focus on every call, ignoring the
 * given coordinates.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.LayoutCoordinates

private class FocusRequesterRequest2(private val focusRequesterState: MutableState<FocusRequester>) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(it: LayoutCoordinates) {
        // The requester comes from state each time, so swapping it takes effect.
        focusRequesterState.value.requestFocus()
    }
}
