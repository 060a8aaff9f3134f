package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.u2_2
import functions.Action

internal class OrderAddressInputKeywordValue(
    private val keywordState: u2_2<String>
) : Action<String> {
    /**
     * Reads the state on each call, so the caller gets the current keyword.
     */
    override fun invoke(): String {
        return getKeywordValue(keywordState)
    }
}
