/*
 * Wraps an API reply's status, code, message and timestamp around a list of address records, and
 * data defaults to an empty list.
 */
package alrivio

import com.google.gson.annotations.SerializedName as JsonField

data class AlriVioResponseDTO(
    @JsonField("status") val status : String? = null,
    @JsonField("status_code") val statusCode : Int? = null,
    @JsonField("message") val message : String? = null,
    @JsonField("timestamp") val timestamp : String? = null,
    @JsonField("data") val data : ArrayList<AlriVioDataDTO> = arrayListOf()
)
