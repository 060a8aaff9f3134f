/*
 * Describes a pixel event read from JSON; since every property has a default, keys absent from the
 * JSON keep those defaults.
 */
package app.pixel

import com.google.gson.annotations.SerializedName

data class PixelEvent(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("entityId")
    val entityId: String = "",
    @SerializedName("isActive")
    val isActive: Boolean = false,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("type")
    val type: String = ""
)
