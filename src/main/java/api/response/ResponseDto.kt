/*
 * Generic Gson envelope: the payload of type T sits in data, beside message, error and status
 * fields.
 */
package api.response

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The JsonField alias maps the snake_case key status_code onto statusCode.
 */
data class ResponseDto<T>(
    @JsonField("data")
    val data: T,

    @JsonField("message")
    val message: String = "",

    @JsonField("error")
    val error : String = "",

    @JsonField("status")
    val status: String = "",

    @JsonField("status_code")
    val statusCode: Int = 0,

    @JsonField("timestamp")
    val timestamp: String = ""
)
