/*
 * Declares the rate, location and pick-up-time calls, each reporting progress through optional
 * callbacks and emitting through flows, plus default wrappers that adapt them for the view models.
 */
package id.co.lanletec.features.shipping_rates.domain.repositories

import delivery.CourierService
import delivery.Location
import delivery.PickupTimeData
import id.co.lanletec.core.domain.entities.Failure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import shipping2.GetPickUpTimeParams as PickUpTimeParams
import shipping2.GetShippingRatesParams as ShippingRatesParams

/**
 * Rates (regular and COD), location search and pick-up times. The view models call them by
 * shorter names (liveRates, cachedRates, searchLocations, fetchPickUpTimes); a COD request
 * (params.cod) goes to the COD rates.
 */
interface ShippingRatesRepository {

    fun checkShippingRates(
        params: ShippingRatesParams,
        onStart: () -> Unit = {},
        onError: (Failure) -> Unit = {},
        onComplete: (() -> Unit)? = null,
    ): Flow<List<CourierService>>

    fun checkShippingRatesCod(
        params: ShippingRatesParams,
        onStart: () -> Unit = {},
        onError: (Failure) -> Unit = {},
        onComplete: (() -> Unit)? = null,
    ): Flow<List<CourierService>>

    fun getLocations(
        keyword: String,
        onStart: () -> Unit = {},
        onError: (Failure) -> Unit = {},
        onComplete: (() -> Unit)? = null,
    ): Flow<List<Location>>

    /**
     * Unlike the other calls, it is suspend and wraps outcomes in Result instead of taking an
     * error callback.
     */
    suspend fun getPickUpTimes(params: PickUpTimeParams): Flow<Result<List<PickupTimeData>>>

    /**
     * Regular rates with the default no-op onStart; onEmpty runs for each emitted empty list, and
     * that list still flows on downstream.
     */
    fun liveRates(params: ShippingRatesParams, onEmpty: () -> Unit, onError: (Failure) -> Unit) =
        checkShippingRates(params, onError = onError).onEach { if (it.isEmpty()) onEmpty() }

    /**
     * Same shape as liveRates, but always calls checkShippingRatesCod.
     */
    fun cachedRates(params: ShippingRatesParams, onEmpty: () -> Unit, onError: (Failure) -> Unit) =
        checkShippingRatesCod(params, onError = onError).onEach { if (it.isEmpty()) onEmpty() }

    /**
     * onLoading is passed as onStart, and onComplete stays null.
     */
    fun searchLocations(keyword: String, onLoading: () -> Unit, onError: (Failure) -> Unit) =
        getLocations(keyword, onLoading, onError)

    /**
     * Suspends like getPickUpTimes and returns its flow unchanged.
     */
    suspend fun fetchPickUpTimes(params: PickUpTimeParams) = getPickUpTimes(params)
}
