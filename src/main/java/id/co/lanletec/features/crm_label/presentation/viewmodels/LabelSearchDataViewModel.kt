/*
 * Backs a label picker for one customer. It pages the customer's labels from LabelRepository into
 * a StateFlow of ApiResult, and assigns or unassigns a label when it is tapped. Paging state lives
 * in paramsState (customer, query, page). loadLabelsByCustomer reads it once per call and moves to
 * the next page only after a full page. hasMore and listState decide whether a later page is
 * appended. A search stores the query through onSearchQueryChanged, then searchLabels or
 * refreshLabels resets to page 1 and loads. A tap flips the label in the shown list at once and
 * reports the outcome to AnalyticsTracker.
 */
package id.co.lanletec.features.crm_label.presentation.viewmodels

import analytics.AnalyticsEvents
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.Label as CustomerLabel
import id.co.lanletec.consts.ListState
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.utils.toFailure
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.customer.params.GetLabelsByCustomerParams
import app.customer.params.LabelCustomerLinkParams
import id.co.lanletec.features.crm_label.domain.repositories.LabelRepository
import tracking.AnalyticsTracker

class LabelSearchDataViewModel(
    private val labelRepository: LabelRepository,
    private val tracker: AnalyticsTracker,
) : ViewModel() {
    private val searchQuery = MutableStateFlow("")
    private val isProcessing = MutableStateFlow(false)
    /**
     * Starts as Loading. Each page-1 load replaces it with Empty in onStart, then with Success or
     * Error. Chip flips read and rewrite it only while it holds a Success.
     */
    private val labelsResult = MutableStateFlow<ApiResult<MutableList<CustomerLabel>>>(ApiResult.Loading())
    /**
     * Holds the query, customer and page for the next load. Pages count from 1, and only a full
     * page received in loadLabelsByCustomer moves the page forward.
     */
    private val paramsState = MutableStateFlow(GetLabelsByCustomerParams())

    /**
     * True only when the last page received held exactly pageSize rows, which is the only sign the
     * code uses that another page may exist.
     */
    private val hasMore = MutableStateFlow(false)
    private val listState = MutableStateFlow(ListState.IDLE)

    val hasMoreFlow = hasMore.asStateFlow()
    val listStateFlow = listState.asStateFlow()
    val searchQueryFlow = searchQuery.asStateFlow()
    val labelsResultFlow = labelsResult.asStateFlow()
    private val isProcessingFlow = isProcessing.asStateFlow()

    /**
     * Flips the label's isAssigned in onStart, before the request finishes, so the chip changes at
     * once. A failure (onError, or collecting the flow throws) flips it back.
     */
    private fun linkLabel(params: LabelCustomerLinkParams) {
        viewModelScope.launch {
            // Call the repository and create a flow
            val flow =
                labelRepository.assignLabel(
                    params.toMap(),
                    onStart = {
                        toggleLabelSelection(params.labelKey)
                    },
                    onError = { failure ->
                        trackAssignment(params = params, success = false, status = "assigned", errorMessage = failure.message)
                        toggleLabelSelection(params.labelKey)
                    },
                )

            // Collecting starts the request. Each emitted Boolean is tracked as the outcome, and a
            // false value is tracked as unsuccessful without undoing the flip.
            try {
                // Collect the flow
                flow.collect { success ->
                    trackAssignment(params = params, success = success, status = "assigned")
                }
            } catch (e: Throwable) {
                // If any exception occurs, toggle the label
                toggleLabelSelection(params.labelKey)
            }
        }
    }

    /**
     * Rebuilds the shown list with every label whose key matches flipped. If the value is not a
     * Success (still loading, empty or failed), nothing changes, so then neither the optimistic
     * flip nor its undo has any effect.
     */
    private fun toggleLabelSelection(key: String) {
        val currentQuery = labelsResult.value
        if (currentQuery is ApiResult.Success) {
            val updatedLabels =
                currentQuery.data.map {
                    if (it.key == key) {
                        it.copy(
                            isAssigned = !it.isAssigned,
                        )
                    } else {
                        it
                    }
                }.toMutableList()

            // A new list inside a new Success is assigned, so the StateFlow sees a different value
            // and emits it.
            labelsResult.value = ApiResult.Success(updatedLabels)
        }
    }

    /**
     * Sends one assign-click event. The status is "assigned" or "unassigned", and errorMessage is
     * set only from an onError callback.
     */
    private fun trackAssignment(
        params: LabelCustomerLinkParams,
        success: Boolean,
        status: String,
        errorMessage: String? = null,
    ) {
        tracker.track(
            "lorvalio_crm_click_assign_customer_label",
            AnalyticsEvents.instance.buildCrmLabelParams(
                "lorvalio-custom-keyboard",
                params.customerId,
                params.labelKey,
                params.labelName,
                status,
                success,
                errorMessage,
                "label-search",
            ),
        )
    }

    /**
     * Same optimistic flip as linkLabel, undone on failure.
     */
    private fun unLinkLabel(params: LabelCustomerLinkParams) {
        viewModelScope.launch {
            // Call the repository and create a flow
            val flow =
                labelRepository.unassignLabel(
                    params.toMap(),
                    onStart = {
                        toggleLabelSelection(params.labelKey)
                    },
                    onError = { failure ->
                        trackAssignment(params = params, success = false, status = "unassigned", errorMessage = failure.message)
                        toggleLabelSelection(params.labelKey)
                    },
                )

            // Success and failure here are tracked with status "unassigned", and a thrown error
            // undoes the flip the same way linkLabel does.
            try {
                // Collect the flow
                flow.collect { success ->
                    trackAssignment(params = params, success = success, status = "unassigned")
                }
            } catch (e: Throwable) {
                // If any exception occurs, toggle the label
                toggleLabelSelection(params.labelKey)
            }
        }
    }

    fun loadLabelsByCustomer() {
        // The params are read once here, so a query or page change made while this load runs only
        // affects the next call.
        val params = paramsState.value

        viewModelScope.launch {
            // Call the repository and create a flow
            val flow =
                labelRepository.getLabelsByCustomer(
                    params.toMap(),
                    onStart = {
                        if (params.page == 1) labelsResult.value = ApiResult.Empty()
                    },
                    onError = { failure ->
                        if (params.page == 1) labelsResult.value = ApiResult.Error(failure)
                    },
                )

            // Page 1 is always taken. A later page is merged only if the previous page was full
            // and listState is IDLE, so rows are not added after the list was marked exhausted.
            try {
                // Collect the flow
                flow.collect { success ->
                    if (params.page == 1 ||
                        (
                            params.page > 1 &&
                                hasMore.value &&
                                listState.value == ListState.IDLE
                        )
                    ) {
                        listState.value = if (params.page == 1) ListState.LOADING else ListState.PAGINATING

                        // For example, with pageSize 20, a page of 20 rows sets hasMore to true
                        // and the next call asks for page 2. A page of 7 rows sets it to false,
                        // and listState ends as PAGINATION_EXHAUST.
                        hasMore.value = success.size == params.pageSize

                        // Append to the list already shown, or start a new one
                        val currentResult = labelsResult.value
                        // After page 1's onStart replaced the value with Empty, this starts a new
                        // list. Later pages append to a copy of the list already shown.
                        val result: MutableList<CustomerLabel> =
                            if (currentResult is ApiResult.Success) {
                                currentResult.data.toMutableList()
                            } else {
                                mutableListOf()
                            }

                        // Rows are appended in arrival order, with no check for keys already in
                        // the list.
                        result.addAll(success)

                        listState.value = ListState.IDLE

                        // Only a full page moves paramsState to the next page. A short page sets
                        // PAGINATION_EXHAUST.
                        when (hasMore.value) {
                            true -> paramsState.value = params.copy(page = params.page + 1)
                            else ->
                                listState.value =
                                    if (params.page == 1) {
                                        ListState.PAGINATION_EXHAUST
                                    } else {
                                        ListState.PAGINATION_EXHAUST
                                    }
                        }

                        // Update the labelsResult
                        labelsResult.value = ApiResult.Success(result)
                    }
                }
            } catch (e: Throwable) {
                // A failure on a later page keeps the rows already shown and leaves the page
                // number unchanged, so the next call asks for the same page again.
                if (params.page == 1) labelsResult.value = ApiResult.Error(e.toFailure())
            }
        }
    }

    /**
     * Restarts from page 1 with the current query. The page-1 onStart clears the shown list before
     * the new rows arrive.
     */
    fun refreshLabels() {
        updateParams(paramsState.value.copy(page = 1))
        loadLabelsByCustomer()
    }

    /**
     * Searching is a refresh. The query must already be in paramsState, set through
     * onSearchQueryChanged.
     */
    fun searchLabels() = refreshLabels()

    fun updateParams(params: GetLabelsByCustomerParams) {
        paramsState.value = params
    }

    /**
     * Stores the text for the UI and in paramsState, but neither loads nor resets the page. A load
     * needs refreshLabels or searchLabels afterwards.
     */
    fun onSearchQueryChanged(value: String) {
        searchQuery.value = value
        updateParams(paramsState.value.copy(query = value))
    }

    fun onKeywordChanged(value: String) = onSearchQueryChanged(value)

    fun setInitialKeyword(value: String) = onSearchQueryChanged(value)

    /**
     * Sends a form-view event for the given customer and changes no state.
     */
    fun trackViewLabelForm(customerId: String) {
        tracker.track(
            "lorvalio_crm_view_customer_label_form",
            AnalyticsEvents.instance.buildCustomerLabelFormParams(
                customerId,
                "lorvalio-custom-keyboard",
            ),
        )
    }

    /**
     * The customerId comes from paramsState, so the params must name the customer before any tap.
     * The isAssigned value in the shown list decides the action: an assigned label is unassigned,
     * and an unassigned one is assigned.
     */
    fun onLabelClicked(label: CustomerLabel) {
        val params = paramsState.value

        val linkParams =
            LabelCustomerLinkParams(
                customerId = params.customerId,
                labelKey = label.key,
                labelName = label.name,
            )

        when (label.isAssigned) {
            true -> unLinkLabel(linkParams)
            false -> linkLabel(linkParams)
        }
    }
}
