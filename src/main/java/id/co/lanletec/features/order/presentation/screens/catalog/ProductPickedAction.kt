/*
 * Returns the edit action for a product. When an order log exists, it builds the edit route,
 * records the move in the order view model and then navigates there.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.courier.CreateOrderLog
import catalog.CatalogProductItem
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel

internal fun matchProductPickedAction(
    latestCreateOrderLog: State<CreateOrderLog?>,
    addressId: Int,
    destinationSubDistrict: Int,
    orderViewModel: OrderViewModel,
    navController: NavController
): (CatalogProductItem) -> Unit =
    { product ->
        latestCreateOrderLog.value?.let {
            // Only reached when latestCreateOrderLog holds a value; otherwise the tap is ignored.
            val nextRouteArg =
                constructEditProductRoutePath(
                    product,
                    addressId,
                    destinationSubDistrict,
                    "create-order/product-picker"
                )
            // Captured before navigate runs, so the logged source is still this screen. An empty
            // string stands for a missing destination or route.
            val currentRoute = navController.currentDestination?.route ?: ""
            orderViewModel.addLog(
                currentRoute,
                nextRouteArg,
                codType = "COD_ITEM"
            )
            navController.navigate(nextRouteArg)
        }
    }
