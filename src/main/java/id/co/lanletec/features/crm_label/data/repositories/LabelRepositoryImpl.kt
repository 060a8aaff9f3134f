/*
 * Wraps the label service's network calls as cold coroutine flows for reading devices and customer
 * labels and for linking or unlinking a label. Each method makes one request inside flow {}, emits
 * mapped data on success, and reports failures through onError instead of emitting, so a failed
 * call completes without a value. onStart runs when collection begins, and for the two reads
 * onComplete runs when the flow ends. Everything upstream of flowOn, callbacks included, runs on
 * Dispatchers.IO.
 */
package id.co.lanletec.features.crm_label.data.repositories

import com.google.gson.Gson
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.StatusCode
import com.skydoves.sandwich.map
import id.co.lanletec.core.data.mappers.ErrorMapper
import id.co.lanletec.core.domain.entities.Failure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import mappers.DeviceMapper
import mappers.LabelCustomerMapper
import di.Device as DeviceItem
import model.Label as LabelItem
import okhttp3.RequestBody.Companion.toRequestBody
import id.co.lanletec.features.crm_label.domain.repositories.LabelRepository
import services.LabelService

/**
 * Gson is used only to serialize the link and unlink request bodies.
 */
class LabelRepositoryImpl(
    private val gson: Gson,
    private val labelService: LabelService
) : LabelRepository {

    override fun getDevices(
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)?
    ): Flow<List<DeviceItem>> {
        // Each collection issues a fresh request, since the flow is cold.
        return flow {
            val response = labelService.getDevices()
            if (response is ApiResponse.Success) {
                // Either the payload or its device list may be null, and both cases end in an
                // empty list rather than an error.
                val listDevices = response.data.data?.devices
                // Only active devices are emitted
                val result: List<DeviceItem> = listDevices?.filterNotNull()
                    ?.filter { it.isActive == true }
                    ?.map { DeviceMapper.toDeviceItem(it) }
                    ?: arrayListOf()
                emit(result)
            }
            val mapper = ErrorMapper()
            if (response is ApiResponse.Failure.Error) {
                // The sandwich map applies ErrorMapper to the error response, giving the code and
                // message copied into Failure.
                val error = response.map(mapper)
                onError.invoke(
                    Failure(
                        error.code,
                        error.message
                    )
                )
            }
            // Exception covers failures with no HTTP response, so only a message is available and
            // the code is left at Failure's default.
            if (response is ApiResponse.Failure.Exception) {
                onError.invoke(
                    Failure(
                        message = response.message ?: ""
                    )
                )
            }
        }.onStart {
            onStart.invoke()
        }.onCompletion {
            // onCompletion also fires after cancellation or a thrown exception, so callers can use
            // onComplete to clear loading state on every path.
            onComplete?.invoke()
        }.debounce(500).flowOn(Dispatchers.IO)
    }

    /**
     * queryMap is forwarded unchanged as the request's query parameters.
     */
    override fun getLabelsByCustomer(
        queryMap: Map<String, String>,
        onStart: () -> Unit,
        onError: (Failure) -> Unit,
        onComplete: (() -> Unit)?
    ): Flow<List<LabelItem>> {
        return flow {
            val response = labelService.getLabelsByCustomer(queryMap)
            if (response is ApiResponse.Success) {
                // A success with no labels throws here, ending the flow exceptionally, so the
                // collector gets the throwable and onError is not called.
                val listLabels = response.data.data?.labels ?: throw Throwable()
                val result = listLabels.map { LabelCustomerMapper.toLabelItem(it) }
                emit(result)
            }
            val mapper = ErrorMapper()
            if (response is ApiResponse.Failure.Error) {
                val error = response.map(mapper)
                onError.invoke(
                    Failure(
                        error.code,
                        error.message
                    )
                )
            }
            if (response is ApiResponse.Failure.Exception) {
                onError.invoke(
                    Failure(
                        message = response.message ?: ""
                    )
                )
            }
        }.onStart {
            onStart.invoke()
        }.onCompletion {
            onComplete?.invoke()
        }.flowOn(Dispatchers.IO)
    }

    override fun linkLabel(
        params: Map<String, String>,
        onStart: () -> Unit,
        onError: (Failure) -> Unit
    ): Flow<Boolean> {
        return flow {
            // The params map becomes the single element of a "link" array, e.g. {"a":"1"}
            // serializes to {"link":[{"a":"1"}]}.
            val body = gson.toJson(mapOf("link" to listOf(params))).toRequestBody()
            val response = labelService.linkLabel(body)
            if (response is ApiResponse.Success) {
                // Only status 200 emits true, so any other success code emits false.
                emit(response.statusCode == StatusCode.OK)
            }
            val mapper = ErrorMapper()
            if (response is ApiResponse.Failure.Error) {
                val error = response.map(mapper)
                onError.invoke(
                    Failure(
                        error.code,
                        error.message
                    )
                )
            }
            if (response is ApiResponse.Failure.Exception) {
                onError.invoke(
                    Failure(
                        message = response.message ?: ""
                    )
                )
            }
        }.onStart {
            // Unlike the reads there is no completion callback, so the caller must rely on
            // collection finishing.
            onStart.invoke()
        }.flowOn(Dispatchers.IO)
    }

    override fun unLinkLabel(
        params: Map<String, String>,
        onStart: () -> Unit,
        onError: (Failure) -> Unit
    ): Flow<Boolean> {
        return flow {
            // The body is built exactly as in linkLabel, and only the service endpoint differs.
            val body = gson.toJson(mapOf("link" to listOf(params))).toRequestBody()
            val response = labelService.unLinkLabel(body)
            if (response is ApiResponse.Success) {
                emit(response.statusCode == StatusCode.OK)
            }
            val mapper = ErrorMapper()
            if (response is ApiResponse.Failure.Error) {
                val error = response.map(mapper)
                onError.invoke(
                    Failure(
                        error.code,
                        error.message
                    )
                )
            }
            if (response is ApiResponse.Failure.Exception) {
                onError.invoke(
                    Failure(
                        message = response.message ?: ""
                    )
                )
            }
        }.onStart {
            onStart.invoke()
        }.flowOn(Dispatchers.IO)
    }
}
