package catalog

import com.google.gson.annotations.SerializedName as JsonField

/** One catalog product of the user, as listed by the backend. */
data class CatalogProductDTO(
    @JsonField("id") val id: String? = null,
    @JsonField("user_msisdn") val userMsisdn: String? = null,
    @JsonField("package_desc") val packageDesc: String? = null,
    @JsonField("package_type_id") val packageTypeId: Int? = null,
    @JsonField("package_type_name") val packageTypeName: String? = null,
    @JsonField("weight") val weight: Double? = null,
    @JsonField("height") val height: Double? = null,
    @JsonField("width") val width: Double? = null,
    @JsonField("length") val length: Double? = null,
    @JsonField("notes") val notes: String? = null,
    @JsonField("weight_measurement_unit_id") val weightMeasurementUnitId: Int? = null,
    @JsonField("volume_measurement_unit_id") val volumeMeasurementUnitId: Int? = null,
    @JsonField("weight_measurement_unit_name") val weightMeasurementUnitName: String? = null,
    @JsonField("volume_measurement_unit_name") val volumeMeasurementUnitName: String? = null,
    @JsonField("weight_measurement_unit_alias") val weightMeasurementUnitAlias: String? = null,
    @JsonField("volume_measurement_unit_alias") val volumeMeasurementUnitAlias: String? = null,
    @JsonField("use_insurance") val useInsurance: Boolean? = null,
    @JsonField("package_price") val packagePrice: Int? = null,
)
