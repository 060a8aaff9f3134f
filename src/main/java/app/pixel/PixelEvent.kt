package app.pixel

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field has a default, so Kotlin also generates a no-argument constructor.
 */
data class PixelEvent(
    @c_2("code")
    val code: String = "",
    @c_2("entityId")
    val entityId: String = "",
    @c_2("isActive")
    val isActive: Boolean = false,
    @c_2("name")
    val name: String = "",
    @c_2("type")
    val type: String = ""
)
