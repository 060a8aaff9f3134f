/*
 * Holds twelve integer price amounts for an order, each defaulting to 0, and makes them
 * Parcelable. They are written and read as consecutive ints in declaration order, so the Parcel
 * constructor and writeToParcel must stay aligned.
 */
package app.courier

import android.os.Parcel
import android.os.Parcelable

data class SummaryPriceOrder(
	val subtotalShipment: Int = 0,
    val subtotalProduct: Int = 0,
	val subtotalInsurance: Int = 0,
    val adminFee: Int = 0,
    val totalCod: Int = 0,
    val courierPrice: Int = 0,
    val codPrice: Int = 0,
    val codFeeWithoutTax: Int = 0,
	val codTax: Int = 0,
	val totalDisbursement: Int = 0,
    val total: Int = 0,
	val totalCashback : Int = 0
) : Parcelable {

	/**
	 * Reads by position: the first int becomes subtotalShipment and the twelfth totalCashback, so
	 * swapping two lines silently swaps those amounts.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readInt(),
        parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt(),
		parcel.readInt()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(subtotalShipment)
		parcel.writeInt(subtotalProduct)
		parcel.writeInt(subtotalInsurance)
		parcel.writeInt(adminFee)
		parcel.writeInt(totalCod)
		parcel.writeInt(courierPrice)
		parcel.writeInt(codPrice)
		parcel.writeInt(codFeeWithoutTax)
		parcel.writeInt(codTax)
		parcel.writeInt(totalDisbursement)
		parcel.writeInt(total)
		parcel.writeInt(totalCashback)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR gives the class the static CREATOR field Android looks up,
	 * without needing JvmField.
	 */
	companion object CREATOR : Parcelable.Creator<SummaryPriceOrder> {
		override fun createFromParcel(parcel: Parcel): SummaryPriceOrder {
			return SummaryPriceOrder(parcel)
		}

		override fun newArray(size: Int): Array<SummaryPriceOrder?> {
			return arrayOfNulls(size)
		}
	}
}
