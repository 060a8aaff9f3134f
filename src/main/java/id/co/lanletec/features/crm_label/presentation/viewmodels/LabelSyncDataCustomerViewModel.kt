/*
 * Runs a contact sync for the active device and publishes its outcome as an ApiResult.
 * customerContactSync reads the device key from preferences and calls the repository, which
 * reports through the onEmpty and onError callbacks and a flow of Boolean results. Each result and
 * each onError also logs an analytics click event. Separately, scheduleSyncTimeout sets isSyncing
 * to true after a delay read from preferences, and resetContactSync puts both flags back to their
 * start.
 */
package id.co.lanletec.features.crm_label.presentation.viewmodels

import analytics.AnalyticsEvents
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.utils.toFailure
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import preferences.Preferences
import id.co.lanletec.features.crm_label.domain.repositories.CustomerRepository
import tracking.AnalyticsTracker
import java.util.Timer
import java.util.TimerTask

class LabelSyncDataCustomerViewModel(
    private val customerRepository: CustomerRepository,
    private val preferences: Preferences,
    private val tracker: AnalyticsTracker,
) : ViewModel() {
    /**
     * A missing active_phone is sent as an empty string.
     */
    private fun trackSyncClick(syncStatus: Boolean) {
        tracker.track(
            event = "lorvalio_crm_click_wa_sinkronkan",
            params = AnalyticsEvents.buildTelephoneParams(
                platform = "lorvalio-custom-keyboard",
                telephone = preferences.getString("active_phone") ?: "",
                isSuccess = syncStatus
            )
        )
    }

    private val _syncStatus = MutableStateFlow<ApiResult<Boolean>>(ApiResult.Loading())
    private val _isSyncing = MutableStateFlow(false)
    private fun updateSyncing(syncing: Boolean) { _isSyncing.value = syncing }

    fun customerContactSync() {
        viewModelScope.launch {
            // A missing device key is passed as an empty string; the call still runs.
            val syncFlow = customerRepository.customerContactSync(
                preferences.getString("active_device_key") ?: "",
                onEmpty = { _syncStatus.value = ApiResult.Empty() },
                onError = { trackSyncClick(false); _syncStatus.value = ApiResult.Error(it) }
            )
            try {
                // Each value is tracked before it is published, so both true and false log an
                // event, while a thrown exception below sets Error with no event.
                syncFlow.collect {
                    trackSyncClick(it)
                    _syncStatus.value = ApiResult.Success(it)
                }
            } catch (e: Throwable) {
                _syncStatus.value = ApiResult.Error(e.toFailure())
            }
        }
    }

    val syncStatus = _syncStatus.asStateFlow()
    val isSyncing = _isSyncing.asStateFlow()
    /**
     * Another name for isSyncing, not a separate flag.
     */
    val syncCompleted get() = isSyncing

    fun retry() = customerContactSync()

    fun startSync() = scheduleSyncTimeout()

    fun markSyncDone() = resetContactSync()

    fun resetContactSync() {
        updateSyncing(false)
        _syncStatus.value = ApiResult.Loading()
    }

    private var syncTimer: Timer? = null

    // Flags syncing once the configured delay has passed
    fun scheduleSyncTimeout() {
        // Timer delays are in milliseconds, so the default waits two seconds, and a negative
        // stored value makes schedule throw IllegalArgumentException.
        val timeout = preferences.getInt("contract_syc_timeout", 2000)
        // All calls share one non-daemon timer thread, cancelled when the ViewModel is cleared.
        // The task sets isSyncing on that thread, outside viewModelScope.
        val timer = syncTimer ?: Timer("Sync", false).also { syncTimer = it }
        timer.schedule(object : TimerTask() {
            override fun run() { updateSyncing(true) }
        }, (timeout * 1L))
    }

    override fun onCleared() {
        // Pending tasks are dropped, so isSyncing keeps its current value.
        syncTimer?.cancel()
        syncTimer = null
        super.onCleared()
    }
}
