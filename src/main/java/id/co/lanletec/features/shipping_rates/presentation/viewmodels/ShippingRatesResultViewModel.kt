/*
 * Fetches shipping rates, publishes them as an ApiResult state, summarizes courier lists and saves
 * a chosen courier to an order draft. checkShippingRates launches a coroutine that picks one of
 * two repository flows and passes it onEmpty and onError callbacks. Every path writes to the same
 * _rates state, and each list the flow emits becomes Success and records one usage through the
 * inherited trackUsage. getEtaRange reads a snapshot of that state, while summarizeCouriers works
 * on whatever list it is given. saveCourier stores the repository's returned Long in _counter,
 * which resetCounter and clearShipmentResult set back to 0.
 */
package id.co.lanletec.features.shipping_rates.presentation.viewmodels

import androidx.lifecycle.viewModelScope

import app.courier.MinMaxScoreRate
import app.courier.MinMaxValues

import delivery.Courier
import delivery.CourierService

import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.utils.toFailure
import id.co.lanletec.features.subscription.presentation.viewmodels.UpgradeFreemiumViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import id.co.lanletec.features.order.domain.repositories.OrderRepository
import shipping2.GetShippingRatesParams as ShippingRatesParams
import id.co.lanletec.features.shipping_rates.domain.repositories.ShippingRatesRepository
import id.co.lanletec.features.subscription.domain.repositories.SubscriptionRepository

