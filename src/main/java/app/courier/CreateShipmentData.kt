/*
 * Sends four shipment strings and an order id through an Android Parcel. `writeToParcel` and the
 * creator must list the fields in the same order, since a Parcel is read back strictly in
 * sequence.
 */
package app.courier

import android.os.Parcel
import android.os.Parcelable

data class CreateShipmentData(val shipmentOrderNo: String,
                              val clientOrderNo: String,
                              val logisticName: String,
                              val rateName: String,
                              val orderId: Int) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order, four strings then the int, is the exact order `createFromParcel` reads back.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(shipmentOrderNo)
    out.writeString(clientOrderNo)
    out.writeString(logisticName)
    out.writeString(rateName)
    out.writeInt(orderId)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CreateShipmentData> = CreateShipmentDataCreator()
  }

  class CreateShipmentDataCreator : Parcelable.Creator<CreateShipmentData> {
    override fun createFromParcel(source: Parcel): CreateShipmentData? {
      // Each `!!` throws if the Parcel yields a null string, for instance when it was written by a
      // mismatched writer.
      return CreateShipmentData(
              source.readString()!!,
              source.readString()!!,
              source.readString()!!,
              source.readString()!!,
              source.readInt())
    }

    /**
     * The array starts all null, and the framework fills its slots afterward.
     */
    override fun newArray(size: Int): Array<out CreateShipmentData?>? {
      return arrayOfNulls(size)
    }
  }
}
