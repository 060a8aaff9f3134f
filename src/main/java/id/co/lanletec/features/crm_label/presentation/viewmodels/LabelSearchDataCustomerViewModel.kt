/*
 * Holds the state of a customer search screen: the typed query, a focus flag, a loading flag and
 * the latest customer result as an ApiResult. setQuery stores the text, then findCustomer reads it
 * with a phone number, searches the repository's local data and turns each emitted list into
 * Success, Error or Empty.
 */
package id.co.lanletec.features.crm_label.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import model.Customer
import id.co.lanletec.core.data.remote.ApiResult
import id.co.lanletec.core.domain.entities.Failure
import id.co.lanletec.core.utils.toFailure
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.customer.params.FindCustomerParams
import id.co.lanletec.features.crm_label.domain.repositories.CustomerRepository

class LabelSearchDataCustomerViewModel(
    private val customerRepository: CustomerRepository
) : ViewModel() {

    /**
     * keywordFlow, searchText and labelsState all return this same StateFlow, so a write through
     * setQuery or updateKeyword shows on each of them.
     */
    private val _query = MutableStateFlow("")
    val query = _query.asStateFlow()
    val keywordFlow get() = query
    val searchText get() = query
    val labelsState get() = query

    /** Whether the search field has focus; the customer list shows only then. */
    private val _focused = MutableStateFlow(false)
    val focusedFlow = _focused.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    private val _customers = MutableStateFlow<ApiResult<List<Customer>>>(ApiResult.Loading())
    val customers = _customers.asStateFlow()

    /**
     * The stored query is read here, so setQuery must run first for new text to be searched.
     */
    fun findCustomer(phoneNumber: String) {
        val params = FindCustomerParams(_query.value, phoneNumber)
        // A params.q of length 1 or 2, such as "ab", gives Empty without calling the repository,
        // while length 0 or 3 and more goes on to search.
        if (params.q.length in 1..2) {
            _customers.value = ApiResult.Empty()
            return
        }
        viewModelScope.launch {
            val customersFlow = customerRepository.getFromLocal(
                filters = params.toMap(),
                onEmpty = {
                    if (_customers.value !is ApiResult.Error) {
                        _customers.value = ApiResult.Empty()
                    }
                },
                onError = { _customers.value = ApiResult.Error(it) }
            )
            try {
                customersFlow.collect {
                    // If no customer passes isMatched(), for example three unmatched rows, the
                    // result is Error 404, not Empty.
                    val customers = it.filter { customer -> customer.isMatched() }
                    if (customers.isEmpty()) {
                        _customers.value = ApiResult.Error(Failure(404))
                    } else {
                        _customers.value = ApiResult.Success(customers)
                    }
                }
            } catch (e: Throwable) {
                _customers.value = ApiResult.Error(e.toFailure())
            }
        }
    }

    fun searchCustomer(phoneNumber: String) = findCustomer(phoneNumber)

    fun setQuery(query: String) {
        _query.value = query
    }

    fun updateKeyword(keyword: String) = setQuery(keyword)

    fun setFocused(focused: Boolean) {
        _focused.value = focused
    }

    fun setLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    fun resetCustomers() {
        _customers.value = ApiResult.Loading()
    }

    fun clearSelection() = resetCustomers()
}
