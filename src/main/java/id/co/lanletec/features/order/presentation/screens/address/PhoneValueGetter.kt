package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.runtime.u2_2

internal class PhoneValueGetter(
    private val phoneStateDelegate: u2_2<String?>,
) : () -> String? {
    /**
     * This reads the delegate on every call, so callers get the current phone, which may be null.
     */
    override fun invoke(): String? = phone(phoneStateDelegate)
}
