package ai

import com.google.gson.annotations.SerializedName as JsonField

/** The user's WhatsApp devices; entries may be null. */
data class DeviceListDTO(
    @field:JsonField("devices") val devices: List<DeviceDTO?>? = null,
)
