/*
 * Fetches the order limit from the repository and mirrors it into a private state flow and into
 * preferences. getOrderLimit launches in viewModelScope. The state becomes Empty on start, Success
 * for each emitted value, and Error on the failure callback or on any exception thrown during
 * collection.
 */
package id.co.lanletec.features.order.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.courier.OrderLimitData
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.utils.toFailure
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import preferences.Preferences
import id.co.lanletec.features.order.domain.repositories.OrderRepository

class OrderLimitViewModel(
    private val prefs: Preferences,
    private val orderRepository: OrderRepository
) : ViewModel() {
    private val _orderLimit: MutableStateFlow<ApiResult<OrderLimitData>> =
        MutableStateFlow(value = ApiResult.Loading())

    fun getOrderLimit() {
        viewModelScope.launch {
            val orderLimitFlow = orderRepository.getOrderLimit(
                onStart = { _orderLimit.value = ApiResult.Empty() },
                onFailure = { _orderLimit.value = ApiResult.Error(it) }
            )
            try {
                orderLimitFlow.collect { data ->
                    prefs.save(key = "is_limit_order_eligible", value = data.isEligible)
                    _orderLimit.value = ApiResult.Success(data)
                }
            } catch (t: Throwable) {
                _orderLimit.value = ApiResult.Error(t.toFailure())
            }
        }
    }
}
