/*
 * Returns a choose action that passes the picked product, the address id and the draft key to the
 * catalog view model. The draft key is read at click time and is 0 when no order log exists yet.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import androidx.compose.runtime.State
import app.courier.CreateOrderLog
import catalog.CatalogProductItem
import id.co.lanletec.features.catalog.presentation.viewmodels.CatalogProductViewModel

internal fun matchPickCatalogAction(
    catalogProductViewModel: CatalogProductViewModel,
    addressId: Int,
    latestCreateOrderLog: State<CreateOrderLog?>
): (CatalogProductItem) -> Unit = {
    catalogProductViewModel.pickCatalog(
        addressId = addressId,
        draftKey = latestCreateOrderLog.value?.draftKey ?: 0,
        catalog = it
    )
}
