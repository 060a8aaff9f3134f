/*
 * Keeps one customer's detail in an ApiResult state flow and removes labels from that customer.
 * getCustomerDetail turns each repository emission into Success and each thrown failure into
 * Error. unLinkLabel updates the shown labels through LabelRepository callbacks, tracks the
 * outcome, then reloads the customer by id. Both run in viewModelScope and write the same
 * mutableState.
 */
package id.co.lanletec.features.crm_label.presentation.viewmodels

import analytics.AnalyticsEvents
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.Customer
import model.Customer as CustomerDetail
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.utils.toFailure
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.customer.params.LabelCustomerLinkParams
import id.co.lanletec.features.crm_label.domain.repositories.CustomerRepository
import id.co.lanletec.features.crm_label.domain.repositories.LabelRepository
import tracking.AnalyticsTracker

class LabelCustomerDetailsViewModel(
    private val customerRepository: CustomerRepository,
    private val labelRepository: LabelRepository,
    private val tracker: AnalyticsTracker
) : ViewModel() {
    /**
     * Starts as Loading until a fetch writes Empty, Success or Error.
     */
    private val mutableState = MutableStateFlow<ApiResult<CustomerDetail>>(ApiResult.Loading())
    val state = mutableState.asStateFlow()
    /**
     * This and detailsState both return the same state flow.
     */
    val customerDetailState get() = state
    val detailsState get() = state

    fun setCustomer(customer: Customer) = getCustomerDetail(customer)

    fun labelCustomer(params: LabelCustomerLinkParams) = unLinkLabel(params)

    /**
     * Used only by unLinkLabel to reload by id. Name and phone default to empty, and fetch errors
     * are written as Error.
     */
    private fun getCustomerById(customerId: String, name: String = "", phone: String = "", onStart: (() -> Unit)? = null, onComplete: (() -> Unit)? = null) =
        customerRepository.fetchCustomerDetail(customerId, name, phone, onStart ?: { }, { mutableState.value = ApiResult.Error(it) }, onComplete)

    /**
     * The action is always unassigned. isAssigned becomes isSuccess, and message is set only from
     * the failure callback.
     */
    private fun trackAssignLabelClick(params: LabelCustomerLinkParams, isAssigned: Boolean, message: String? = null) {
        tracker.track(
            "lorvalio_crm_click_assign_customer_label",
            AnalyticsEvents.buildCrmLabelParams(
                platform = "lorvalio-custom-keyboard",
                customerId = params.customerId,
                labelId = params.labelKey,
                labelName = params.labelName,
                action = "unassigned",
                isSuccess = isAssigned,
                errorMessage = message,
                currentScreen = "label-customer-details"
            )
        )
    }

    fun getCustomerDetail(customer: Customer) {
        viewModelScope.launch {
            // The first callback is the start hook and shows Empty. The second callback writes
            // repository errors as Error.
            val customerDetail = customerRepository.fetchCustomerDetail(
                customer.id, customer.name, customer.phone,
                { mutableState.value = ApiResult.Empty() },
                { mutableState.value = ApiResult.Error(it) },
            )
            // An exception during collection ends it and is mapped to Error via toFailure.
            runCatching {
                customerDetail.collect {
                    mutableState.value = ApiResult.Success(it)
                }
            }.onFailure { mutableState.value = ApiResult.Error(it.toFailure()) }
        }
    }

    fun unLinkLabel(params: LabelCustomerLinkParams) {
        viewModelScope.launch {
            // This snapshot lets the failure callback restore exactly what was shown before this
            // call.
            val shown = mutableState.value
            val customerDetail = labelRepository.unlinkLabel(
                params.toMap(),
                {
                    // Drop the unlinked label from the currently shown detail
                    mutableState.value.asSuccess()?.data?.let {
                        mutableState.value = ApiResult.Success(
                            it.copy(labels = it.labels.filter { label -> label.labelKey != params.labelKey})
                        )
                    }
                },
                {
                    // A failed unlink is tracked as not assigned, with the failure message
                    // attached, and the label is shown again.
                    trackAssignLabelClick(params, false, it.message)
                    mutableState.value = shown
                }
            ).flatMapLatest {
                // Each Boolean from the unlink flow is tracked, then replaced by a fresh detail
                // flow. A newer emission cancels the previous reload.
                trackAssignLabelClick(params, it)
                getCustomerById(params.customerId)
            }
            runCatching {
                customerDetail.collect {
                    mutableState.value = ApiResult.Success(it)
                }
            }.onFailure { mutableState.value = ApiResult.Error(it.toFailure()) }
        }
    }
}
