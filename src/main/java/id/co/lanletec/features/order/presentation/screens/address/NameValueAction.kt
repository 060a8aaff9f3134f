/*
 * Reads the name State's current value on each call, not at creation.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.State

private class NameValueAction(
    private val nameState: State<String>,
) : () -> String {
    override fun invoke(): String {
        return nameState.value
    }
}
