/*
 * Wraps the remote customer service calls in cold Kotlin flows that report progress and failures
 * through caller-supplied callbacks. Each method builds a flow that makes one service call and
 * emits at most one value: a sync flag, a customer list or one customer. On failure it calls
 * onError instead of emitting. All three methods wrap the flow in the same onStart, onCompletion
 * and flowOn(Dispatchers.IO) chain, so the callbacks run on the IO dispatcher rather than on the
 * collector's context.
 */
package id.co.lanletec.features.crm_label.data.repositories

import mapper.CustomerMapper
import service.CustomerService
import com.google.gson.Gson
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.map
import model.Customer
import model.Customer as CustomerDetail
import id.co.lanletec.features.crm_label.domain.repositories.CustomerRepository
import id.co.lanletec.core.data.mappers.ErrorMapper
import id.co.lanletec.core.domain.entities.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Gson serialises the sync request body, and CustomerService performs every network call.
 */
class CustomerRepositoryImpl(
    private val gson: Gson,
    private val customerService: CustomerService
) : CustomerRepository {

    override fun customerContactSync(
        deviceKey: String,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)?
    ): Flow<Boolean> {
        // Emits true only for a successful response. Any other response goes to onError and the
        // flow completes with no value, so collectors never receive false.
        return flow {
            val payload = mapOf("deviceKey" to deviceKey)
            // Serialises the payload into a JSON object with a single deviceKey field.
            val raw = gson.toJson(payload).toRequestBody()
            val response = customerService.syncContacts(raw)
            if (response.isSuccessful) {
                emit(true)
            } else {
                onError(Failure(response.code(), response.message()))
            }

        }.onStart {
            // Runs before the service call, each time the flow is collected.
            onStart()
        }.onCompletion {
            // Runs after success, failure, an exception or cancellation alike, so it suits hiding
            // a loading state.
            onComplete?.invoke()
        }.flowOn(Dispatchers.IO)
    }

    override fun getCustomers(
        queryMap: Map<String, String>,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)?
    ): Flow<List<Customer>> {
        return flow {
            // Caller-supplied query values override these defaults
            val completedQueryMap: MutableMap<String, String> = mutableMapOf(
                "sortBy" to "name",
                "pageSize" to "100",
                "sortDirection" to "asc"
            )
            // Caller keys overwrite the defaults. For example, {pageSize=20, search=a} becomes
            // sortBy=name, pageSize=20, sortDirection=asc, search=a.
            completedQueryMap.putAll(queryMap)
            when (val response = customerService.getCustomers(completedQueryMap)) {
                is ApiResponse.Success -> {
                    // A null data or items field yields an empty list, so a success always emits
                    // exactly one list.
                    emit(response.data.data?.items?.map { CustomerMapper.toCustomer(it) }.orEmpty())
                }

                is ApiResponse.Failure -> when (response) {
                    is ApiResponse.Failure.Error -> {
                        // The error response is mapped with ErrorMapper, and its statusCode and
                        // message fill the Failure. Nothing is emitted, so the flow completes
                        // empty.
                        response.map(ErrorMapper()).run {
                            onError(
                                Failure(
                                    code = statusCode,
                                    message = message
                                )
                            )
                        }
                    }

                    is ApiResponse.Failure.Exception -> {
                        // Exceptions carry no status code, and a null message becomes an empty
                        // string.
                        onError(
                            Failure(
                                message = response.message ?: ""
                            )
                        )
                    }
                }
            }
        }.onStart {
            onStart()
        }.onCompletion {
            onComplete?.invoke()
        }.flowOn(Dispatchers.IO)
    }

    override fun getCustomerById(
        id: String,
        name: String,
        phone: String,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)?
    ): Flow<CustomerDetail> {
        return flow {
            when (val response = customerService.getCustomerById(id)) {
                is ApiResponse.Success -> {
                    // A success whose data is null throws, so the flow ends exceptionally and
                    // onCompletion receives that cause.
                    val customer = response.data.data?.let { CustomerMapper.toCustomerDetail(it) } ?: throw Throwable()
                    // The caller's name and phone replace the fetched ones only when both are
                    // non-empty. If only one is given, the fetched values are both kept.
                    if (name.isNotEmpty() && phone.isNotEmpty()) {
                        emit(customer.copy(name = name, phone = phone))
                    } else {
                        emit(customer)
                    }
                }

                is ApiResponse.Failure -> when (response) {
                    is ApiResponse.Failure.Error -> {
                        response.map(ErrorMapper()).run {
                            onError(
                                Failure(
                                    code = statusCode,
                                    message = message
                                )
                            )
                        }
                    }

                    is ApiResponse.Failure.Exception -> {
                        onError(
                            Failure(
                                message = response.message ?: ""
                            )
                        )
                    }
                }
            }
        }.onStart {
            onStart()
        }.onCompletion {
            onComplete?.invoke()
        }.flowOn(Dispatchers.IO)
    }
}
