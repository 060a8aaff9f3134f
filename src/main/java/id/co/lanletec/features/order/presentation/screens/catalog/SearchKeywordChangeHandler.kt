/*
 * Returns the search-field change listener, which passes each typed keyword to the view model as
 * the product name.
 */
package id.co.lanletec.features.order.presentation.screens.catalog

import id.co.lanletec.features.catalog.presentation.viewmodels.CatalogProductViewModel

internal fun matchSearchKeywordChangeHandler(
    catalogProductViewModel: CatalogProductViewModel
): (String) -> Unit = {
    catalogProductViewModel.setProductName(it)
}
