package subscription

import app.json.JsonField

/**
 * subscriptions defaults to null, so callers must check it before iterating.
 */
data class SubscriptionServiceDTO(
    @JsonField("serviceKey")
    val serviceKey: String = "",
    @JsonField("serviceName")
    val serviceName: String = "",
    @JsonField("subscriptions")
    val subscriptions: List<SubscriptionDTO>? = null,
)
