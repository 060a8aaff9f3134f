/*
 * Holds a customer search's query and device phone number, with an optional Customer object kept
 * alongside.
 */
package app.customer.params

import model.Customer
import com.google.gson.annotations.SerializedName

data class FindCustomerParams(
    @SerializedName("q")
    val q: String = "",
    @SerializedName("devicePhoneNumber")
    val devicePhoneNumber: String = "",
    val customer: Customer? = null
) {
    /**
     * Only q and devicePhoneNumber go into the map, so customer is never sent, and empty defaults
     * are still included.
     */
    fun toMap(): Map<String, String> {
        return mapOf(
            "q" to q,
            "devicePhoneNumber" to devicePhoneNumber
        )
    }
}
