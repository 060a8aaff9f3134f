/*
 * Fetches the pixel event list and submits tracker events, converting each sandwich ApiResponse
 * into a Kotlin Result inside a cold flow. Both methods make one service call on Dispatchers.IO
 * via flowOn. Each emits at most one value, since the three type checks exclude each other.
 */
package id.co.lanletec.features.purchase_event.data.repositories

import com.google.gson.Gson
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.message
import id.co.lanletec.features.purchase_event.domain.repositories.PurchaseEventRepository
import app.pixel.PixelEvent
import app.tracking.mapper.mapList
import zi.SubmitEventTrackerParams
import eventservices.EventTrackerService
import storefront.PageBuilderService
import id.co.lanletec.core.domain.entities.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody.Companion.toRequestBody

internal class PurchaseEventRepositoryImpl(
    private val gson: Gson,
    private val eventTrackerService: EventTrackerService,
    private val pageBuilderService: PageBuilderService
) : PurchaseEventRepository {

    /**
     * Success maps the page builder's events to PixelEvent, while both failure kinds carry only
     * the response message.
     */
    override fun getEventList(): Flow<Result<List<PixelEvent>>> = flow {
        val response = pageBuilderService.getPageBuilder()
        if (response is ApiResponse.Success) {
            emit(Result.success(response.data.events.mapList()))
        }
        if (response is ApiResponse.Failure.Exception) {
            emit(Result.failure(Throwable(response.message())))
        }
        if (response is ApiResponse.Failure.Error) {
            emit(Result.failure(Throwable(response.message())))
        }
    }.flowOn(Dispatchers.IO)

    override fun submitEvent(params: SubmitEventTrackerParams): Flow<Result<Boolean>> = flow {
        // The params object is serialized with Gson as the request body, and its trackerId also
        // selects the target in the call.
        val payload = gson.toJson(params).toRequestBody()
        val response = eventTrackerService.sendEvent(params.trackerId, payload)
        if (response is ApiResponse.Success) {
            emit(Result.success(true))
        }
        if (response is ApiResponse.Failure.Exception) {
            emit(Result.failure(Throwable(response.message())))
        }
        if (response is ApiResponse.Failure.Error) {
            // Unlike the exception branch, an HTTP error reports its status code through Failure
            // rather than a message.
            emit(Result.failure(Failure(response.statusCode.code)))
        }
    }.flowOn(Dispatchers.IO)
}
