/*
 * Links one label key to one customer id, and labelName travels only alongside as display text.
 */
package app.customer.params

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LabelCustomerLinkParams(
    @Expose
    @SerializedName("customerId")
    val customerId: String = "",
    @Expose
    @SerializedName("labelKey")
    val labelKey: String = "",
    @SerializedName("labelName")
    val labelName: String = ""
) {
    /**
     * labelName is left out here, matching its lack of an Expose mark.
     */
    fun toMap(): Map<String, String> {
        return mapOf(
            "customerId" to customerId,
            "labelKey" to labelKey
        )
    }
}
