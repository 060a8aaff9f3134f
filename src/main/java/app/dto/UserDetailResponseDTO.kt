/*
 * Gson envelope for a user-detail call: status, numeric code, message and timestamp wrap the
 * UserDetailDTO payload in data. Every field, data included, may be null.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonField

data class UserDetailResponseDTO(

    @Expose
    @JsonField("status")
    val status: String? = null,

    @Expose
    @JsonField("status_code")
    val statusCode: Int? = null,

    @Expose
    @JsonField("message")
    val message: String? = null,

    @Expose
    @JsonField("timestamp")
    val timestamp: String? = null,

    @Expose
    @JsonField("data")
    val data: UserDetailDTO? = null
)
