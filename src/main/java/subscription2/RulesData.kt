/*
 * Plain data for one rule entry, with non-null fields that default to zero, false or empty.
 */
package subscription2

data class RulesData(
    val description: String = "",
    val descriptionOutput: String = "",
    val isActive: Boolean = false,
    val maxLimit: Long = 0,
    val period: Int = 0,
    val planType: String = "",
    val ruleKey: String = "",
    val unit: String = ""
)
