/*
 * Accepts a catalog product and does nothing with it when invoked.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import catalog.CatalogProductItem

private object CatalogProductTileCallbackSecond : Function1<CatalogProductItem, Unit> {
    override fun invoke(it: CatalogProductItem) {}
}
