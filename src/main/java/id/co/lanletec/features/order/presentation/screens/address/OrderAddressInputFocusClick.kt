package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.z0_2
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.n_2
import functions.ErrorHandler

internal class OrderAddressInputFocusClick(
    private val focusRequesterState: z0_2<FocusRequester>
) : ErrorHandler<n_2, Unit> {
    /**
     * The requester is read from the state on each click, so a replaced requester is the one that
     * takes focus.
     */
    override fun invoke(it: n_2) {
        getFocusRequester(focusRequesterState).e()
    }
}