class ShippingRatesResultViewModel(
    private val shippingRatesRepository: ShippingRatesRepository,
    private val orderRepository: OrderRepository,
    subscriptionRepository: SubscriptionRepository
) : UpgradeFreemiumViewModel(subscriptionRepository) {
    /**
     * Starts as Loading until a fetch writes Empty, Error or Success; a new check does not cancel
     * an earlier launched collection, so both can write here.
     */
    private val _rates = MutableStateFlow<ApiResult<List<CourierService>>>(ApiResult.Loading())
    /**
     * Holds the value returned by orderRepository.saveCourier, or 0 before any save and after a
     * reset.
     */
    private val _counter = MutableStateFlow(0L)
    val rates = _rates.asStateFlow()
    val counter = _counter.asStateFlow()

    // The names the result screen uses.
    fun getShippingRatesState() = rates
    /**
     * Exposes the value saveCourier last stored, not the state of the rates.
     */
    fun getPickedCourierId() = counter
    fun clearShipmentResult() = resetCounter()

    /**
     * Each call launches in viewModelScope, so the collection stops when the ViewModel is cleared.
     */
    fun checkShippingRates(params: ShippingRatesParams) {
        // COD requests read cachedRates (the COD rates), and all other requests read liveRates.
        // Both paths publish to the same state.
        if (params.cod) {
            viewModelScope.launch {
                val ratesFlow = shippingRatesRepository.cachedRates(
                    params = params,
                    onEmpty = { _rates.value = ApiResult.Empty() },
                    onError = { _rates.value = ApiResult.Error(it) }
                )
                // An exception thrown while collecting becomes an Error through toFailure instead
                // of propagating to the scope.
                runCatching {
                    // Each emission replaces the state with Success and counts one usage, so a
                    // flow that emits twice counts twice.
                    ratesFlow.collect { courierServices ->
                        _rates.value = ApiResult.Success(courierServices)

                        // increase cek-ongkir usage
                        increaseCekOngkirUsage()
                    }
                }.onFailure { _rates.value = ApiResult.Error(it.toFailure()) }
            }
        } else {
            viewModelScope.launch {
                val ratesFlow = shippingRatesRepository.liveRates(
                    params = params,
                    onEmpty = { _rates.value = ApiResult.Empty() },
                    onError = { _rates.value = ApiResult.Error(it) }
                )
                // Same handling as the COD branch; only the repository source differs.
                runCatching {
                    ratesFlow.collect { courierServices ->
                        _rates.value = ApiResult.Success(courierServices)

                        // increase cek-ongkir usage
                        increaseCekOngkirUsage()
                    }
                }.onFailure { _rates.value = ApiResult.Error(it.toFailure()) }
            }
        }
    }

    /**
     * Reads rates.value once at call time, so later emissions need another call; for example,
     * performance scores 70, 90 and 85 across all services give min 70 and max 90.
     */
    fun getEtaRange(): MinMaxScoreRate {
        // With no Success result (or no couriers), all four values come back as 0.
        val ps: ArrayList<Int> = arrayListOf()
        val sr: ArrayList<Int> = arrayListOf()

        // Only a Success state contributes scores.
        val couriers = rates.value
        if (couriers is ApiResult.Success) {
            for (courierService in couriers.data) {
                for (courier in courierService.couriers) {
                    ps.add(courier.performanceScore)
                    sr.add(courier.successRateScore)
                }
            }
        }

        // The 0 fallback covers an empty list, which also happens when every service has no
        // couriers.
        return MinMaxScoreRate(
            minPerformanceScore = ps.minOrNull() ?: 0,
            maxPerformanceScore = ps.maxOrNull() ?: 0,
            minSuccessRateScore = sr.minOrNull() ?: 0,
            maxSuccessRateScore = sr.maxOrNull() ?: 0
        )
    }

    /**
     * Makes one pass over every courier of every service. Price ranges are kept only when the
     * lowercased name equals one of six strings, so "Reguler" counts but "REG" does not. Every
     * courier, matched or not, still feeds the scores and flags. For example, reguler prices 12000
     * and 9000 give min 9000 and max 12000. A null result means nothing matched, and unlike
     * getEtaRange, empty input leaves the scores null rather than 0.
     */
    fun summarizeCouriers(courierServices: List<CourierService>): MinMaxValues {
        var minReguler: Int? = null
        var maxReguler: Int? = null

        var minExpress: Int? = null
        var maxExpress: Int? = null

        var minTrucking: Int? = null
        var maxTrucking: Int? = null

        var minCargo: Int? = null
        var maxCargo: Int? = null

        var minSameDay: Int? = null
        var maxSameDay: Int? = null

        var minInstant: Int? = null
        var maxInstant: Int? = null

        var minPerformanceScore: Int? = null
        var maxPerformanceScore: Int? = null

        var minSuccessRate: Int? = null
        var maxSuccessRate: Int? = null

        // Each flag flips to true on the first courier that qualifies and never goes back; a
        // cashback of 0 or below leaves it false.
        var discount = false
        var cashback = false

        // min-max discovery
        for (courierService in courierServices) {
            for (courier in courierService.couriers) {
                val lowercaseName = courier.name.lowercase()
                val price = courier.price
                val performanceScore = courier.performanceScore
                val srScore = courier.successRateScore

                if (lowercaseName == "reguler") {
                    minReguler = minWith(minReguler, price)
                    maxReguler = maxWith(maxReguler, price)
                }

                if (lowercaseName == "express") {
                    minExpress = minWith(minExpress, price)
                    maxExpress = maxWith(maxExpress, price)
                }

                if (lowercaseName == "trucking") {
                    minTrucking = minWith(minTrucking, price)
                    maxTrucking = maxWith(maxTrucking, price)
                }

                if (lowercaseName == "cargo") {
                    minCargo = minWith(minCargo, price)
                    maxCargo = maxWith(maxCargo, price)
                }

                if (lowercaseName == "sameday") {
                    minSameDay = minWith(minSameDay, price)
                    maxSameDay = maxWith(maxSameDay, price)
                }

                if (lowercaseName == "instant") {
                    minInstant = minWith(minInstant, price)
                    maxInstant = maxWith(maxInstant, price)
                }

                minPerformanceScore = minWith(minPerformanceScore, performanceScore)
                maxPerformanceScore = maxWith(maxPerformanceScore, performanceScore)

                minSuccessRate = minWith(minSuccessRate, srScore)
                maxSuccessRate = maxWith(maxSuccessRate, srScore)

                if (courier.isDiscount) {
                    discount = true
                }

                if (courier.cashback > 0) {
                    cashback = true
                }
            }
        }

        return MinMaxValues(
            minRegulerCourierPrice = minReguler,
            maxRegulerCourierPrice = maxReguler,
            minExpressCourierPrice = minExpress,
            maxExpressCourierPrice = maxExpress,
            minTruckingCourierPrice = minTrucking,
            maxTruckingCourierPrice = maxTrucking,
            minCargoCourierPrice = minCargo,
            maxCargoCourierPrice = maxCargo,
            minSameDayCourierPrice = minSameDay,
            maxSameDayCourierPrice = maxSameDay,
            minInstantCourierPrice = minInstant,
            maxInstantCourierPrice = maxInstant,
            minPerformanceScore = minPerformanceScore,
            maxPerformanceScore = maxPerformanceScore,
            minSuccessRateScore = minSuccessRate,
            maxSuccessRateScore = maxSuccessRate,
            isDiscount = discount,
            isCashback = cashback
        )
    }

    /**
     * Returns the Job so the caller can wait for it. Refresh runs only after the save returns; if
     * the save throws, the counter is unchanged and no refresh happens.
     */
    fun saveCourier(addressId: Int, draftKey: Int, courier: Courier): Job {
        return viewModelScope.launch {
            _counter.value = orderRepository.saveCourier(
                addressId = addressId, draftKey = draftKey, nextCourier = courier
            )

            orderRepository.refreshOrderState(addressId = addressId)
        }
    }

    fun resetCounter() {
        _counter.value = 0
    }

    /**
     * A null current means no value yet, so the next value is taken; ties keep current, e.g.
     * maxWith(null, 5) is 5 and maxWith(5, 3) is 5.
     */
    private fun maxWith(current: Int?, nextValue: Int): Int? {
        return if (current == null || nextValue > current) nextValue else current
    }

    /**
     * Mirrors maxWith, e.g. minWith(8, 3) is 3 and minWith(3, 3) stays 3.
     */
    private fun minWith(current: Int?, nextValue: Int): Int? {
        return if (current == null || nextValue < current) nextValue else current
    }

    private fun increaseCekOngkirUsage() {
        // the usage result is ignored
        trackUsage(planKey = "cek-ongkir-max") { }
    }
}
