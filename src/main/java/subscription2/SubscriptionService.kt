package subscription2

/**
 * Represents the subscriptions for a specific service
 */
data class SubscriptionService(
    val serviceKey: String = "",
    val serviceName: String = "",
    val subscriptions: List<Subscription> = emptyList()
)
