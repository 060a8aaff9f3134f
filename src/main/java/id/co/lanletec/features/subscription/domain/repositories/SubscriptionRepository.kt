/*
 * Reads and updates the user's subscription through three abstract flow methods. The other four
 * are default methods that forward to those three with arguments filled in, so an implementation
 * has to write only the three. Most methods take nullable start, error and completion callbacks,
 * left null by default, next to the Flow they return.
 */
package id.co.lanletec.features.subscription.domain.repositories

import id.co.lanletec.core.domain.entities.Failure
import kotlinx.coroutines.flow.Flow
import params.IncreaseUsageParams
import subscription2.SubscriptionRuleUsage
import subscription2.SubscriptionUser

/**
 * The user's plan and rule usage. The view models call the flows by shorter names
 * (subscriptionFlow, getSubscription, ruleUsageFlow, increaseUsage).
 */
interface SubscriptionRepository {

    fun getSubscriptionRuleUsage(
        queryMap: Map<String, String>,
        onStart: (() -> Unit)? = null,
        onError: ((Failure) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
    ): Flow<List<SubscriptionRuleUsage>>

    fun increaseSubscriptionRuleUsage(
        params: IncreaseUsageParams,
        onStart: (() -> Unit)? = null,
        onError: ((Failure) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
    ): Flow<Boolean>

    fun getSubscriptionUsers(
        refresh: Boolean = false,
        onStart: (() -> Unit)? = null,
        onError: ((Failure) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
    ): Flow<SubscriptionUser>

    /**
     * Always passes refresh = false, so a caller that needs a refresh must call
     * getSubscriptionUsers itself.
     */
    fun subscriptionFlow(
        onStart: (() -> Unit)? = null,
        onError: ((Failure) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
    ) = getSubscriptionUsers(false, onStart, onError, onComplete)

    /**
     * There is no onComplete parameter here, so subscriptionFlow's default null is what reaches
     * getSubscriptionUsers.
     */
    fun getSubscription(onStart: (() -> Unit)? = null, onError: ((Failure) -> Unit)? = null) =
        subscriptionFlow(onStart, onError)

    /**
     * Wraps the key in a one-entry query map. For example, ruleKey "abc" gives {rule_key=abc}. Any
     * other query keys need a direct call to getSubscriptionRuleUsage.
     */
    fun ruleUsageFlow(
        ruleKey: String,
        onStart: (() -> Unit)? = null,
        onError: ((Failure) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
    ) = getSubscriptionRuleUsage(mapOf("rule_key" to ruleKey), onStart, onError, onComplete)

    fun increaseUsage(
        params: IncreaseUsageParams,
        onStart: (() -> Unit)? = null,
        onError: ((Failure) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
    ) = increaseSubscriptionRuleUsage(params, onStart, onError, onComplete)
}
