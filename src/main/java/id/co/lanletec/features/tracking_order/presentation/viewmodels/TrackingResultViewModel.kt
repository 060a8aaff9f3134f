/*
 * Runs a waybill lookup through the tracking repository and exposes the result, a loading flag and
 * the waybill text as read-only state flows. trackAwb collects the repository flow in the view
 * model scope. Each emitted result is published, counted against the "cek-resi-max" usage rule and
 * logged as an analytics event. Empty and failed lookups arrive through callbacks instead and set
 * the result directly. The analytics event reads the subscription flag that
 * TrackingViewModel.getUsage stores in preferences.
 */
package id.co.lanletec.features.tracking_order.presentation.viewmodels

import analytics.AnalyticsEvents
import androidx.lifecycle.viewModelScope
import tracking.AnalyticsTracker
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.utils.toFailure
import id.co.lanletec.features.subscription.presentation.viewmodels.UpgradeFreemiumViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import preferences.Preferences
import id.co.lanletec.features.subscription.domain.repositories.SubscriptionRepository
import subscription2.SubscriptionRuleUsage
import id.co.lanletec.features.tracking_order.domain.repositories.TrackingRepository
import zj.TrackingData

class TrackingResultViewModel(
    private val trackingRepository: TrackingRepository,
    private val tracker: AnalyticsTracker,
    private val prefs: Preferences,
    subscriptionRepository: SubscriptionRepository,
) : UpgradeFreemiumViewModel(subscriptionRepository) {

    /**
     * Starts as Loading, so observers see a pending state until trackAwb first produces a result.
     */
    private val resultState = MutableStateFlow<ApiResult<TrackingData>>(ApiResult.Loading())
    private val loadingState = MutableStateFlow(false)
    private val awbState = MutableStateFlow("")
    private val usageState = MutableStateFlow<ApiResult<SubscriptionRuleUsage>>(ApiResult.Loading())

    private val loadingFlow = loadingState.asStateFlow()
    private val awbFlow = awbState.asStateFlow()
    private val resultFlow = resultState.asStateFlow()

    fun getLoadingFlow(): StateFlow<Boolean> = loadingFlow
    fun getAwbFlow(): StateFlow<String> = awbFlow
    fun getResultFlow(): StateFlow<ApiResult<TrackingData>> = resultFlow

    fun setLoading(state: Boolean) { loadingState.value = state }
    fun setAwb(value: String) { awbState.value = value }

    fun trackAwb(awb: String) {
        viewModelScope.launch {
            // The repository reports empty and failed lookups through these callbacks rather than
            // through the flow, and only the onError path logs a failure event.
            val trackFlow = trackingRepository.track(
                awb = awb,
                onEmpty = { resultState.value = ApiResult.Empty() },
                onError = {
                    resultState.value = ApiResult.Error(it)
                    trackWaybillClick(awb, false, it.message)
                }
            )
            try {
                // Every emission counts as a successful lookup. It replaces the result, adds one
                // use and logs a success event, so a flow that emits twice counts and logs twice.
                trackFlow.collect {
                    resultState.value = ApiResult.Success(it)
                    increaseUsage()
                    trackWaybillClick(awb, true, null)
                }
            } catch (th: Throwable) {
                // An exception thrown while collecting becomes an Error result, but unlike onError
                // it sends no analytics event.
                resultState.value = ApiResult.Error(th.toFailure())
            }
        }
    }

    private fun increaseUsage() {
        // The block passed to updateUsage does nothing, so the updated usage is not kept by this
        // view model.
        updateUsage("cek-resi-max") {  }
    }

    private fun trackWaybillClick(awbNumber: String, success: Boolean, errorMessage: String?) {
        // Both flags are read from preferences when the event fires. The subscription flag is only
        // as fresh as the last TrackingViewModel.getUsage call that succeeded.
        val registered = prefs.getBoolean("is_logged_in")
        val trackingSubsActive = prefs.getBoolean("tracking_is_subs_active")
        tracker.trackEvent(
            "lorvalio_homepage_click_trace_waybill",
            AnalyticsEvents.buildWaybillParams(
                registered,
                awbNumber,
                success,
                errorMessage,
                "lorvalio-custom-keyboard",
                prefs.getLong("popcash_balance"),
                trackingSubsActive
            )
        )
    }
}
