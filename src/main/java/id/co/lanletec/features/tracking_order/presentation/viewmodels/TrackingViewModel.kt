/*
 * Holds the waybill number typed on the tracking screen, keeps a validity flag in step with it,
 * and loads the user's usage for the "cek-resi-max" rule. setAwb updates the text and revalidates
 * in the same call. getUsage publishes the usage result and writes whether the user is premium to
 * preferences, where TrackingResultViewModel reads it for analytics.
 */
package id.co.lanletec.features.tracking_order.presentation.viewmodels

import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.subscription.presentation.viewmodels.UpgradeFreemiumViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import preferences.Preferences
import id.co.lanletec.features.subscription.domain.repositories.SubscriptionRepository
import subscription2.SubscriptionRuleUsage
import params.IncreaseUsageParams

class TrackingViewModel(
    private val prefs: Preferences,
    subscriptionRepository: SubscriptionRepository,
) : UpgradeFreemiumViewModel(subscriptionRepository) {

    private val awbState = MutableStateFlow("")
    private val validState = MutableStateFlow(false)
    /**
     * Starts as Loading and changes only after checkUsage answers a getUsage call.
     */
    private val resultState = MutableStateFlow<ApiResult<SubscriptionRuleUsage>>(ApiResult.Loading())

    private val awbFlow = awbState.asStateFlow()
    private val validFlow = validState.asStateFlow()
    private val usageFlow = resultState.asStateFlow()

    fun getAwbFlow(): StateFlow<String> = awbFlow
    fun getValidFlow(): StateFlow<Boolean> = validFlow

    fun getUsageFlow(): StateFlow<ApiResult<SubscriptionRuleUsage>> = usageFlow

    fun setAwb(value: String) {
        awbState.value = value
        validateAwb()
    }

    fun getUsage() {
        // The three callbacks handle empty, error and success in turn. Only success writes the
        // premium flag, so an empty or failed check leaves the earlier stored value in place.
        checkUsage(
            IncreaseUsageParams("cek-resi-max"),
            { resultState.value = ApiResult.Empty() },
            { resultState.value = ApiResult.Error(it) }
        ) {
            resultState.value = ApiResult.Success(it)
            prefs.putBoolean(
                "tracking_is_subs_active",
                it.isPremium
            )
        }
    }

    // A waybill number needs at least 8 characters to be accepted.
    private fun validateAwb() {
        // Length counts every character, spaces included, so "1234 567" passes while "1234567"
        // does not.
        validState.value = awbState.value.length >= 8
    }
}
