/*
 * Draws a back arrow, 20 scaled dp in size, that navigates back when tapped. Before going back, it
 * may clear the sender or receiver address held by OrderViewModel, depending on which screen
 * opened it.
 */
package id.co.lanletec.features.order.presentation.screens.address

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import id.co.lanletec.R
import id.co.lanletec.consts.FilterAddressType
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel
import id.lorvalio.everboard.core.presentation.theme.EverboardTheme
import id.lorvalio.everboard.utils.scaledDp
import id.lorvalio.everboard.utils.tappable

@Composable
private fun BackIconContent(
    screenReferrer: String,
    filterAddressType: FilterAddressType,
    orderViewModel: OrderViewModel,
    navController: NavController,
) {
    Icon(
        painterResource(R.drawable.ic_arrow_back),
        "Arrow back icon",
        modifier = Modifier
            .size(20.scaledDp())
            .tappable(0) {
                // The address is deleted only when this screen was not reached from
                // "create-order/summary". Coming back from the summary keeps the entry and only
                // navigates back.
                if (screenReferrer != "create-order/summary") {
                    // Any filter type other than SENDER falls to the receiver branch.
                    if (filterAddressType == FilterAddressType.SENDER) {
                        orderViewModel.deleteSenderAddressAndLong()
                    } else {
                        orderViewModel.deleteReceiverAddressAndLong()
                    }
                }
                // This pop runs on every tap, after any delete call has been made.
                navController.popBackStack()
            },
        tint = EverboardTheme.iconTint
    )
}
