/*
 * Groups the subscriptions under one service key and name.
 */
package subscription

import com.google.gson.annotations.SerializedName as JsonField

/**
 * subscriptions is null, not empty, when absent from the JSON.
 */
data class SubscriptionServiceDTO(
    @JsonField("serviceKey")
    val serviceKey: String = "",
    @JsonField("serviceName")
    val serviceName: String = "",
    @JsonField("subscriptions")
    val subscriptions: List<SubscriptionDTO>? = null,
)
