/*
 * Gson response envelope carrying the rate data with message, status text, numeric status code and
 * timestamp, each defaulting to empty or zero.
 */
package app.shipping

import com.google.gson.annotations.SerializedName as JsonField

data class ResponseRatesCodDTO<T>(
    @JsonField("data") val data: RatesCodDataDTO = RatesCodDataDTO(),
    @JsonField("message") val message: String = "",
    @JsonField("status") val status: String = "",
    @JsonField("status_code") val statusCode: Int = 0,
    @JsonField("timestamp") val timestamp: String = ""
)
