/*
 * Builds buyer-score request parameters from an optional address and publishes the repository's
 * results as a read-only state flow of ApiResult, starting at Loading. getBuyerScore fills the
 * params, then launches in viewModelScope. The state becomes Empty when the repository starts,
 * Success for each emitted value, and Error on the failure callback or on any exception thrown
 * while collecting. In eligibility-only mode, the phone comes from preferences, and each result's
 * eligibility flag is saved back to preferences.
 */
package id.co.lanletec.features.order.presentation.viewmodels

import app.address.AlriVioData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.courier.BuyerScoreData
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.utils.toFailure
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import preferences.Preferences
import id.co.lanletec.features.order.domain.repositories.OrderRepository
import shipping.BuyerScoreParams

class BuyerScoreViewModel(
    private val prefs: Preferences,
    private val orderRepository: OrderRepository
) : ViewModel() {
    private val _buyerScore: MutableStateFlow<ApiResult<BuyerScoreData>> =
        MutableStateFlow(value = ApiResult.Loading())
    val buyerScore: StateFlow<ApiResult<BuyerScoreData>> = _buyerScore.asStateFlow()

    fun getBuyerScore(
        address: AlriVioData? = null,
        isCheckEligibleOnly: Boolean? = false
    ) {
        // Every missing address field becomes an empty string, so a null address sends all
        // receiver fields empty except the phone in eligibility-only mode.
        val params = BuyerScoreParams(
            isCheckEligibleOnly = isCheckEligibleOnly,
            receiverName = address?.name ?: "",
            receiverPostalCode = address?.postalCode ?: "",
            receiverPhone = if (isCheckEligibleOnly == true) {
                // A null isCheckEligibleOnly is handled like false, and a missing stored phone is
                // sent as an empty string.
                prefs.getString(key = "userPhone").orEmpty()
            } else {
                // address phone number prefixed with the country code
                address?.msisdn?.let { "62$it" } ?: ""
            },
            receiverSubDistrictId = address?.subDistrictId?.toString() ?: "",
            receiverAddress = address?.address ?: ""
        )
        viewModelScope.launch {
            val buyerScoreFlow = orderRepository.getBuyerScore(
                params = params,
                onStart = { _buyerScore.value = ApiResult.Empty() },
                onFailure = { _buyerScore.value = ApiResult.Error(it) }
            )
            // Exceptions thrown during collection land in the state as Error instead of escaping
            // the coroutine.
            try {
                buyerScoreFlow.collect { result ->
                    _buyerScore.value = ApiResult.Success(data = result)
                    // Only eligibility-only calls persist the result, and each emission overwrites
                    // the saved flag.
                    if (isCheckEligibleOnly == true) prefs.save(
                        key = "isCheckBuyerScoreEligible",
                        value = result.isUserEligible
                    )
                }
            } catch (t: Throwable) {
                _buyerScore.value = ApiResult.Error(failure = t.toFailure())
            }
        }
    }
}
