package id.co.lanletec.features.shipping_rates.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import delivery.PickupTime
import delivery.PickupTimeData
import app.courier.CreateOrderLog
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.domain.entities.Failure
import id.co.lanletec.core.utils.ResultStateCollector
import id.co.lanletec.core.utils.toFailure
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import id.co.lanletec.features.order.domain.repositories.OrderRepository
import shipping2.GetPickUpTimeParams as PickUpTimeParams
import id.co.lanletec.features.shipping_rates.domain.repositories.ShippingRatesRepository

/**
 * ViewModel responsible for loading and managing pick-up time slots
 * associated with shipping rates.
 *
 * It fetches available time slots from the repository and allows
 * selecting pick-up time data, a pick-up time, and persisting the chosen value.
 */
class PickUpTimeViewModel(
    private val shippingRatesRepository: ShippingRatesRepository,
    private val orderRepository: OrderRepository,
) : ViewModel() {

    // --- Backing state flows ---
    private val pickUpTimesState =
        MutableStateFlow<ApiResult<List<PickupTimeData>>>(ApiResult.Loading())

    // Currently selected pick-up time and its pick-up time data
    private val _selectedPickUpTime = MutableStateFlow<PickupTime?>(null)
    private val _selectedPickUpTimeData = MutableStateFlow<PickupTimeData?>(null)

    // --- Public read-only streams ---
    val pickUpTimes = pickUpTimesState.asStateFlow()
    val selectedPickUpTime = _selectedPickUpTime.asStateFlow()
    val selectedPickUpTimeData = _selectedPickUpTimeData.asStateFlow()

    /**
     * Loads pick-up time options for the given parameters.
     * Sets the state to Empty when collection starts and to Error if collecting fails.
     */
    fun getPickUpTimes(params: PickUpTimeParams) = viewModelScope.launch {
        // Each call starts a new coroutine. Earlier loads keep running and can still write to the
        // same state.
        val pickUpTimesFlow = shippingRatesRepository.fetchPickUpTimes(params)
            .onStart {
                // Mark as empty before first emission
                pickUpTimesState.value = ApiResult.Empty()
            }
        // Any exception from fetching or collecting becomes an Error state instead of escaping
        // into viewModelScope.
        runCatching {
            pickUpTimesFlow.collect(
                ResultStateCollector(
                    state = pickUpTimesState
                )
            )
        }.onFailure { throwable ->
            pickUpTimesState.value = ApiResult.Error(throwable.toFailure())
        }
    }

    /** getPickUpTimes under the name the screen uses. */
    fun loadPickUpTimes(params: PickUpTimeParams) = getPickUpTimes(params)

    /**
     * Persists the selected pick-up time for a specific address & draft.
     * No-op if no selection is made.
     */
    fun savePickUpTime(
        addressId: Int,
        draftKey: Int,
    ) = viewModelScope.launch {
        // The selection is read when the coroutine runs, not when this is called. Null means
        // nothing is sent to the repository.
        _selectedPickUpTime.value?.let { selected ->
            orderRepository.savePickUpTime(
                addressId = addressId,
                draftKey = draftKey,
                pickUpTime = selected,
            )
        }
    }

    /**
     * savePickUpTime under the draft key of [createOrderLog] (1 without a log), as the choose button
     * calls it: onSuccess once the time is saved, onFailure when saving fails.
     */
    fun selectPickUpTime(
        addressId: Int,
        createOrderLog: CreateOrderLog?,
        onFailure: (Failure) -> Unit,
        onSuccess: () -> Unit,
    ) = viewModelScope.launch {
        val selected = _selectedPickUpTime.value ?: return@launch
        runCatching {
            orderRepository.savePickUpTime(addressId, createOrderLog?.draftKey ?: 1, selected)
        }.onSuccess { onSuccess() }.onFailure { onFailure(it.toFailure()) }
    }

    /**
     * There is no check that this time belongs to the currently selected pick-up time data.
     */
    fun setSelectedPickUpTime(pickUpTime: PickupTime) {
        _selectedPickUpTime.value = pickUpTime
    }

    /**
     * Sets the selected pick-up time data and automatically selects
     * the first available pickup time, if any.
     */
    fun setSelectedPickUpTimeData(pickUpTimeData: PickupTimeData) {
        _selectedPickUpTimeData.value = pickUpTimeData
        // Switching to new data always replaces any earlier time choice with that data's first
        // slot. If its list is empty this sets null, so savePickUpTime does nothing until a time
        // is picked again.
        _selectedPickUpTime.value = pickUpTimeData.pickupTimes.firstOrNull()
    }
}
