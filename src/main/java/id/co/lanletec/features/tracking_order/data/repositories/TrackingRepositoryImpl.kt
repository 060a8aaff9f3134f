/*
 * Looks up one waybill number as a cold Flow that emits at most one TrackingData: a successful
 * body is mapped and emitted, while error and exception responses go to onError and emit nothing.
 * onStart fires before the service call and onComplete after the block ends, whether normally or
 * by throwing; because flowOn sits below both operators, every callback runs on the IO dispatcher.
 */
package id.co.lanletec.features.tracking_order.data.repositories

import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.map
import zj.TrackingData
import id.co.lanletec.core.data.mappers.ErrorMapper
import id.co.lanletec.core.domain.entities.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mappers.TrackingDataMapper
import id.co.lanletec.features.tracking_order.domain.repositories.TrackingRepository
import tracking.TrackingService

class TrackingRepositoryImpl(private val trackingService: TrackingService) : TrackingRepository {

    override fun trackAwb(
        awb: String,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)?,
    ): Flow<TrackingData> = flow {
        val apiResponse = trackingService.trackAwb(awb)

        if (apiResponse is ApiResponse.Success) {
            // A successful response without data is treated as a failure
            val dto = apiResponse.data.data ?: throw Throwable()
            emit(TrackingDataMapper.map(dto))
        }

        if (apiResponse is ApiResponse.Failure.Error) {
            // ErrorMapper turns the error response into a value carrying the HTTP status code and
            // message passed on to Failure.
            val failure = apiResponse.map(ErrorMapper())
            onError(Failure(failure.statusCode, failure.message))
        }

        if (apiResponse is ApiResponse.Failure.Exception) {
            val exception = apiResponse.message ?: ""
            onError(Failure(message = exception))
        }
    }
        .onStart { onStart() }
        .onCompletion { onComplete?.invoke() }
        .flowOn(Dispatchers.IO)
}
