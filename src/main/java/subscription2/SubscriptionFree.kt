/*
 * Pairs a service key and name with a list of rule entries.
 */
package subscription2

data class SubscriptionFree(
    val rulesData: List<RulesData> = emptyList(),
    val serviceKey: String = "",
    val serviceName: String = ""
)
