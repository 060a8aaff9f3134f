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
    val isQuotaAvailable = when (status) {
        SubscriptionStatus.PREMIUM -> true
        else -> usage < limit
    }
    
    val isExhausted = limit - usage < 1
    
    val isPremium = status == SubscriptionStatus.PREMIUM
    
    val isPremiumExhausted = status == SubscriptionStatus.PREMIUM && limit - usage < 1
    
    /**
     * Flags nest: 3 remaining sets both near-limit flags; 0 also sets premiumExhausted.
     */
    val isPremiumNearLimit = status == SubscriptionStatus.PREMIUM && limit - usage <= 5
    
    val premiumAlmostExhausted = status == SubscriptionStatus.PREMIUM && limit - usage <= 3

    /** The names the screens gate on: quota left, and a paid plan that has used its limit. */
    val isAllowed get() = isQuotaAvailable
    val isLimitReached get() = isPremiumExhausted
    val isSubscriptionActive get() = isPremium
    /** A free plan shows only the first [limit] quick replies. */
    val isLimited get() = !isPremium
}
