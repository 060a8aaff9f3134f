/*
 * Holds the search text, paging and sorting for listing one customer's labels, and toMap turns all
 * six values into string entries.
 */
package app.customer.params

import com.google.gson.annotations.SerializedName

data class GetLabelsByCustomerParams(
    @SerializedName("q")
    private val query: String = "",
    @SerializedName("customerId")
    val customerId: String = "",
    @SerializedName("page")
    val page: Int = 1,
    @SerializedName("pageSize")
    val pageSize: Int = 20,
    @SerializedName("sortDirection")
    private val sortDirection: String = "asc",
    @SerializedName("sortBy")
    private val sortBy: String = "createdAt"
) {
    /**
     * Gives read access to the search text, because query itself is private.
     */
    val search: String get() = query

    /**
     * page and pageSize are sent as decimal text, so the defaults give "1" and "20". Empty strings
     * stay in the map rather than being dropped.
     */
    fun toMap(): Map<String, String> {
        return mapOf(
            "q" to query,
            "customerId" to customerId,
            "page" to page.toString(),
            "pageSize" to pageSize.toString(),
            "sortDirection" to sortDirection,
            "sortBy" to sortBy
        )
    }
}
