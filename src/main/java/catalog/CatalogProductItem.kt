/*
 * Holds one catalog product's package details (description, type, dimensions, measurement units,
 * insurance flag and price) as an immutable value that can be passed through an Android Parcel.
 * writeToParcel writes the fields in constructor order, and CatalogProductItemCreator reads them
 * back in that same order, so the two must always change together. The companion CREATOR is what
 * the Android framework uses to rebuild instances.
 */
package catalog

import android.os.Parcel
import android.os.Parcelable
import id.co.lanletec.R

/**
 * Every field has a default, so an item can be built with no arguments; packagePriceString
 * defaults to "-" while packagePrice defaults to 0.
 */
data class CatalogProductItem(
        val id: String = "",
        val userMsisdn: String = "",
        val packageDesc: String = "",
        val iconId: Int = R.drawable.box,
        val packageTypeId: Int = 0,
        val packageTypeName: String = "",
        val weightString: String = "",
        val weight: Double = 0.0,
        val height: Double = 0.0,
        val width: Double = 0.0,
        val length: Double = 0.0,
        val notes: String = "",
        val weightMeasurementUnitId: Int = 0,
        val volumeMeasurementUnitId: Int = 0,
        val weightMeasurementUnitName: String = "",
        val volumeMeasurementUnitName: String = "",
        val weightMeasurementUnitAlias: String = "",
        val volumeMeasurementUnitAlias: String = "",
        val useInsurance: Boolean = false,
        val packagePriceString: String = "-",
        val packagePrice: Int = 0
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order is the wire format: any field added, removed or reordered here must be mirrored
     * in createFromParcel, or later reads shift into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(userMsisdn)
        out.writeString(packageDesc)
        out.writeInt(iconId)
        out.writeInt(packageTypeId)
        out.writeString(packageTypeName)
        out.writeString(weightString)
        out.writeDouble(weight)
        out.writeDouble(height)
        out.writeDouble(width)
        out.writeDouble(length)
        out.writeString(notes)
        out.writeInt(weightMeasurementUnitId)
        out.writeInt(volumeMeasurementUnitId)
        out.writeString(weightMeasurementUnitName)
        out.writeString(volumeMeasurementUnitName)
        out.writeString(weightMeasurementUnitAlias)
        out.writeString(volumeMeasurementUnitAlias)
        // The flag is stored as 1 or 0 and decoded on read as nonzero meaning true.
        out.writeInt(if(useInsurance) 1 else 0)
        out.writeString(packagePriceString)
        out.writeInt(packagePrice)
    }
    class CatalogProductItemCreator: Parcelable.Creator<CatalogProductItem>{
        override fun createFromParcel(parcel: Parcel): CatalogProductItem {
            // Arguments are positional and follow the write order; each readString()!! throws if a
            // null is read, which writeToParcel does not produce since every String field is
            // non-null.
            return CatalogProductItem(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt()
            )
        }

        /**
         * Required by Parcelable.Creator; returns a null-filled array of the requested size.
         */
        override fun newArray(size: Int): Array<CatalogProductItem?> {
            return arrayOfNulls(size)
        }

    }
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<CatalogProductItem> = CatalogProductItemCreator()
    }
}
