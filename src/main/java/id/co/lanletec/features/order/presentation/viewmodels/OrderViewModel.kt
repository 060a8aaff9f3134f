/*
 * Holds the state of an order-creation wizard: the loaded order summary, the sender and receiver
 * addresses, a log of route steps, and the outcome of the final shipment request. Each is exposed
 * as a read-only StateFlow backed by a private MutableStateFlow. Most actions launch a coroutine
 * in viewModelScope that calls OrderRepository and writes its result into one of these flows, so
 * callers observe results rather than receive them. calculateSummary and both shipment methods
 * read the summary flow synchronously, so getSummary must have completed first or they fall back
 * to zeros. The shipment result moves from Loading to Empty while a request runs, then to Success
 * or Error, and clearShipmentResult returns it to Loading.
 */
package id.co.lanletec.features.order.presentation.viewmodels

import analytics.AnalyticsEvents
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.AlriVioData
import app.courier.CreateOrderLog
import app.courier.CreateShipmentData
import app.courier.SummaryOrder
import app.courier.SummaryPriceOrder
import app.order.DisabledRateModel
import delivery.CourierService
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.domain.entities.Failure
import id.co.lanletec.core.utils.toFailure
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import shipping.CreateShipmentCodRequestParams
import shipping.CreateShipmentRequestParams
import id.co.lanletec.features.order.domain.repositories.OrderRepository
import tracking.AnalyticsTracker

/**
 * Takes the repository for all data and the tracker, which only the two shipment methods use for
 * analytics events.
 */
