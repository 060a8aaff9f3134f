/*
 * Runs a location search for a typed keyword and publishes the outcome as an ApiResult list.
 * setKeyword only stores the text, and findLocations must be called to query the repository, whose
 * callbacks and returned flow both write results. Each stage rechecks the keyword, so a search
 * that finishes after the field was cleared shows neither stale errors nor stale matches.
 */
package id.co.lanletec.features.shipping_rates.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import delivery.Location
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.utils.toFailure
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import id.co.lanletec.features.shipping_rates.domain.repositories.ShippingRatesRepository

class LocationSearchViewModel(
    private val repository: ShippingRatesRepository,
) : ViewModel() {
    private val keywordInput = MutableStateFlow("")
    val keyword: StateFlow<String> = keywordInput.asStateFlow()

    private val resultsInput = MutableStateFlow<ApiResult<List<Location>>>(
        ApiResult.Loading(),
    )
    val results: StateFlow<ApiResult<List<Location>>> = resultsInput.asStateFlow()

    /**
     * Each call launches its own collection without cancelling earlier ones, so whichever emission
     * arrives last sets results.
     */
    fun findLocations() {
        // An empty keyword starts no search and leaves results as they were.
        if (keywordInput.value.isEmpty()) {
            return
        }
        viewModelScope.launch {
            val flow = repository.searchLocations(
                keywordInput.value,
                onLoading = {
                    resultsInput.value = ApiResult.Empty()
                },
                onError = {
                    if (keywordInput.value.isNotEmpty()) {
                        resultsInput.value = ApiResult.Error(it)
                    }
                },
            )

            try {
                flow.collect { data ->
                    // Results arriving after the keyword was cleared are replaced by an empty list.
                    resultsInput.value = ApiResult.Success(if (keywordInput.value.isEmpty()) listOf() else data)
                }
            } catch (t: Throwable) {
                // Exceptions thrown while collecting the repository flow are converted with
                // toFailure, under the same empty-keyword rule.
                if (keywordInput.value.isNotEmpty()) {
                    resultsInput.value = ApiResult.Error(t.toFailure())
                }
            }
        }
    }

    /**
     * Does not start a search; callers follow it with findLocations.
     */
    fun setKeyword(keyword: String) {
        keywordInput.value = keyword
    }
}
