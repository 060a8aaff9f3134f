/*
 * Describes one subscription record, together with the rule entries attached to it in rulesData.
 */
package subscription2

/**
 * Timestamps stay strings; fields that may be absent, like expiredAt and price, default to null,
 * while the rest default to empty values.
 */
data class Subscription(
    val createdAt: String = "",
    val createdBy: String = "",
    val entityId: String = "",
    val expiredAt: String? = null,
    val invoiceEntityId: String = "",
    val levelName: String = "",
    val packageEntityId: String? = null,
    val packageKey: String? = null,
    val packageName: String? = null,
    val paymentStatus: String = "",
    val price: Double? = null,
    val referenceId: String? = null,
    val referenceType: String? = null,
    val rulesData: List<RulesData> = emptyList(),
    val status: String? = null,
    val updatedAt: String? = null,
    val updatedBy: String? = null,
    val userId: String? = null
)
