/*
 * Pairs a rule's limit with its usage count, read from JSON.
 */
package subscription

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The JSON key subscription_rule maps to subscriptionRule.
 */
data class SubscriptionRuleUsageDTO(
    @JsonField("limit")
    val limit: Long = 0,
    @JsonField("subscription_rule")
    val subscriptionRule: String = "",
    @JsonField("usage")
    val usage: Long = 0,
)
