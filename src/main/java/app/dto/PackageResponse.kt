package app.dto

import com.google.gson.annotations.SerializedName as JsonField

/** The user's order limit (PackageMapper makes it an OrderLimitData). */
data class PackageResponse(
    @JsonField("active_orders") val limit: Int? = null,
    @JsonField("total_dispatch_orders") val total: Int? = null,
    @JsonField("delivered_rate") val amount: Double? = null,
    @JsonField("active_orders_total_shipment_price") val startTime: Long? = null,
    @JsonField("max_order_count") val quota: Int? = null,
    @JsonField("max_active_orders_total_shipment_price") val endTime: Long? = null,
    @JsonField("is_eligible") val isLimited: Boolean? = null,
    @JsonField("is_unlimited") val isActive: Boolean? = null,
    @JsonField("min_delivered_rate") val fee: Double? = null,
    @JsonField("min_dispatch_count") val count: Int? = null,
)
