package id.co.lanletec.features.order.presentation.screens.address

import android.view.MotionEvent
import androidx.navigation.NavController
import id.co.lanletec.consts.AddressFormType
import id.co.lanletec.consts.FilterAddressType

internal class OrderContactFormEditClick(
    private val navController: NavController,
    private val filterAddressType: FilterAddressType,
) : (MotionEvent) -> Boolean {
    // Opens the contact name input on touch down; the touch is always consumed
    override fun invoke(it: MotionEvent): Boolean {
        // Only ACTION_DOWN navigates, so one tap opens the input once and not again on the up
        // event.
        if (it.action == MotionEvent.ACTION_DOWN)
            navigateToAddressInput(navController, AddressFormType.CONTACT_NAME, filterAddressType)
        return true
    }
}
