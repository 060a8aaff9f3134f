/*
 * Reads the keyword from the given State on each call, so every caller gets its current value.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.State
import callback.Action

internal class OrderAddressInputKeywordValue(
    private val keywordState: State<String>
) : Action<String> {
    override fun invoke(): String {
        return keywordState.value
    }
}
