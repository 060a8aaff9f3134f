/*
 * Gson maps the JSON keys token, refresh_token and sub onto these nullable fields, which stay null
 * when a key is absent.
 */
package app.auth

import com.google.gson.annotations.SerializedName as JsonField

data class AuthDTO(
        @field:JsonField("token") val token: String? = null,
        @field:JsonField("refresh_token") val refreshToken: String? = null,
        @field:JsonField("sub") val sub: String? = null
)
