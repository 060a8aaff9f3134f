/*
 * Maps one rule object from JSON through Gson's SerializedName, imported here under the alias
 * JsonField.
 */
package subscription

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and Gson leaves absent
 * fields at these values.
 */
data class RulesDataDTO(
    @JsonField("description")
    val description: String = "",
    @JsonField("descriptionOutput")
    val descriptionOutput: String = "",
    @JsonField("isActive")
    val isActive: Boolean = false,
    @JsonField("maxLimit")
    val maxLimit: Long = 0,
    @JsonField("period")
    val period: Int = 0,
    @JsonField("planType")
    val planType: String = "",
    @JsonField("ruleKey")
    val ruleKey: String = "",
    @JsonField("unit")
    val unit: String = "",
)
