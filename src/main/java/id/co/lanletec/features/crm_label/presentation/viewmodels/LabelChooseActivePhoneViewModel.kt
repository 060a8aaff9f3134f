/*
 * Holds the device-picker state in three read-only flows: the chosen device, the result of
 * fetching the device list, and the list's size. findDevices collects the repository's device flow
 * in viewModelScope and writes each emission, loading signal or error to the list state and the
 * count together, so the two stay in step. The chosen device is set either directly or from saved
 * preferences, separately from the fetch.
 */
package id.co.lanletec.features.crm_label.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import di.Device
import id.co.lanletec.features.crm_label.domain.repositories.LabelRepository
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.utils.toFailure
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import preferences.Preferences

class LabelChooseActivePhoneViewModel(
    private val labelRepository: LabelRepository,
) : ViewModel() {
    private val selectedDevice = MutableStateFlow<Device?>(null)
    /**
     * Starts as Loading, so observers see Loading until findDevices reports its first state.
     */
    private val devicesState = MutableStateFlow<ApiResult<List<Device>>>(ApiResult.Loading())
    private val deviceCount = MutableStateFlow(0)

    val selectedDeviceFlow = selectedDevice.asStateFlow()
    val devicesFlow = devicesState.asStateFlow()
    val deviceCountFlow = deviceCount.asStateFlow()

    fun findDevices() {
        viewModelScope.launch {
            try {
                // While the fetch is loading, the list state is set to Empty, not Loading.
                labelRepository
                    .fetchDevices(
                        onLoading = {
                            devicesState.value = ApiResult.Empty()
                            deviceCount.value = 0
                        },
                        onError = {
                            devicesState.value = ApiResult.Error(it)
                            deviceCount.value = 0
                        }
                    )
                    .collect {
                        // Each emission replaces the whole list, and the count follows its size:
                        // three devices give 3.
                        devicesState.value = ApiResult.Success(it.toMutableList())
                        deviceCount.value = it.size
                    }
            } catch (e: Throwable) {
                // An exception from fetching or collecting becomes an Error through toFailure and
                // resets the count, the same as onError.
                devicesState.value = ApiResult.Error(e.toFailure())
                deviceCount.value = 0
            }
        }
    }

    fun selectDevice(device: Device) {
        this.selectedDevice.value = device
    }

    fun restoreActiveDevice(prefs: Preferences){
        // Missing keys fall back to empty strings, so a Device is always built, even when nothing
        // was saved.
        selectedDevice.value = Device(
            key =  prefs.getString("active_device_key")?:"",
            name = prefs.getString("active_device_name")?:"",
            phone = prefs.getString("active_phone")?:""
        )
    }

}
