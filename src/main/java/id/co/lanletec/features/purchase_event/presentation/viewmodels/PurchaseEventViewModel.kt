/*
 * Holds the screen state for choosing a pixel event and submitting a tracker entry for it, with
 * each piece exposed as a read-only StateFlow. loadPixelEvents collects the repository's event
 * list into pixelEvents and selects the first event if none is chosen yet. The setters store the
 * chosen event, event id and quantity, which submitEventTracker reads to build its request. The
 * request's result goes to trackerResultFlow, and id and quantity are cleared on success. Both
 * result flows start at Loading and switch to Empty when their repository flow starts.
 */
package id.co.lanletec.features.purchase_event.presentation.viewmodels

import id.co.lanletec.features.purchase_event.domain.repositories.PurchaseEventRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pixel.PixelEvent
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.domain.entities.Failure
import id.co.lanletec.core.utils.toFailure
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import zi.SubmitEventTrackerParams

class PurchaseEventViewModel(
    private val repository: PurchaseEventRepository,
) : ViewModel() {

    /**
     * Starts as Loading, becomes Empty once collection begins, then holds Success or Error for
     * each emitted result.
     */
    private val _pixelEvents = MutableStateFlow<ApiResult<List<PixelEvent>>>(ApiResult.Loading())
    val pixelEvents = _pixelEvents.asStateFlow()

    private val _trackerResult = MutableStateFlow<ApiResult<Boolean?>>(ApiResult.Loading())
    val trackerResultFlow = _trackerResult.asStateFlow()

    private val _selectedEvent = MutableStateFlow<PixelEvent?>(null)
    val selectedEventFlow = _selectedEvent.asStateFlow()

    private val _eventId = MutableStateFlow("")
    val eventIdFlow = _eventId.asStateFlow()

    private val _quantity = MutableStateFlow("")
    val quantityFlow = _quantity.asStateFlow()

    fun loadPixelEvents() {
        viewModelScope.launch {
            val events = repository.getPixelEvents().onStart {
                _pixelEvents.value = ApiResult.Empty()
            }
            try {
                events.collect { res ->
                    when {
                        res.isSuccess -> {
                            val data = res.getOrNull().orEmpty()
                            _pixelEvents.value = ApiResult.Success(data)
                            // The selection is filled only when it is null, so a reload keeps an
                            // earlier choice; an empty list leaves it null, which makes
                            // submitEventTracker do nothing.
                            if (_selectedEvent.value == null) {
                                _selectedEvent.value = data.firstOrNull()
                            }
                        }

                        else -> _pixelEvents.value =
                            ApiResult.Error(res.exceptionOrNull()?.toFailure() ?: Failure())
                    }
                }
            } catch (e: Throwable) {
                // Handles exceptions thrown by the flow itself, while failed Result values are
                // handled in the else branch above.
                _pixelEvents.value = ApiResult.Error(e.toFailure())
            }
        }
    }

    /**
     * Returns the tracker result to its initial Loading state, so observers no longer see the
     * previous Success or Error.
     */
    fun resetTrackerResult() {
        _trackerResult.value = ApiResult.Loading()
    }

    fun selectEvent(event: PixelEvent) {
        _selectedEvent.value = event
    }

    fun setEventId(id: String) {
        _eventId.value = id
    }

    fun setQuantity(value: String) {
        _quantity.value = value
    }

    fun submitEventTracker() {
        // With no selected event nothing is sent, and trackerResultFlow keeps its current value.
        if (_selectedEvent.value == null) return
        viewModelScope.launch {
            // The value was checked non-null above, and no method here can set it back to null,
            // because selectEvent takes a non-null event and loading assigns only while it is
            // null.
            val selected = _selectedEvent.value!!
            val tracker = repository.submitEventTracker(
                SubmitEventTrackerParams(
                    trackerId = _eventId.value,
                    trackerEvent = selected.code,
                    // A quantity that is not a number is sent as 0
                    value = runCatching { _quantity.value.toInt() }.getOrDefault(0)
                )
            ).onStart {
                _trackerResult.value = ApiResult.Empty()
            }
            try {
                tracker.collect { res ->
                    when {
                        res.isSuccess -> {
                            _trackerResult.value = ApiResult.Success(res.getOrThrow())
                            // The inputs are cleared only after success, so a failed attempt keeps
                            // the typed id and quantity for a retry.
                            _eventId.value = ""
                            _quantity.value = ""
                        }

                        else -> {
                            val err = res.exceptionOrNull()
                            // A Failure is passed through unchanged, any other throwable is
                            // converted, and a missing exception becomes a default Failure.
                            _trackerResult.value = if (err is Failure) {
                                ApiResult.Error(err)
                            } else {
                                ApiResult.Error(err?.toFailure() ?: Failure())
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                _trackerResult.value = ApiResult.Error(e.toFailure())
            }
        }
    }
}
