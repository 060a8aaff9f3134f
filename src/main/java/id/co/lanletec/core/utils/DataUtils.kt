/*
 * Turns one Sandwich API response into a cold Flow of Result: success with the transformed body,
 * or failure carrying a message or exception.
 */
package id.co.lanletec.core.utils

import api.response.ResponseDto
import com.skydoves.sandwich.ApiResponse
import com.skydoves.sandwich.map
import id.co.lanletec.core.data.mappers.ErrorMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

inline fun ApiResponse<ResponseDto<Any>>.call(crossinline transform: (ResponseDto<Any>) -> Any): Flow<Result<Any>> = flow {
    val response = this@call
    if (response is ApiResponse.Success) {
        // Either test suffices, so status "FAILED" with statusCode 200 still counts as success.
        if (response.data.status.lowercase() == "success" || response.data.statusCode == 200) {
            emit(Result.success(transform.invoke(response.data)))
        } else {
            emit(Result.failure(Throwable(response.data.error)))
        }
    }
    val mapper = ErrorMapper()
    if (response is ApiResponse.Failure.Error) {
        // ErrorMapper converts the error response, and its error field becomes the Throwable
        // message.
        val errDto = response.map(mapper)
        emit(Result.failure(Throwable(errDto.error)))
    }
    if (response is ApiResponse.Failure.Exception) {
        emit(Result.failure(response.exception))
    }
}
