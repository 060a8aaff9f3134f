/*
 * Ignores the product it receives, so invoking it has no effect.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import catalog.CatalogProductItem

// No-op product callback for CatalogProductTile.
private object CatalogProductTileCallbackFirst : Function1<CatalogProductItem, Unit> {
    override fun invoke(it: CatalogProductItem) {}
}
