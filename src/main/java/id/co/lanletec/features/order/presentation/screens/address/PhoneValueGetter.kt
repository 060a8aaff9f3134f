/*
 * Returns the phone state's current value on each call, null included.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.State

internal class PhoneValueGetter(
    private val phoneStateDelegate: State<String?>,
) : () -> String? {
    override fun invoke(): String? = phoneStateDelegate.value
}
