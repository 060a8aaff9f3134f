/*
 * Returns true only when the address filter it was built with is the receiver type.
 */
package id.co.lanletec.features.order.presentation.screens.address

import id.co.lanletec.consts.FilterAddressType

internal class IsReceiverChecker(
    private val filterAddressType: FilterAddressType,
) : () -> Boolean {
    override fun invoke(): Boolean = filterAddressType == FilterAddressType.RECEIVER
}
