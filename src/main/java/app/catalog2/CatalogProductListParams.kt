/*
 * Holds catalog list query options: a filter string, empty by default, and a sort value defaulting
 * to 1.
 */
package app.catalog2

data class CatalogProductListParams(
    val filterItem: String = "",
    val sortBy: Int = 1
) {

    override fun toString() = "GetCatalogProductListParams(filterItem=$filterItem, sortBy=$sortBy)"
}
