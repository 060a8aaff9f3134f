package subscription2

/**
 * The user's plan: paid subscriptions per service and the free-plan rules per service. A member
 * account also carries its parent account's plan.
 */
data class SubscriptionUser(
    val parent: SubscriptionUser? = null,
    val services: List<SubscriptionService>? = null,
    val serviceRules: List<SubscriptionFree> = emptyList(),
)