class OrderViewModel(
    private val orderRepository: OrderRepository,
    private val tracker: AnalyticsTracker
) : ViewModel() {

    /**
     * Null until getSummary's coroutine finishes; every read of details below treats null as an
     * empty order.
     */
    private val _summary = MutableStateFlow<SummaryOrder?>(null)
    val summaryOrder: StateFlow<SummaryOrder?> = _summary.asStateFlow()

    /**
     * Returns the launched Job, so a caller can join it before calling calculateSummary.
     */
    fun getSummary() = viewModelScope.launch {
        _summary.value = orderRepository.getSummary()
    }

    /**
     * Sums per-detail courier and catalog figures into one price breakdown. The field names on the
     * two sides differ, for example totalCod receives the operational-fee total, so follow the
     * mapping at the return when changing either side.
     */
    fun calculateSummary() : SummaryPriceOrder {
        var insuranceCost = 0

        // Insurance counts only for details whose catalog has useInsurance set to true; a null
        // catalog or null flag adds nothing, and a null courier adds 0.
        summaryOrder.value?.details?.forEach { detail ->
            if (detail.catalog?.useInsurance == true) {
                insuranceCost += detail.courier?.insuranceCost ?: 0
            }
        }

        // Each total below walks details again and treats a null courier or null field as 0; with
        // no summary or no details every total is 0.
        val totalFee = summaryOrder.value?.details?.sumOf { detail ->
            detail.courier?.fee ?: 0
        } ?: 0

        val totalOpFee = summaryOrder.value?.details?.sumOf { detail ->
            detail.courier?.operationalFee ?: 0
        } ?: 0

        val totalLocalShipping = summaryOrder.value?.details?.sumOf { detail ->
            detail.courier?.localShipping ?: 0
        } ?: 0

        val totalRegionalShipping = summaryOrder.value?.details?.sumOf { detail ->
            detail.courier?.regionalShipping ?: 0
        } ?: 0

        val totalNationalShipping = summaryOrder.value?.details?.sumOf { detail ->
            detail.courier?.nationalShipping ?: 0
        } ?: 0

        val totalMarketPlacePrice = summaryOrder.value?.details?.sumOf { detail ->
            detail.courier?.marketPlacePrice ?: 0
        } ?: 0

        val totalEstimatedPrice = summaryOrder.value?.details?.sumOf { detail ->
            detail.courier?.estimatedPrice ?: 0
        } ?: 0

        // Sums returnFee, which only the COD_CUSTOM branch of courierPrice uses.
        val totalShippingBeforeDisc = summaryOrder.value?.details?.sumOf { detail ->
            detail.courier?.returnFee ?: 0
        } ?: 0

        // Exact, case-sensitive match on codType; any other value, including null, takes the
        // non-COD_CUSTOM branches.
        val isNbOrder = summaryOrder.value?.codType == "COD_CUSTOM"

        val totalPrice1 = totalFee + totalOpFee
        // Example: two details with fees 10000 and 12000, operational fees of 2000 each, and 500
        // insurance on one. Total is 26500 normally and 26000 for COD_CUSTOM, where insurance is
        // left out.
        val totalPrice2 = if (!isNbOrder) {
            totalPrice1 + insuranceCost
        } else {
            totalPrice1
        }

        // Any positive national-shipping sum wins; when it is 0 or below, the percentage fee from
        // calculateTotalFee is used instead.
        val subTotal = if (totalNationalShipping > 0)  {
            totalNationalShipping
        } else {
            calculateTotalFee()
        }

        // With the example above, codPrice is 4500 normally and 4000 for COD_CUSTOM.
        val insuranceFee = if (isNbOrder) {
            totalOpFee
        } else {
            totalOpFee + insuranceCost
        }

        // courierPrice is the return-fee sum for COD_CUSTOM and the plain fee sum (22000 in the
        // example) otherwise.
        val shippingDiscount = if (isNbOrder) {
            totalShippingBeforeDisc
        } else {
            totalFee
        }

        return SummaryPriceOrder(
            totalCod = totalOpFee,
            subtotalShipment = totalFee,
            subtotalInsurance = insuranceCost,
            totalDisbursement = totalEstimatedPrice,
            total = totalPrice2,
            codPrice = insuranceFee,
            codFeeWithoutTax = subTotal,
            subtotalProduct = totalLocalShipping,
            codTax = totalRegionalShipping,
            courierPrice = shippingDiscount,
            totalCashback = totalMarketPlacePrice
        )
    }

    /**
     * Both address flows stay null until the matching get call for a draft key completes, and
     * nothing here clears them.
     */
    private val _senderAddress = MutableStateFlow<AlriVioData?>(null)
    val senderAddress: StateFlow<AlriVioData?> = _senderAddress.asStateFlow()

    private val _receiverAddress = MutableStateFlow<AlriVioData?>(null)
    val receiverAddress: StateFlow<AlriVioData?> = _receiverAddress.asStateFlow()

    /**
     * Starts as Loading, and clearShipmentResult resets it to Loading; onLoading sets Empty while
     * a request runs, so observers see Loading and Empty as distinct states.
     */
    private val _shipmentResult = MutableStateFlow<ApiResult<List<CreateShipmentData>>?>(ApiResult.Loading())
    val shipmentResult: StateFlow<ApiResult<List<CreateShipmentData>>?> = _shipmentResult.asStateFlow()

    /**
     * Written only by the collector in getAllCreateOrderLogs, so it stays empty until that method
     * is called.
     */
    private val _logs = MutableStateFlow<List<CreateOrderLog>>(emptyList())
    val logs: StateFlow<List<CreateOrderLog>> = _logs.asStateFlow()

    /**
     * Mirrors the last element of logs and is null when the list is empty.
     */
    private val _latestLog = MutableStateFlow<CreateOrderLog?>(null)
    val latestLog: StateFlow<CreateOrderLog?> = _latestLog.asStateFlow()


    /**
     * The property latestLog already produces a JVM getter named getLatestLog with this signature;
     * the JvmName keeps the two from clashing on the JVM.
     */
    @JvmName("latestLogFlow")
    fun getLatestLog(): StateFlow<CreateOrderLog?> = latestLog

    /**
     * The result arrives only through receiverAddress; if calls overlap, whichever coroutine
     * finishes last decides the value.
     */
    fun getReceiverAddress(draftKey: Int) = viewModelScope.launch {
        _receiverAddress.value = orderRepository.getReceiverAddress(draftKey)
    }

    fun getSenderAddress(draftKey: Int) = viewModelScope.launch {
        _senderAddress.value = orderRepository.getSenderAddress(draftKey)
    }

    fun clearShipmentResult() {
        _shipmentResult.value = ApiResult.Loading()
    }

    /**
     * Records a route step by copying the stored latest log, so the wizard's choices carry
     * forward: a null shipment, service or COD argument keeps the previous value.
     */
    fun addLog(
        prevRoute: String,
        currentRoute: String,
        shipmentType: String? = null,
        shipmentServiceType: String? = null,
        codType: String? = null
    ) = viewModelScope.launch {
        // Used as a non-null log, so every field not overridden below comes from it.
        val previous = orderRepository.getLatestLog()

        val newShipmentType = shipmentType ?: previous.shipmentType
        val newCodType = codType ?: previous.codType
        val newShipmentServiceType = shipmentServiceType ?: previous.shipmentServiceType
        // id is set to 0 so the new row does not reuse the previous log's id; createdAt takes the
        // current time.
        val newLog = previous.copy(
            id = 0,
            prevRoute = prevRoute,
            currentRoute = currentRoute,
            shipmentType = newShipmentType,
            codType = newCodType,
            shipmentServiceType = newShipmentServiceType,
            createdAt = Date(System.currentTimeMillis())
        )
        orderRepository.insertLog(newLog)
    }

    /**
     * Holds the active log collector so getAllCreateOrderLogs can cancel it.
     */
    private var logsJob: Job? = null

    fun getAllCreateOrderLogs() = viewModelScope.launch {
        // One collector at a time: a new call replaces the one before.
        orderRepository.getAllCreateOrderLogs().collect { data ->
            _logs.value = data
            // Takes the list's last element as the latest, so the repository's ordering decides
            // which log this is.
            _latestLog.value = data.lastOrNull()
        }
    }.also { job -> logsJob?.cancel(); logsJob = job }

    /**
     * Reads and then deletes inside one coroutine, so the delete targets the log read just before
     * it.
     */
    fun deleteLatestLog() = viewModelScope.launch {
        val latest = orderRepository.getLatestLog()
        orderRepository.deleteLog(latest)
    }

    fun deleteAllLog() = viewModelScope.launch {
        orderRepository.deleteAllLogs()
    }

    fun deleteCatalogAndLong() = viewModelScope.launch {
        orderRepository.deleteCatalogAndLog()
    }

    fun deletePickUpAndLog() = viewModelScope.launch {
        orderRepository.deletePickUpAndLog()
    }

    /** Leaves the pick-up step without a time: the draft's pick-ups and the latest log go. */
    fun deleteOrder() = deletePickUpAndLog()

    /** A failure from another step of the wizard, shown as the shipment result's error. */
    fun processApiError(failure: Failure) {
        _shipmentResult.value = ApiResult.Error(failure)
    }

    fun deleteCourierAndLong() = viewModelScope.launch {
        orderRepository.deleteCourierAndLog()
    }

    fun deleteSenderAddressAndLong() = viewModelScope.launch {
        orderRepository.deleteSenderAddressAndLog()
    }

    fun deleteReceiverAddressAndLong() = viewModelScope.launch {
        orderRepository.deleteReceiverAddressAndLog()
    }

    /**
     * Scans every service's couriers and reports two flags. isSelectedRateFound only ever goes
     * from false to true, while isRecommendedRateFound takes the value set by the last break that
     * happened.
     */
    fun checkCourierServices(
        courierServices: List<CourierService>
    ) : DisabledRateModel {
        var isSelectedRateFound = false
        var isRecommendedRateFound = false

        // Each service is checked up to its first rate that is too cheap or unavailable
        for (item in courierServices) {
            for (courier in item.couriers) {
                // The fee check runs first, so a courier with fee 500 that is also unavailable
                // yields (true, false). Example: service A breaks on an unavailable courier,
                // giving (true, true), then service B breaks on fee 500, leaving (true, false).
                if (courier.fee < 1000) {
                    isSelectedRateFound = true
                    isRecommendedRateFound = false
                    break
                }

                if (!courier.isAvailable) {
                    isSelectedRateFound = true
                    isRecommendedRateFound = true
                    break
                }
            }
        }

        // With no services, or none that break, both flags are false.
        return DisabledRateModel(isSelectedRateFound, isRecommendedRateFound)
    }

    /**
     * Computes a percentage fee over package price plus shipping price; calculateSummary uses it
     * only when the national-shipping sum is not positive.
     */
    private fun calculateTotalFee(): Int {
        var total = 0.0
        summaryOrder.value?.details?.forEach { detail ->
            val fee = (detail.catalog?.packagePrice ?: 0) + (detail.courier?.shippingPrice ?: 0)
            // fee rate depends on the courier
            val rate = when (detail.courier?.courierId ?: 0) {
                // Example: fee 59990 with courier id 22 gives 2999.5; a null courier id becomes 0
                // and takes the 3 percent branch.
                18 -> 4.0 / 100
                22 -> 5.0 / 100
                else -> 3.0 / 100
            }

            total += (fee * rate)
        }

        // Accumulates in Double and truncates once here, so 2999.5 alone returns 2999, and
        // fractions from several details add up before truncating.
        return total.toInt()
    }


    /**
     * Sends the shipment request and mirrors its progress into shipmentResult, with one analytics
     * event per failure and one per success emission.
     */
    fun createShipment(params: CreateShipmentRequestParams) {

        // Labels and scores are read before launching, so events carry the summary as it stood at
        // call time even if it changes during the request.
        val deliveryType = if (summaryOrder.value?.cod == true) "COD" else "Regular"
        val pickupService = if (summaryOrder.value?.shipmentType == "PICKUP") "pick up" else "drop off"


        // An empty, null summary or null details list falls back to 0.
        val performanceRate = summaryOrder.value?.details?.firstOrNull()?.courier?.performanceRate ?: 0
        // Only the first detail's courier scores are sent, each used as both min and max.
        val successRate = summaryOrder.value?.details?.firstOrNull()?.courier?.successRate ?: 0

        // onFailure handles a failure the repository passes in; runCatching below covers
        // exceptions thrown while collecting, which become an Error without an analytics event.
        viewModelScope.launch {
            orderRepository.createShipment(
                request = params,
                onLoading = {
                    _shipmentResult.value = ApiResult.Empty()
                },
                onFailure = { it ->
                    tracker.trackEvent(
                        "lorvalio_checkout_form_click_create_order",
                        AnalyticsEvents.buildOrderPerformanceParams(
                            deliveryType = deliveryType,
                            pickupService = pickupService,
                            isSuccess = false,
                            errorMessage = it.message,
                            platform = "acme-custom-keyboard",
                            minPerformanceScore = performanceRate,
                            maxPerformanceScore = performanceRate,
                            minSuccessRateScore = successRate,
                            maxSuccessRateScore = successRate
                        )
                    )
                    _shipmentResult.value = ApiResult.Error(it)
                }
            ).runCatching {
                // runCatching wraps the collection. An exception here, including result.first() on
                // an empty list, ends as an Error and no success event is sent.
                collect { result ->
                    tracker.trackEvent(
                        "lorvalio_checkout_form_click_create_order",
                        AnalyticsEvents.buildOrderPerformanceParams(
                            deliveryType = deliveryType,
                            pickupService = pickupService,
                            orderId = result.first().orderId.toString(),
                            isSuccess = true,
                            platform = "acme-custom-keyboard",
                            minPerformanceScore = performanceRate,
                            maxPerformanceScore = performanceRate,
                            minSuccessRateScore = successRate,
                            maxSuccessRateScore = successRate
                        )
                    )
                    // Each emitted list sends its own success event and replaces the result, so a
                    // flow that emits twice reports twice.
                    _shipmentResult.value = ApiResult.Success(result)
                }
            }.onFailure { _shipmentResult.value = ApiResult.Error(it.toFailure()) }
        }
    }

    /**
     * Follows the same path as createShipment, except the request goes through createShipmentCod
     * with COD parameters.
     */
    fun createShipmentCod(params: CreateShipmentCodRequestParams)  {

        val deliveryType = if (summaryOrder.value?.cod == true) "COD" else "Regular"
        val pickupService = if (summaryOrder.value?.shipmentType == "PICKUP") "pick up" else "drop off"


        // Same snapshot as createShipment.
        val performanceRate = summaryOrder.value?.details?.firstOrNull()?.courier?.performanceRate ?: 0
        val successRate = summaryOrder.value?.details?.firstOrNull()?.courier?.successRate ?: 0

        // Callbacks and state changes match createShipment: Empty while loading, Error from either
        // failure path, and Success for each emission.
        viewModelScope.launch {
            orderRepository.createShipmentCod(
                request = params,
                onLoading = {
                    _shipmentResult.value = ApiResult.Empty()
                },
                onFailure = { it ->
                            tracker.trackEvent(
                                "lorvalio_checkout_form_click_create_order",
                                AnalyticsEvents.buildOrderPerformanceParams(
                                    deliveryType = deliveryType,
                                    pickupService = pickupService,
                                    isSuccess = false,
                                    errorMessage = it.message,
                                    platform = "acme-custom-keyboard",
                                    minPerformanceScore = performanceRate,
                                    maxPerformanceScore = performanceRate,
                                    minSuccessRateScore = successRate,
                                    maxSuccessRateScore = successRate
                                )
                            )
                            _shipmentResult.value = ApiResult.Error(it)
                }
            ).runCatching {
                // Same behaviour as createShipment: exceptions, including an empty result list,
                // end as an Error.
                collect { result ->
                            tracker.trackEvent(
                                "lorvalio_checkout_form_click_create_order",
                                AnalyticsEvents.buildOrderPerformanceParams(
                                    deliveryType = deliveryType,
                                    pickupService = pickupService,
                                    orderId = result.first().orderId.toString(),
                                    isSuccess = true,
                                    platform = "acme-custom-keyboard",
                                    minPerformanceScore = performanceRate,
                                    maxPerformanceScore = performanceRate,
                                    minSuccessRateScore = successRate,
                                    maxSuccessRateScore = successRate
                                )
                            )
                    _shipmentResult.value = ApiResult.Success(result)
                }
            }.onFailure { _shipmentResult.value = ApiResult.Error(it.toFailure()) }
        }
    }

}
