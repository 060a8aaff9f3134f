/*
 * Wraps the shipment service calls as cold flows for shipping rate checks (regular and COD),
 * location search and pickup times. The three callback-style methods send the request inside the
 * flow body and emit one mapped list only on success. HTTP errors, converted by ErrorMapper, and
 * thrown exceptions go to the caller's onError instead. onStart and onComplete bracket each
 * collection, and all work runs on Dispatchers.IO. getPickUpTimes instead reports every outcome as
 * a Result in the flow.
 */
package id.co.lanletec.features.shipping_rates.data.repositories

import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.onError
import com.skydoves.sandwich.onException
import com.skydoves.sandwich.suspendOnError
import com.skydoves.sandwich.suspendOnException
import com.skydoves.sandwich.suspendOnSuccess
import delivery.CourierService
import delivery.Location
import delivery.PickupTimeData
import id.co.lanletec.core.data.mappers.ErrorMapper
import id.co.lanletec.core.domain.entities.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import app.mapper2.GroupsMapper
import app.mapper2.SectionsMapper
import app.mapper2.TagMapper
import app.mapper2.toDayEntities
import shipping2.GetPickUpTimeParams as PickUpTimeParams
import shipping2.GetShippingRatesParams as ShippingRatesParams
import id.co.lanletec.features.shipping_rates.domain.repositories.ShippingRatesRepository
import shipment.ShipmentService as ShippingRatesService

internal class ShippingRatesRepositoryImpl(
    private val shippingRatesService: ShippingRatesService,
) : ShippingRatesRepository {

    override fun checkShippingRates(
        params: ShippingRatesParams,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)?,
    ): Flow<List<CourierService>> = flow {
        // The request is sent on every collection, so collecting this flow twice makes two calls.
        val response = shippingRatesService.checkShippingRates(params.toMap())
        when (response) {
            is ApiResponse.Success -> {
               // A null data payload is replaced by an empty map before grouping, so the flow
               // still emits rather than failing.
               val sectionList = GroupsMapper.toGroupSections(response.data.data ?: linkedMapOf())

                emit(value = sectionList)
            }
            
            else -> Unit
        }

        // On an error or exception nothing is emitted, so the collector sees only the onError
        // callback and then completion.
        response.onError(ErrorMapper()) {
            onError(Failure(code = statusCode, message = error))
        }

        response.onException {
            // An exception without a message still produces a Failure, with an empty message and
            // no code.
            onError(Failure(message = message ?: ""))
        }
    }.onStart {
        // Runs before the request is sent, so callers can show a loading state first.
        onStart()
    }.onCompletion {
        // Runs after success, failure or cancellation alike, so loading state can always be
        // cleared here.
        onComplete?.invoke()
    }.flowOn(Dispatchers.IO)

    override fun checkShippingRatesCod(
        params: ShippingRatesParams,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)?,
    ): Flow<List<CourierService>> = flow {

        val response = shippingRatesService.checkShippingRatesCod(params.toMap())
        when (response) {
            is ApiResponse.Success -> {
              // The COD response nests its sections three levels deep and converts them to a map
              // before sectioning.
              val sectionList = SectionsMapper.toSections(response.data.data.data.toMap())

                emit(value = sectionList)
            }
            else -> Unit
        }

        response.onError(ErrorMapper()) {
            onError(Failure(code = statusCode, message = error))
        }

        response.onException {
            onError(Failure(message = message ?: ""))
        }
    }.onStart {
        onStart()
    }.onCompletion {
        onComplete?.invoke()
    }.flowOn(Dispatchers.IO)

    override fun getLocations(
        keyword: String,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)?,
    ): Flow<List<Location>> = flow {
        val response = shippingRatesService.getLocations(keyword)
        when (response) {
            is ApiResponse.Success -> {
                // A null data or locations field yields an empty list, so a search with no matches
                // still emits.
                val locations = response.data.data?.locations?.map(transform = TagMapper::toTagEntity)?.toMutableList()
                emit(value = locations ?: mutableListOf())
            }
            else -> Unit
        }

        response.onError(ErrorMapper()) {
            onError(Failure(code = statusCode, message = error))
        }

        response.onException {
            onError(Failure(message = message ?: ""))
        }
    }.onStart {
        onStart()
    }.onCompletion {
        onComplete?.invoke()
    }.debounce(
        timeoutMillis = 500L
    ).flowOn(Dispatchers.IO)

    override suspend fun getPickUpTimes(params: PickUpTimeParams): Flow<Result<List<PickupTimeData>>> {
        // The request runs when getPickUpTimes is called, not when the flow is collected, so
        // collecting again replays the same response.
        val response = shippingRatesService.getPickUpTimes(params.toMap())
        return flow {
            response.suspendOnSuccess {
                // Either the status text or the status code marks the request as successful
                if (data.status.lowercase() == "success" || data.statusCode == 200) {
                    // Because the status text is lowercased, a status of "SUCCESS" with statusCode
                    // 201 still counts as success, and null day data becomes an empty list.
                    emit(Result.success(value = data.data?.toDayEntities().orEmpty()))
                } else {
                    // An HTTP success whose body reports failure is still emitted as a failed
                    // Result carrying the body's message.
                    emit(value = Result.failure(Throwable(message = data.message)))
                }
            }

            response.suspendOnError(ErrorMapper()) {
                // Errors are emitted as values rather than thrown, so collectors must check each
                // Result.
                emit(value = Result.failure(Throwable(message = message)))
            }

            response.suspendOnException {
                emit(value = Result.failure(exception = exception))
            }
        }.flowOn(Dispatchers.IO)
    }
}
