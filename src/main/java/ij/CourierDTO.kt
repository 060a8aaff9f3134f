/*
 * Maps one courier rate option from snake_case JSON, with the aliased SerializedName annotation
 * binding each key to a Kotlin property. Every constructor parameter has a default, so Kotlin also
 * emits a no-argument constructor. Gson can start from that constructor's defaults, and any key
 * missing from the JSON keeps its zero, false or empty value.
 */
package ij

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Fees, prices, discounts and cashback amounts are Int. Insurance percentage, platform discount
 * percentage and volume weight are Double, but platform cashback percentage is Int, so it must
 * arrive as a whole number. Duration comes as a free-form String next to numeric min and max
 * bounds, and nothing here checks that they agree. As a data class, its equality, hashCode and
 * copy cover every field.
 */
data class CourierDTO(
    @JsonField("admin_fee") val adminFee: Int = 0,
    @JsonField("admin_fee_insurance") val adminFeeInsurance: Int = 0,
    @JsonField("admin_fee_shipment_price") val adminFeeShipmentPrice: Int = 0,
    @JsonField("admin_fee_total_price") val adminFeeTotalPrice: Int = 0,
    @JsonField("available_for_pickup_today") val availableForPickupToday: Boolean = false,
    @JsonField("cod_fee") val codFee: Int = 0,
    @JsonField("cod_fee_without_tax") val codFeeWithoutTax: Int = 0,
    @JsonField("cod_tax") val codTax: Int = 0,
    @JsonField("compulsory_insurance") val compulsoryInsurance: Int = 0,
    @JsonField("destination_sub_district") val destinationSubDistrict: Int = 0,
    @JsonField("duration") val duration: String = "",
    @JsonField("insurance_percentage") val insurancePercentage: Double = 0.0,
    @JsonField("insurance_price") val insurancePrice: Int = 0,
    @JsonField("is_flat_rate") val isFlatRate: Boolean = false,
    @JsonField("is_recommended") val isRecommended: Boolean = false,
    @JsonField("item_price") val itemPrice: Int = 0,
    @JsonField("logistic_id") val logisticId: Int = 0,
    @JsonField("logistic_logo_url") val logisticLogoUrl: String = "",
    @JsonField("logistic_name") val logisticName: String = "",
    @JsonField("max_duration") val maxDuration: Int = 0,
    @JsonField("min_duration") val minDuration: Int = 0,
    @JsonField("min_item_value_for_insurance") val minItemValueForInsurance: Int = 0,
    @JsonField("origin_sub_district") val originSubDistrict: Int = 0,
    @JsonField("platform_cashback_max_amount") val platformCashbackMaxAmount: Int = 0,
    @JsonField("platform_cashback_min_shipment_price") val platformCashbackMinShipmentPrice: Int = 0,
    @JsonField("platform_cashback_percentage") val platformCashbackPercentage: Int = 0,
    @JsonField("platform_cashback_price") val platformCashbackPrice: Int = 0,
    @JsonField("platform_discount") val platformDiscount: Int = 0,
    @JsonField("platform_discount_max_amount") val platformDiscountMaxAmount: Int = 0,
    @JsonField("platform_discount_min_shipment_price") val platformDiscountMinShipmentPrice: Int = 0,
    @JsonField("platform_discount_percentage") val platformDiscountPercentage: Double = 0.0,
    @JsonField("rank") val rank: Int = 0,
    @JsonField("rate_code") val rateCode: String = "",
    @JsonField("rate_id") val rateId: Int = 0,
    @JsonField("rate_name") val rateName: String = "",
    @JsonField("rate_type") val rateType: String = "",
    @JsonField("rate_type_name") val rateTypeName: String = "",
    @JsonField("_s") val s: String = "",
    @JsonField("shipment_price") val shipmentPrice: Int = 0,
    @JsonField("total_price") val totalPrice: Int = 0,
    @JsonField("volume_weight") val volumeWeight: Double = 0.0,
    @JsonField("weight") val weight: Int = 0,
    @JsonField("performance_rate") val performanceRate: Int = 0,
    @JsonField("success_rate") val successRate: Int = 0,
)
