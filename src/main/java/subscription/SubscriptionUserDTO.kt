package subscription

import com.google.gson.annotations.SerializedName as JsonField

/**
 * services holds the paid subscriptions per service and frees the free-plan rules per service; a
 * member account also carries its parent account's plan.
 */
data class SubscriptionUserDTO(
    @JsonField("parent")
    val parent: SubscriptionUserDTO? = null,
    @JsonField("services")
    val services: List<SubscriptionServiceDTO>? = null,
    @JsonField("frees")
    val frees: List<SubscriptionFreeDTO>? = null,
)
