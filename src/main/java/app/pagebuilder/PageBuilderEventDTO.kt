/*
 * Gson-mapped envelope whose JSON data array holds page-builder event entries.
 */
package app.pagebuilder

import com.google.gson.annotations.SerializedName as JsonField

data class PageBuilderEventDTO(
    @JsonField("data")
    val events: List<PageBuilderEventDataDTO> = emptyList(),
)
