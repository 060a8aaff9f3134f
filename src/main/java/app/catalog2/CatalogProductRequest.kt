package app.catalog2

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable with a null default, so an empty request can be built and unset fields
 * stay null.
 */
data class CatalogProductRequest(
    @a_2
    @c_2("id")
    val productId: String? = null,
    @a_2
    @c_2("height")
    val height: Double? = null,
    @a_2
    @c_2("length")
    val length: Double? = null,
    @a_2
    @c_2("width")
    val width: Double? = null,
    @a_2
    @c_2("weight")
    val weight: Double? = null,
    @a_2
    @c_2("weight_measurement_unit_id")
    val weightMeasurementUnitId: Int? = null,
    @a_2
    @c_2("volume_measurement_unit_id")
    val volumeMeasurementUnitId: Int? = null,
    @a_2
    @c_2("notes")
    val notes: String? = null,
    @a_2
    @c_2("package_desc")
    val packageDesc: String? = null,
    @a_2
    @c_2("package_price")
    val packagePrice: Int? = null,
    @a_2
    @c_2("package_type_id")
    val packageTypeId: Int? = null,
    @a_2
    @c_2("use_insurance")
    val useInsurance: Boolean? = null
) {

    /**
     * The printed label is CatalogProductRequestParams, not the class name, and productId prints
     * as "id". Anything matching this log text must use these labels.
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
