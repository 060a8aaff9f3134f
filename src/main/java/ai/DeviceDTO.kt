package ai

import com.google.gson.annotations.SerializedName as JsonField

/** A WhatsApp device of the user: its key, name and phone number. */
data class DeviceDTO(
    @field:JsonField("deviceKey") val deviceKey: String? = null,
    @field:JsonField("deviceName") val deviceName: String? = null,
    @field:JsonField("phoneNumber") val phoneNumber: String? = null,
    @field:JsonField("isActive") val isActive: Boolean? = null,
)
