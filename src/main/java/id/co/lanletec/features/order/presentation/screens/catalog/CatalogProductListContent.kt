/*
 * Fills a lazy list from a loaded product result. It keeps only the products whose description
 * contains the current keyword and registers one lazy item per match. Each row is drawn by
 * matchCatalogProductItemsContent, which receives the filtered list, the order log state, the
 * address and sub-district ids, both view models and the nav controller.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.courier.CreateOrderLog
import catalog.CatalogProductItem
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.catalog.presentation.viewmodels.CatalogProductViewModel
import id.co.lanletec.features.order.presentation.viewmodels.OrderViewModel

// Lists the loaded catalog products whose package description matches the search keyword.
private class CatalogProductListContent(
    private val state: ApiResult<List<CatalogProductItem>>,
    private val keywordState: State<String>,
    private val latestCreateOrderLogState: State<CreateOrderLog>,
    private val addressId: Int,
    private val destinationSubDistrict: Int,
    private val orderViewModel: OrderViewModel,
    private val navController: NavController,
    private val catalogProductViewModel: CatalogProductViewModel,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lcl: LazyListScope) {
        // This cast throws unless the result is Success, so this must only be invoked after
        // loading succeeds.
        val it = state as ApiResult.Success
        val data: Collection<CatalogProductItem> = it.data
        // The match ignores case, so the keyword "box" keeps a product described as "Small Box".
        val filteredData = data.filter { catalogProductItem ->
            catalogProductItem.packageDesc.contains(
                keywordState.value,
                ignoreCase = true
            )
        }
        // The count is the filtered size, so the item indices refer to filteredData and not to the
        // full list.
        lcl.items(
            count = filteredData.size,
            itemContent = matchCatalogProductItemsContent(filteredData, latestCreateOrderLogState, addressId, destinationSubDistrict, orderViewModel, navController, catalogProductViewModel)
        )
    }
}
