/*
 * Every field has a zero, false or empty default. Each getter below only returns a field, except
 * isDiscount, which compares one. Many getters share one field, so changing a field changes all of
 * its aliases.
 */
package delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * One courier rate, as the rate mappers build it and the order draft stores it. The screens read
 * some fields under shorter names (the getters below). It travels between routes as JSON.
 */
data class Courier(
    val id: Int = 0,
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
    val rateDescription: String = "",
    val shipmentPrice: Int = 0,
    val shipmentPriceBeforeDiscount: Int = 0,
    val totalPrice: Int = 0,
    val disbursement: Int = 0,
    val volumeWeight: Double = 0.0,
    val weight: Int = 0,
    val performanceRate: Int = 0,
    val successRate: Int = 0,
) : Parcelable {
    val name get() = logisticName
    val courierName get() = logisticName
    val serviceCode get() = rateCode
    val logoUrl get() = logisticLogoUrl
    val logo get() = logisticLogoUrl
    // price gives totalPrice, while fee, shippingFee and shippingPrice give shipmentPrice.
    val price get() = totalPrice
    val shippingFee get() = shipmentPrice
    val cashback get() = platformCashbackPrice
    // Compares platformDiscount with zero, so 0 gives false and 2000 gives true. The percentage
    // fields are not looked at.
    val isDiscount get() = platformDiscount > 0
    val estimation get() = duration
    val estimatedDays get() = duration
    val codValue get() = codPrice
    // Comes only from isValidMaxCodAmount.
    val isCodAvailable get() = isValidMaxCodAmount
    val performanceScore get() = performanceRate
    val successRateScore get() = successRate
    // goodScore and rating read successRate, while badScore and onTimeScore read performanceRate.
    val goodScore get() = successRate
    val badScore get() = performanceRate
    val fee get() = shipmentPrice
    val shippingPrice get() = shipmentPrice
    val insuranceCost get() = insurancePrice
    // Go by the field here: operationalFee gives codPrice, localShipping gives itemPrice,
    // regionalShipping gives codTax and nationalShipping gives codFeeWithoutTax.
    val operationalFee get() = codPrice
    val localShipping get() = itemPrice
    val regionalShipping get() = codTax
    val nationalShipping get() = codFeeWithoutTax
    val marketPlacePrice get() = platformCashbackPrice
    // estimatedPrice gives disbursement, and returnFee gives shipmentPriceBeforeDiscount.
    val estimatedPrice get() = disbursement
    val returnFee get() = shipmentPriceBeforeDiscount
    val courierId get() = logisticId
    val isAvailable get() = availableForPickupToday
    val rating get() = successRate
    val onTimeScore get() = performanceRate
    val serviceType get() = rateName

    override fun describeContents(): Int = 0

    // Gson writes only backing fields, so none of the getters above end up in the string.
    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(Gson().toJson(this))

    // Naming the companion CREATOR gives Courier the static CREATOR field that Android looks up to
    // unparcel it.
    companion object CREATOR : Parcelable.Creator<Courier> {
        // Reads the one string that writeToParcel wrote and parses it back with Gson.
        override fun createFromParcel(parcel: Parcel): Courier = Gson().fromJson(parcel.readString(), Courier::class.java)

        override fun newArray(size: Int): Array<Courier?> = arrayOfNulls(size)
    }
}
