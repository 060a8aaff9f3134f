package id.co.lanletec.core.data.mappers

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.skydoves.sandwich.ApiErrorModelMapper
import com.skydoves.sandwich.ApiResponse

/**
 * Reads an error response: the body's status_code, message and error (the ResponseDto envelope),
 * with the HTTP status code when the body has no status_code.
 */
class ErrorMapper : ApiErrorModelMapper<ErrorMapper.ErrorModel> {

    data class ErrorModel(
        val statusCode: Int,
        val message: String,
        val error: String
    ) {
        val code: Int get() = statusCode
    }

    override fun map(apiErrorResponse: ApiResponse.Failure.Error<*>): ErrorModel {
        val body = runCatching {
            JsonParser.parseString(apiErrorResponse.errorBody?.string().orEmpty()).asJsonObject
        }.getOrNull() ?: JsonObject()
        return ErrorModel(
            statusCode = body.text("status_code")?.toIntOrNull() ?: apiErrorResponse.statusCode.code,
            message = body.text("message").orEmpty(),
            error = body.text("error").orEmpty()
        )
    }

    private fun JsonObject.text(key: String): String? =
        get(key)?.takeIf { it.isJsonPrimitive }?.asString
}
