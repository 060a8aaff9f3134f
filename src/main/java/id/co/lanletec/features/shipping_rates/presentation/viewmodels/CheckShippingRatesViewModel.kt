/*
 * Holds the inputs of a shipping-rate check screen and keeps a request parameter object in step
 * with them. Each setter for weight, origin or destination updates its own flow, copies the
 * matching field into shipment, then recomputes canSubmit. The origin is also saved to preferences
 * as JSON so that restoreOrigin can replay it later. fetchUsage publishes the subscription usage
 * result for this feature and stores whether the plan is premium.
 */
package id.co.lanletec.features.shipping_rates.presentation.viewmodels

import com.google.gson.Gson
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.features.subscription.presentation.viewmodels.UpgradeFreemiumViewModel
import delivery.Location
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import shipping2.GetShippingRatesParams as ShippingRatesParams
import preferences.Preferences
import subscription2.SubscriptionRuleUsage
import params.IncreaseUsageParams
import id.co.lanletec.features.subscription.domain.repositories.SubscriptionRepository

class CheckShippingRatesViewModel(
    private val prefs: Preferences,
    private val gson: Gson,
    subscriptionRepository: SubscriptionRepository,
) : UpgradeFreemiumViewModel(subscriptionRepository) {
    /**
     * Raw text as typed; it starts at "1", so the form opens with a non-empty weight that matches
     * the 1.0 fallback used in setWeight.
     */
    private val weightInput = MutableStateFlow("1")
    val weight: StateFlow<String> = weightInput.asStateFlow()

    private val originInput = MutableStateFlow<Location?>(null)
    val origin: StateFlow<Location?> = originInput.asStateFlow()

    private val destinationInput = MutableStateFlow<Location?>(null)
    val destination: StateFlow<Location?> = destinationInput.asStateFlow()

    private val loadingInput = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingInput.asStateFlow()

    private val readyInput = MutableStateFlow(true)
    val ready: StateFlow<Boolean> = readyInput.asStateFlow()

    private val canSubmitInput = MutableStateFlow(false)
    val canSubmit: StateFlow<Boolean> = canSubmitInput.asStateFlow()

    /**
     * Collects the request fields; each setter replaces it with a copy, so collectors receive a
     * new value instead of a mutated one.
     */
    private val shipmentInput = MutableStateFlow(ShippingRatesParams())
    val shipment: StateFlow<ShippingRatesParams> = shipmentInput.asStateFlow()

    /**
     * Starts as Loading until fetchUsage runs; the loading callback in fetchUsage sets Empty
     * instead.
     */
    private val usageInput = MutableStateFlow<ApiResult<SubscriptionRuleUsage>>(
        ApiResult.Loading()
    )
    val usage: StateFlow<ApiResult<SubscriptionRuleUsage>> = usageInput.asStateFlow()

    /**
     * Weight is checked only for non-empty text, not for a parsable number, and both locations
     * must also be set before this becomes true.
     */
    private fun updateCanSubmit() {
        canSubmitInput.value = weight.value.isNotEmpty() && origin.value != null && destination.value != null
    }

    fun setDestination(location: Location) {
        destinationInput.value = location
        shipmentInput.value = shipmentInput.value.copy(
            destinationSubDistrict = location.subDistrictId,
        )
        updateCanSubmit()
    }

    fun restoreFlatRate() {
        // Reads the flag saved under isFlatRateActive; nothing in this class writes that key.
        shipmentInput.value = shipmentInput.value.copy(
            includeFlatRate = prefs.getBoolean("isFlatRateActive"),
        )
    }

    fun setOrigin(location: Location) {
        // Saved so that restoreOrigin can rebuild the origin later; because restoreOrigin calls
        // back into this method, a restore writes the same JSON again.
        prefs.put("origin", gson.toJson(location))
        originInput.value = location
        shipmentInput.value = shipmentInput.value.copy(
            originSubDistrict = location.subDistrictId,
        )
        updateCanSubmit()
    }

    fun setWeight(weight: String) {
        weightInput.value = weight
        shipmentInput.value = shipmentInput.value.copy(
            weight = weight.toDoubleOrNull() ?: 1.0,
        )
        updateCanSubmit()
    }

    fun setLoading(value: Boolean) {
        loadingInput.value = value
    }

    fun restoreOrigin() {
        // When no origin was saved, nothing happens, so origin stays null and canSubmit stays
        // false.
        prefs.getString("origin")?.let { originString ->
            val origin = gson.fromJson(originString, Location::class.java)
            setOrigin(origin)
        }
    }

    fun setReady(value: Boolean) {
        readyInput.value = value
    }

    /**
     * execute comes from the parent class; the callbacks below only set usage and, on success,
     * store isPremium under check_rates_is_subs_active.
     */
    fun fetchUsage() {
        execute(
            usecase = IncreaseUsageParams(featureKey = "cek-ongkir-max"),
            onLoading = {
                usageInput.value = ApiResult.Empty()
            },
            onError = {
                usageInput.value = ApiResult.Error(it)
            },
            onSuccess = {
                usageInput.value = ApiResult.Success(it)
                prefs.put("check_rates_is_subs_active", it.isPremium)
            },
        )
    }
}
