/*
 * Describes one subscription record read by Gson, with its package, payment status, price, rule
 * list and audit fields.
 */
package subscription

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Many fields are nullable with null defaults, so callers must handle a missing packageKey, price,
 * expiredAt and others; rulesData defaults to an empty list instead but can still be null.
 */
data class SubscriptionDTO(
    @JsonField("createdAt")
    val createdAt: String = "",
    @JsonField("createdBy")
    val createdBy: String = "",
    @JsonField("entityId")
    val entityId: String = "",
    @JsonField("expiredAt")
    val expiredAt: String? = null,
    @JsonField("invoiceEntityId")
    val invoiceEntityId: String = "",
    @JsonField("levelName")
    val levelName: String = "",
    @JsonField("packageEntityId")
    val packageEntityId: String? = null,
    @JsonField("packageKey")
    val packageKey: String? = null,
    @JsonField("packageName")
    val packageName: String? = null,
    @JsonField("paymentStatus")
    val paymentStatus: String = "",
    @JsonField("price")
    val price: Double? = null,
    @JsonField("referenceId")
    val referenceId: String? = null,
    @JsonField("referenceType")
    val referenceType: String? = null,
    @JsonField("rulesData")
    val rulesData: List<RulesDataDTO>? = emptyList(),
    @JsonField("status")
    val status: String? = null,
    @JsonField("updatedAt")
    val updatedAt: String? = null,
    @JsonField("updatedBy")
    val updatedBy: String? = null,
    @JsonField("userId")
    val userId: String? = null,
)
