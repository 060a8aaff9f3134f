/*
 * Holds a service key and name with its rules, read by Gson.
 */
package subscription

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Unlike in SubscriptionDTO, rulesData defaults to null here.
 */
data class SubscriptionFreeDTO(
    @JsonField("rulesData")
    val rulesData: List<RulesDataDTO>? = null,
    @JsonField("serviceKey")
    val serviceKey: String = "",
    @JsonField("serviceName")
    val serviceName: String = ""
)
