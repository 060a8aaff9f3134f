/*
 * Produces the per-index item content for a lazy list of catalog products. Each product is
 * rendered as a CatalogProductTile, with an edit callback from matchProductPickedAction and a
 * choose callback from matchPickCatalogAction.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.courier.CreateOrderLog
import catalog.CatalogProductItem
import id.co.lanletec.features.catalog.presentation.viewmodels.CatalogProductViewModel
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel

/**
 * The index is applied directly to products, so the lazy list must be given products.size as its
 * count, and an index outside that range throws. Both callbacks share the same order-log State and
 * address id.
 */
internal fun matchCatalogProductItemsContent(
    products: List<CatalogProductItem>,
    latestCreateOrderLog: State<CreateOrderLog?>,
    addressId: Int,
    destinationSubDistrict: Int,
    orderViewModel: OrderViewModel,
    navController: NavController,
    catalogProductViewModel: CatalogProductViewModel
): @Composable LazyItemScope.(Int) -> Unit =
    { index ->
        CatalogProductTile(
            catalogProductItem = products[index],
            onEditClicked = matchProductPickedAction(
                latestCreateOrderLog,
                addressId,
                destinationSubDistrict,
                orderViewModel,
                navController
            ),
            onChooseClicked = matchPickCatalogAction(
                catalogProductViewModel,
                addressId,
                latestCreateOrderLog
            )
        )
    }
