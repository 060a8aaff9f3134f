package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.u2_2

internal class OrderContactNameProvider(
    private val contactNameState: u2_2<String>,
) : () -> String {
    /**
     * Reads the state on every call, so the latest typed name is returned.
     */
    override fun invoke(): String = contactName(contactNameState)
}
