/*
 * Gson maps one courier's rate quote from a JSON object onto this class, using the snake_case
 * names given in SerializedName, which is imported here as JsonField. The @field: target puts each
 * name on the backing field, where Gson's reflection reads it. Every property has a default, so
 * Kotlin also generates a no-argument constructor. Keys missing from the JSON then keep 0, "" or
 * false. Money, weight and duration values are whole Int numbers.
 */
package app.shipping

import com.google.gson.annotations.SerializedName as JsonField

/**
 * A value of 0 or false cannot tell a missing key apart from a real zero, so callers should not
 * treat 0 as "absent". The "_s" key is bound to property s exactly as written.
 */
data class CourierCodDTO(
    @field:JsonField("logistic_id")
    val logisticId: Int = 0,
    @field:JsonField("logistic_code")
    val logisticCode: String = "",
    @field:JsonField("logistic_name")
    val logisticName: String = "",
    @field:JsonField("logistic_logo_url")
    val logisticLogoUrl: String = "",
    @field:JsonField("rate_id")
    val rateId: Int = 0,
    @field:JsonField("rate_code")
    val rateCode: String = "",
    @field:JsonField("rate_name")
    val rateName: String = "",
    @field:JsonField("rate_type_id")
    val rateTypeId: Int = 0,
    @field:JsonField("rate_type_name")
    val rateTypeName: String = "",
    @field:JsonField("min_duration")
    val minDuration: Int = 0,
    @field:JsonField("max_duration")
    val maxDuration: Int = 0,
    @field:JsonField("duration")
    val duration: String = "",
    @field:JsonField("weight")
    val weight: Int = 0,
    @field:JsonField("volume_weight")
    val volumeWeight: Int = 0,
    @field:JsonField("cod_price")
    val codPrice: Int = 0,
    @field:JsonField("insurance_price")
    val insurancePrice: Int = 0,
    @field:JsonField("shipment_price_before_discount")
    val shipmentPriceBeforeDiscount: Int = 0,
    @field:JsonField("shipment_price")
    val shipmentPrice: Int = 0,
    @field:JsonField("item_price")
    val itemPrice: Int = 0,
    @field:JsonField("discount")
    val discount: Int = 0,
    @field:JsonField("cod_fee")
    val codFee: Int = 0,
    @field:JsonField("cod_fee_without_tax")
    val codFeeWithoutTax: Int = 0,
    @field:JsonField("cod_tax")
    val codTax: Int = 0,
    @field:JsonField("cashback")
    val cashback: Int = 0,
    @field:JsonField("disbursement")
    val disbursement: Int = 0,
    @field:JsonField("is_available_for_pickup_today")
    val isAvailableForPickupToday: Boolean = false,
    @field:JsonField("is_recommended")
    val isRecommended: Boolean = false,
    @field:JsonField("_s")
    val s: String = "",
    @field:JsonField("performance_rate")
    val performanceRate: Int = 0,
    @field:JsonField("success_rate")
    val successRate: Int = 0,
    @field:JsonField("is_flat_rate")
    val isFlatRate: Boolean = false,
    @field:JsonField("max_insurance_value_uninsured_item")
    val maxInsuranceValueUninsuredItem: Int = 0,
    @field:JsonField("insurance_value_uninsured_item")
    val insuranceValueUninsuredItem: Int = 0,
    @field:JsonField("is_valid_max_cod_amount")
    val isValidMaxCodAmount: Boolean = false,
)
