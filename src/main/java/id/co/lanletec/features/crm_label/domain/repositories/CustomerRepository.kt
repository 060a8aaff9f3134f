/*
 * Each call returns a Flow and reports through callbacks: onStart, onError with a Failure, and an
 * optional onComplete. The defaults only forward under other names.
 */
package id.co.lanletec.features.crm_label.domain.repositories

import id.co.lanletec.core.domain.entities.Failure
import kotlinx.coroutines.flow.Flow
import model.Customer

/**
 * CRM customers. The view models call the search getFromLocal and the detail fetchCustomerDetail,
 * with onEmpty for the moment the request starts.
 */
interface CustomerRepository {

    fun customerContactSync(
        deviceKey: String,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)? = null,
    ): Flow<Boolean>

    fun getCustomers(
        queryMap: Map<String, String>,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)? = null,
    ): Flow<List<Customer>>

    fun getCustomerById(
        id: String,
        name: String,
        phone: String,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)? = null,
    ): Flow<Customer>

    /**
     * A three-argument call lands here, not on the four-parameter overload, because Kotlin prefers
     * the candidate that needs no default argument. It forwards with onComplete set to null.
     */
    fun customerContactSync(deviceKey: String, onEmpty: () -> Unit, onError: (Failure) -> Unit) =
        customerContactSync(deviceKey, onEmpty, onError, null)

    /**
     * Forwards filters as the queryMap of getCustomers and leaves onComplete at its default.
     */
    fun getFromLocal(filters: Map<String, String>, onEmpty: () -> Unit, onError: (Failure) -> Unit) =
        getCustomers(filters, onEmpty, onError)

    /**
     * Passes all six arguments unchanged to getCustomerById.
     */
    fun fetchCustomerDetail(
        id: String,
        name: String,
        phone: String,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)? = null,
    ) = getCustomerById(id, name, phone, onStart, onError, onComplete)
}
