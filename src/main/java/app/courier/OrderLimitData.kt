/*
 * Carries an account's order counts, delivery rate and shipment-value totals next to their limits
 * and eligibility flags, and makes them Parcelable. A Parcel stores no field names, so
 * writeToParcel and the Parcel constructor must list the fields in the same order and with the
 * same types. If they drift apart, values land in the wrong fields or reads fail.
 */
package app.courier

import android.os.Parcel
import android.os.Parcelable

data class OrderLimitData(
        val activeOrders : Int,
        val totalDispatchOrders : Int,
        val deliveredRate : Double,
        val activeOrdersTotalShipmentPrice : Long,
        val maxOrderCount : Int,
        val maxActiveOrdersTotalShipmentPrice : Long,
        val isEligible : Boolean,
        val isUnlimited : Boolean,
        val minDeliveredRate : Double,
        val minDispatchCount : Int
) : Parcelable {
    /**
     * Reads in exactly the write order, so adding a field means inserting its read and its write
     * at matching positions.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readDouble(),
            parcel.readInt()
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeInt(activeOrders)
            it.writeInt(totalDispatchOrders)
            it.writeDouble(deliveredRate)
            it.writeLong(activeOrdersTotalShipmentPrice)
            it.writeInt(maxOrderCount)
            it.writeLong(maxActiveOrdersTotalShipmentPrice)
            // Booleans are stored as ints, and reading treats any nonzero value as true, so 1
            // gives true and 0 gives false.
            it.writeInt(if (isEligible) 1 else 0)
            it.writeInt(if (isUnlimited) 1 else 0)
            it.writeDouble(minDeliveredRate)
            it.writeInt(minDispatchCount)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which the Android Parcelable lookup
         * needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderLimitData> = object : Parcelable.Creator<OrderLimitData> {
            override fun createFromParcel(source: Parcel): OrderLimitData {
                return OrderLimitData(
                        source
                )
            }

            override fun newArray(size: Int): Array<OrderLimitData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
