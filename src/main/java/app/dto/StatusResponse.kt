package app.dto

import com.google.gson.annotations.SerializedName as JsonField

/** One checked phone number (StatusMapper makes it a PhoneValidate). */
data class StatusResponse(
    @JsonField("is_whatsapp_active") val isValid: Boolean? = null,
    @JsonField("phone_number") val message: String? = null,
)
