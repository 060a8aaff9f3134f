/*
 * Returns the contact name held in the given Compose State each time it is invoked.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.State

internal class OrderContactNameProvider(
    private val contactNameState: State<String>,
) : () -> String {
    override fun invoke(): String = contactNameState.value
}
