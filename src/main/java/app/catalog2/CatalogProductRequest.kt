/*
 * Carries a catalog product request whose properties map to snake_case JSON keys through Gson
 * annotations; every property is nullable and defaults to null.
 */
package app.catalog2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CatalogProductRequest(
    @Expose
    @SerializedName("id")
    val productId: String? = null,
    @Expose
    @SerializedName("height")
    val height: Double? = null,
    @Expose
    @SerializedName("length")
    val length: Double? = null,
    @Expose
    @SerializedName("width")
    val width: Double? = null,
    @Expose
    @SerializedName("weight")
    val weight: Double? = null,
    @Expose
    @SerializedName("weight_measurement_unit_id")
    val weightMeasurementUnitId: Int? = null,
    @Expose
    @SerializedName("volume_measurement_unit_id")
    val volumeMeasurementUnitId: Int? = null,
    @Expose
    @SerializedName("notes")
    val notes: String? = null,
    @Expose
    @SerializedName("package_desc")
    val packageDesc: String? = null,
    @Expose
    @SerializedName("package_price")
    val packagePrice: Int? = null,
    @Expose
    @SerializedName("package_type_id")
    val packageTypeId: Int? = null,
    @Expose
    @SerializedName("use_insurance")
    val useInsurance: Boolean? = null
) {

    /**
     * Labels the product id as id, its JSON key, and prints unset values as the text null, e.g.
     * width=null.
     */
    override fun toString(): String {
        return "CatalogProductRequestParams(" +
                "id=$productId, " +
                "height=$height, " +
                "length=$length, " +
                "width=$width, " +
                "weight=$weight, " +
                "weightMeasurementUnitId=$weightMeasurementUnitId, " +
                "volumeMeasurementUnitId=$volumeMeasurementUnitId, " +
                "notes=$notes, " +
                "packageDesc=$packageDesc, " +
                "packagePrice=$packagePrice, " +
                "packageTypeId=$packageTypeId, " +
                "useInsurance=$useInsurance" +
                ")"
    }
}
