/*
 * Defines the Room entity for table courier_order, with one row per courier rate: fees, COD
 * charges, insurance, platform cashback and discount terms, duration range and weights. Rows link
 * to an address through addressId, which DetailOrderModel uses as its join column. Every property
 * has a default, so a row can be built empty and then filled in with copy().
 */
package app.order

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0 so that Room generates the key on insert. rateDescription is stored in column
 * s, so raw SQL must name s rather than rateDescription. The percentage types differ:
 * platformCashbackPercentage is an Int, while insurancePercentage and platformDiscountPercentage
 * are Doubles.
 */
@Entity(tableName = "courier_order")
data class CourierOrderModel(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val draftKey: Int = 0,
    val addressId: Int = 0,
    val adminFee: Int = 0,
    val adminFeeInsurance: Int = 0,
    val adminFeeShipmentPrice: Int = 0,
    val adminFeeTotalPrice: Int = 0,
    val availableForPickupToday: Boolean = false,
    val codFee: Int = 0,
    val codFeeWithoutTax: Int = 0,
    val codTax: Int = 0,
    val codPrice: Int = 0,
    val compulsoryInsurance: Int = 0,
    val destinationSubDistrict: Int = 0,
    val duration: String = "",
    val insurancePercentage: Double = 0.0,
    val insurancePrice: Int = 0,
    val isFlatRate: Boolean = false,
    val isRecommended: Boolean = false,
    val isValidMaxCodAmount: Boolean = false,
    val itemPrice: Int = 0,
    val logisticId: Int = 0,
    val logisticLogoUrl: String = "",
    val logisticName: String = "",
    val maxDuration: Int = 0,
    val minDuration: Int = 0,
    val minItemValueForInsurance: Int = 0,
    val originSubDistrict: Int = 0,
    val platformCashbackMaxAmount: Int = 0,
    val platformCashbackMinShipmentPrice: Int = 0,
    val platformCashbackPercentage: Int = 0,
    val platformCashbackPrice: Int = 0,
    val platformDiscount: Int = 0,
    val platformDiscountMaxAmount: Int = 0,
    val platformDiscountMinShipmentPrice: Int = 0,
    val platformDiscountPercentage: Double = 0.0,
    val rank: Int = 0,
    val rateCode: String = "",
    val rateId: Int = 0,
    val rateName: String = "",
    val rateType: String = "",
    val rateTypeName: String = "",
    @ColumnInfo(name = "s")
    val rateDescription: String = "",
    val shipmentPrice: Int = 0,
    val totalPrice: Int = 0,
    val disbursement: Int = 0,
    val volumeWeight: Double = 0.0,
    val weight: Int = 0,
    val performanceRate: Int = 0,
    val successRate: Int = 0
)
