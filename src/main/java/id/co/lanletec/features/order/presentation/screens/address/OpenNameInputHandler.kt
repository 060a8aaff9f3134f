/*
 * A touch listener that opens the NAME input of the address form for the given filter type when a
 * finger goes down.
 */
package id.co.lanletec.features.order.presentation.screens.address

import android.view.MotionEvent
import androidx.navigation.NavController
import id.co.lanletec.consts.AddressFormType
import id.co.lanletec.consts.FilterAddressType

private class OpenNameInputHandler(
    private val navController: NavController,
    private val filterAddressType: FilterAddressType
) : (MotionEvent) -> Boolean {
    override fun invoke(it: MotionEvent): Boolean {
        when (it.action) {
            MotionEvent.ACTION_DOWN -> {
                navigateToAddressInput(
                    navController,
                    AddressFormType.NAME,
                    filterAddressType
                )
            }
        }
        // It returns true for every action, so the whole gesture is consumed even though only
        // ACTION_DOWN navigates.
        return true
    }
}
