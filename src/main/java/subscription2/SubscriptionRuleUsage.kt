package subscription2

import id.co.lanletec.consts.SubscriptionStatus

data class SubscriptionRuleUsage(
    val limit: Long = 0,
    val usage: Long = 0,
    val subscriptionRule: String = "",
    val status: SubscriptionStatus = SubscriptionStatus.FREEMIUM
) {
    
    /**
     * PREMIUM always has quota; otherwise limit 10 and usage 10 gives false.
     */
    val quotaAvailable = when (status) {
        SubscriptionStatus.PREMIUM -> true
        else -> usage < limit
    }
    
    val exhausted = limit - usage < 1
    
    val premium = status == SubscriptionStatus.PREMIUM
    
    val premiumExhausted = status == SubscriptionStatus.PREMIUM && limit - usage < 1
    
    /**
     * Flags nest: 3 remaining sets both near-limit flags; 0 also sets premiumExhausted.
     */
    val premiumNearLimit = status == SubscriptionStatus.PREMIUM && limit - usage <= 5
    
    val premiumAlmostExhausted = status == SubscriptionStatus.PREMIUM && limit - usage <= 3
}
