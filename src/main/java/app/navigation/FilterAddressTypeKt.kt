/*
 * Tells whether a FilterAddressType is SENDER; any other value gives false.
 */
package app.navigation

import id.co.lanletec.consts.FilterAddressType

val FilterAddressType.isSender: Boolean
    get() = this == FilterAddressType.SENDER
