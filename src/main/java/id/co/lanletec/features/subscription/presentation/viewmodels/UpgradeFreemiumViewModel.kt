/*
 * Tracks whether the user is on a premium or freemium plan and reports per-feature usage limits. A
 * user counts as premium when its services include one keyed "funnel". Usage checks combine the
 * repository's subscription flow with its rule-usage flow for a feature key, and toUsage turns
 * each combined pair into a SubscriptionRuleUsage passed to a callback. Only the single-argument
 * checkIfSubscribed writes the status state flow; the other checks report through callbacks. The
 * protected helpers run in viewModelScope, while the public ones run in a scope the caller
 * supplies.
 */
package id.co.lanletec.features.subscription.presentation.viewmodels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.co.lanletec.consts.SubscriptionStatus
import id.co.lanletec.core.domain.entities.Failure
import id.co.lanletec.core.utils.toFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import subscription2.SubscriptionRuleUsage
import subscription2.SubscriptionService
import subscription2.SubscriptionUser
import params.IncreaseUsageParams
import id.co.lanletec.features.subscription.domain.repositories.SubscriptionRepository

open class UpgradeFreemiumViewModel(
    private val subscriptionRepository: SubscriptionRepository
) : ViewModel() {
    /**
     * Starts as FREEMIUM, so status reads freemium until a subscription emission resolves it.
     */
    private val _subscription = MutableStateFlow(SubscriptionStatus.FREEMIUM)
    val status = _subscription.asStateFlow()
    /**
     * Getter that returns the same read-only flow as status.
     */
    val subscriptionStatusFlow get() = status

    /** Combines the subscription and usage flows and reports each usage; the status flow is not updated. */
    fun checkIfSubscribed(
        scope: CoroutineScope,
        params: IncreaseUsageParams,
        onSuccess: (SubscriptionRuleUsage) -> Unit,
    ) {
        scope.launch {
            try {
                // combine waits until both flows have emitted once, then emits again whenever
                // either one does, so onSuccess can run many times; failures are caught without
                // any callback.
                subscriptionRepository.subscriptionFlow()
                    .combine(subscriptionRepository.ruleUsageFlow(ruleKey = params.featureKey)) { subs, usages ->
                        val premium = hasFunnel(subs.services)
                        val usage = toUsage(subs, usages, params, status = if (premium) SubscriptionStatus.PREMIUM else SubscriptionStatus.FREEMIUM)
                        usage
                    }
                    .collect { usage -> onSuccess(usage) }
            } catch (t: Throwable) {
                // noop
            }
        }
    }

    protected fun checkUsage(
        params: IncreaseUsageParams,
        onStart: (() -> Unit)? = null,
        onError: ((Failure) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess: (SubscriptionRuleUsage) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // The same onStart, onError and onComplete callbacks are given to both repository
                // flows.
                subscriptionRepository.subscriptionFlow(
                    onStart = onStart,
                    onError = onError,
                    onComplete = onComplete
                ).combine(
                    subscriptionRepository.ruleUsageFlow(
                        ruleKey = params.featureKey,
                        onStart = onStart,
                        onError = onError,
                        onComplete = onComplete
                    )
                ) { subs, usages ->
                    val status = resolveStatus(subs)
                    toUsage(subs, usages, params, status)
                }.collect { usage ->
                    onSuccess(usage)
                }
            } catch (t: Throwable) {
                // Catches throws from either flow or from onSuccess and converts them with
                // toFailure.
                onError?.invoke(t.toFailure())
            }
        }
    }

    protected fun updateUsage(
        featureKey: String,
        onStart: (() -> Unit)? = null,
        onError: ((Failure) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onSuccess: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // Each call increases the usage by exactly 1 for the given feature key.
                subscriptionRepository.increaseUsage(
                    params = IncreaseUsageParams(featureKey, 1),
                    onStart = onStart,
                    onError = onError,
                    onComplete = onComplete
                ).collect { success ->
                    onSuccess(success)
                }
            } catch (t: Throwable) {
                onError?.invoke(t.toFailure())
            }
        }
    }

    /** checkUsage under the names the shipping-rates form uses. */
    protected fun execute(
        usecase: IncreaseUsageParams,
        onLoading: (() -> Unit)? = null,
        onError: ((Failure) -> Unit)? = null,
        onSuccess: (SubscriptionRuleUsage) -> Unit
    ) = checkUsage(usecase, onLoading, onError, onSuccess = onSuccess)

    /**
     * Passes only onSuccess, so there are no start, error or completion callbacks and failures
     * pass unreported.
     */
    protected fun trackUsage(planKey: String, onSuccess: (Boolean) -> Unit) = updateUsage(planKey, onSuccess = onSuccess)

    fun increaseUsage(scope: CoroutineScope, params: IncreaseUsageParams, onSuccess: (SubscriptionRuleUsage) -> Unit) =
        checkIfSubscribed(scope, params, onSuccess)

    /**
     * Resolves to the single-argument overload, which updates the status flow.
     */
    fun getSubscriptionStatus(scope: CoroutineScope) = checkIfSubscribed(scope)

    fun checkIfSubscribed(scope: CoroutineScope) {
        scope.launch {
            try {
                // Collects for as long as the scope lives, and each emission overwrites the
                // status.
                subscriptionRepository.subscriptionFlow().collect { user ->
                    _subscription.value = resolveStatus(user)

                    Log.d("UpgradeFreemium", _subscription.value.name)
                }
            } catch (t: Throwable) {
                // On any failure the status falls back to FREEMIUM.
                _subscription.value = SubscriptionStatus.FREEMIUM
            }
        }
    }

    fun isSubscribed(status: SubscriptionStatus) = isPremium(status)

    fun isPremium(status: SubscriptionStatus): Boolean {
        return status == SubscriptionStatus.PREMIUM
    }

    private fun resolveStatus(user: SubscriptionUser): SubscriptionStatus {
        // Uses the parent's services when the parent and its list are non-null; a parent whose
        // services are null falls back to the user's own list.
        val isPremium = hasFunnel(user.parent?.services ?: user.services)
        return if (isPremium) SubscriptionStatus.PREMIUM else SubscriptionStatus.FREEMIUM
    }

    private fun hasFunnel(services: List<SubscriptionService>?): Boolean {
        // A null list or an empty list both give false.
        return services?.any { it.serviceKey == "funnel" } == true
    }

    private fun toUsage(
        user: SubscriptionUser,
        usages: List<SubscriptionRuleUsage>,
        params: IncreaseUsageParams,
        status: SubscriptionStatus
    ): SubscriptionRuleUsage {
        // Picks the first usage entry whose subscriptionRule equals the requested rule key.
        val match = usages.firstOrNull { it.subscriptionRule == params.ruleKey }
        // Example: a freemium user whose funnel rule has maxLimit 5 and a matching usage of 3
        // gives limit 5 and usage 3; a premium user with no matching entry gives limit 0 and usage
        // 0.
        val limit = if (status == SubscriptionStatus.FREEMIUM) {
            // Freemium limit comes from the funnel service's rules; 0 if the rule is missing
            user.serviceRules
                .firstOrNull { it.serviceKey == "funnel" }
                ?.rulesData
                ?.firstOrNull { it.ruleKey == params.ruleKey }
                ?.maxLimit
                ?: 0L
        } else {
            match?.limit ?: 0L
        }
        val usage = match?.usage ?: 0L
        // Falls back to the requested key, so the result always carries a rule key.
        val ruleKey = match?.subscriptionRule ?: params.ruleKey
        return SubscriptionRuleUsage(
            limit = limit,
            usage = usage,
            subscriptionRule = ruleKey,
            status = status
        )
    }
}
