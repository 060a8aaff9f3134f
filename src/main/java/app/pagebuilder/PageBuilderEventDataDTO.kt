/*
 * One page-builder event entry read by Gson, with its code, entity id, active flag, name and type.
 * Each JSON key matches its property name.
 */
package app.pagebuilder

import com.google.gson.annotations.SerializedName as JsonField

data class PageBuilderEventDataDTO(
    @JsonField("code")
    val code: String = "",
    @JsonField("entityId")
    val entityId: String = "",
    @JsonField("isActive")
    val isActive: Boolean = false,
    @JsonField("name")
    val name: String = "",
    @JsonField("type")
    val type: String = "",
)
