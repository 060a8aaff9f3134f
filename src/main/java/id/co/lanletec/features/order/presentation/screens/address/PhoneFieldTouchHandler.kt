/*
 * Touch listener that turns a press on the phone field into navigation to the address input screen
 * in phone mode. The navigation carries the sender or receiver filter the listener was built with.
 */
package id.co.lanletec.features.order.presentation.screens.address

import android.view.MotionEvent
import androidx.navigation.NavController
import id.co.lanletec.consts.AddressFormType
import id.co.lanletec.consts.FilterAddressType

internal class PhoneFieldTouchHandler(
    private val navController: NavController,
    private val filterAddressType: FilterAddressType,
) : (MotionEvent) -> Boolean {
    override fun invoke(it: MotionEvent): Boolean {
        // Only the initial press navigates, so one tap triggers one navigation rather than one per
        // move or release event.
        if (it.action == MotionEvent.ACTION_DOWN) {
            navigateToAddressInput(navController,
                addressFormType = AddressFormType.PHONE,
                filterAddressType = filterAddressType,
            )
        }
        // Returning true for every event marks all touches as consumed, including those that did
        // not navigate.
        return true
    }
}
