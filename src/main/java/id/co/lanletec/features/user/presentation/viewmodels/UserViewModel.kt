/*
 * Holds user-related screen state as StateFlows seeded from stored preferences and refreshes it
 * from UserRepository. Fetching user detail copies profile and permission fields into Preferences,
 * updates the CRM and balance flows, and then publishes the detail as Success. Failures the
 * repository reports, and exceptions thrown while collecting, become an Error state. Each fetch or
 * tracking check launches its own coroutine in viewModelScope, so repeated calls run independently
 * and the last write to a flow wins.
 */
package id.co.lanletec.features.user.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user.model.UserDetail
import preferences.Preferences
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.utils.toFailure
import id.co.lanletec.features.user.domain.repositories.UserRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UserViewModel(
    private val prefs: Preferences,
    private val userRepository: UserRepository,
) : ViewModel() {
    private val userDetail = MutableStateFlow<ApiResult<UserDetail>>(ApiResult.Loading())
    /**
     * Seeded from the values the last successful fetch stored, so observers see cached data before
     * any new request completes.
     */
    private val crmRegistered = MutableStateFlow(prefs.getBoolean("is_crm_registered"))
    private val popcashBalance = MutableStateFlow(prefs.getLong("popcash_balance"))
    /**
     * Starts false and stays false until a check reports true.
     */
    private val useLpwaTracking = MutableStateFlow(false)
    private val crmRegisteredState = crmRegistered.asStateFlow()
    private val popcashBalanceState = popcashBalance.asStateFlow()
    private val userDetailState = userDetail.asStateFlow()
    private val useLpwaTrackingState = useLpwaTracking.asStateFlow()

    fun checkIfUseLpwaTracking() {
        viewModelScope.launch {
            runCatching {
                userRepository.isUseLpwaTracking().collect {
                    // A failed Result becomes false rather than an error state, so a failure reads
                    // the same as a real "no".
                    useLpwaTracking.value = it.getOrDefault(false)
                }
            }.onFailure {
                // An exception thrown while collecting also falls back to false.
                useLpwaTracking.value = false
            }
        }
    }

    val popcashBalanceFlow get() = popcashBalanceState

    fun getUserDetail() {
        viewModelScope.launch {
            runCatching {
                userRepository.getUserDetail(
                    onStart = {
                        userDetail.value = ApiResult.Empty()
                    },
                    onError = {
                        userDetail.value = ApiResult.Error(it)
                    }
                ).collect {
                    prefs.put("is_crm_registered", it.isCrmRegistered)
                    prefs.put("popcash_balance", it.balance)
                    prefs.put("is_cod_eligible", it.isCodEligible)
                    prefs.put("userName", it.name)
                    prefs.put("userPhone", it.msisdn)
                    // The role is compared ignoring case, so "cs" or "Cs" also stores true.
                    prefs.put("isCS", it.role.equals("CS", true))
                    prefs.put("isCustomKeyboardView", it.isCustomKeyboardView)
                    prefs.put("isCustomKeyboardUsageView", it.isCustomKeyboardUsageView)
                    prefs.put("isCrmLabelView", it.isCrmLabelView)
                    prefs.put("isCrmLabelCreate", it.isCrmLabelCreate)
                    prefs.put("isCrmLabelEdit", it.isCrmLabelEdit)
                    prefs.put("isCrmLabelDelete", it.isCrmLabelDelete)
                    prefs.put("isShippingOrderCreate", it.isShippingOrderCreate)
                    prefs.put("isRealChatTracking", it.isRealChatTracking)
                    crmRegistered.value = it.isCrmRegistered
                    popcashBalance.value = it.balance

                    // Success is published last, after the preferences and the other flows are
                    // written, so observers of the detail see them already updated.
                    userDetail.value = ApiResult.Success(it)
                }
            }.onFailure {
                // Only thrown exceptions reach this branch. Failures the repository reports arrive
                // through the onError callback above.
                userDetail.value = ApiResult.Error(it.toFailure())
            }
        }
    }

    val userDetailFlow get() = userDetailState

    /**
     * Same as getUserDetail; each call starts a new request.
     */
    fun fetchUserData() = getUserDetail()

    val crmRegisteredFlow get() = crmRegisteredState
}
