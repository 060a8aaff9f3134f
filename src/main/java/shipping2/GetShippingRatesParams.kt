/*
 * Carries a shipping-rate query in three forms: Gson field names from the annotations, a flat
 * string map from toMap, and an Android Parcel. The defaults set size and weight to 1.0, item
 * price to 1000 and the shipment filter to PICKUP, so a bare constructor call fills every value.
 * The parcel writer and reader depend on one shared order of seventeen values. A new property must
 * be added in both places in the same position, and its keys must be added to toMap separately.
 */
package shipping2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonField
import java.util.Locale

data class GetShippingRatesParams(
    @field:JsonField("weight")
    val weight: Double = 1.0,
    @field:JsonField("width")
    val width: Double = 1.0,
    @field:JsonField("height")
    val height: Double = 1.0,
    @field:JsonField("length")
    val length: Double = 1.0,
    @field:JsonField("rate_type_id")
    val rateTypeId: String = "1,2,3,4,5,7",
    @field:JsonField("origin_sub_district")
    val originSubDistrict: Int = 0,
    @field:JsonField("destination_sub_district")
    val destinationSubDistrict: Int = 0,
    @field:JsonField("item_price")
    val itemPrice: Int = 1000,
    @field:JsonField("filter_shipment_type")
    val filterShipmentType: String = "PICKUP",
    @field:JsonField("package_type")
    val packageType: Int = 1,
    @field:JsonField("sort_by")
    val sortBy: String = "defaults",
    @field:JsonField("is_use_insurance")
    val isUseInsurance: Boolean = false,
    @field:JsonField("cod")
    val cod: Boolean = false,
    @field:JsonField("is_cod_price_only")
    val isCodPriceOnly: Boolean = false,
    @field:JsonField("is_cod_final")
    val isCodFinal: Boolean = false,
    @field:JsonField("is_with_performance")
    val isWithPerformance: Boolean = true,
    @field:JsonField("include_flat_rate")
    val includeFlatRate: Boolean = false
): Parcelable {
    // Several values are sent under two keys each
    fun toMap(): Map<String, String> {
        // Each value becomes a string through toString, so doubles keep their decimal point (1.0
        // gives "1.0") and flags give "true" or "false". rateTypeId is passed through unchanged as
        // a comma list. shipment_type lowercases filterShipmentType, so "PICKUP" gives "pickup".
        // Locale.ROOT keeps this independent of the device language.
        return mapOf(
            "weight" to weight.toString(),
            "width" to width.toString(),
            "height" to height.toString(),
            "length" to length.toString(),
            "rate_type_id" to rateTypeId,
            "rate_type_ids" to rateTypeId,
            "origin_sub_district" to originSubDistrict.toString(),
            "origin_sub_district_id" to originSubDistrict.toString(),
            "destination_sub_district" to destinationSubDistrict.toString(),
            "destination_sub_district_id" to destinationSubDistrict.toString(),
            "item_price" to itemPrice.toString(),
            "cod_price" to itemPrice.toString(),
            "filter_shipment_type" to filterShipmentType,
            "shipment_type" to filterShipmentType.lowercase(Locale.ROOT),
            "package_type" to packageType.toString(),
            "package_type_id" to packageType.toString(),
            "sort_by" to sortBy,
            "is_use_insurance" to isUseInsurance.toString(),
            "cod" to cod.toString(),
            "is_cod_price_only" to isCodPriceOnly.toString(),
            "is_cod_final" to isCodFinal.toString(),
            "is_with_performance" to isWithPerformance.toString(),
            "include_flat_rate" to includeFlatRate.toString()
        )
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the values in declaration order. createFromParcel reads them back in exactly this
     * order, so any change to the order or types here must be matched there, or values land in the
     * wrong fields. flags is ignored.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(weight)
        out.writeDouble(width)
        out.writeDouble(height)
        out.writeDouble(length)
        out.writeString(rateTypeId)
        out.writeInt(originSubDistrict)
        out.writeInt(destinationSubDistrict)
        out.writeInt(itemPrice)
        out.writeString(filterShipmentType)
        out.writeInt(packageType)
        out.writeString(sortBy)
        // Booleans are written as ints, 1 or 0. The reader treats any nonzero int as true.
        out.writeInt(if (isUseInsurance) 1 else 0)
        out.writeInt(if (cod) 1 else 0)
        out.writeInt(if (isCodPriceOnly) 1 else 0)
        out.writeInt(if (isCodFinal) 1 else 0)
        out.writeInt(if (isWithPerformance) 1 else 0)
        out.writeInt(if (includeFlatRate) 1 else 0)
    }

    /**
     * Android looks up the Parcelable factory through a static field named CREATOR, and naming the
     * companion object CREATOR provides that field.
     */
    companion object CREATOR : Parcelable.Creator<GetShippingRatesParams> {
        override fun createFromParcel(parcel: Parcel): GetShippingRatesParams {
            // The !! after each readString throws if a string comes back null. writeToParcel
            // writes only non-null String properties, so a parcel written by it yields none.
            return GetShippingRatesParams(
                weight = parcel.readDouble(),
                width = parcel.readDouble(),
                height = parcel.readDouble(),
                length = parcel.readDouble(),
                rateTypeId = parcel.readString()!!,
                originSubDistrict = parcel.readInt(),
                destinationSubDistrict = parcel.readInt(),
                itemPrice = parcel.readInt(),
                filterShipmentType = parcel.readString()!!,
                packageType = parcel.readInt(),
                sortBy = parcel.readString()!!,
                isUseInsurance = parcel.readInt() != 0,
                cod = parcel.readInt() != 0,
                isCodPriceOnly = parcel.readInt() != 0,
                isCodFinal = parcel.readInt() != 0,
                isWithPerformance = parcel.readInt() != 0,
                includeFlatRate = parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, for the platform to populate.
         */
        override fun newArray(size: Int): Array<GetShippingRatesParams?> {
            return arrayOfNulls(size)
        }
    }
}
