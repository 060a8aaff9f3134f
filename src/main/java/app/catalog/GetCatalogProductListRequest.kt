/*
 * Holds catalog list filter and sort values; toMap repeats them under their JSON key names.
 */
package app.catalog

import com.google.gson.annotations.SerializedName as JsonField

data class GetCatalogProductListRequest(
    @JsonField("filter_item") val filterItem: String = "",
    @JsonField("sort_by") val sortBy: String = "1"
) {

    fun toMap() = mapOf("filter_item" to filterItem, "sort_by" to sortBy)
}
