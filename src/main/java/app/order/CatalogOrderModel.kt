/*
 * Room entity for one package row in the catalog_order table, holding its size, weight, units,
 * insurance choice and price. draftKey and addressId are plain integer columns with no foreign key
 * declared, so Room does not check addressId against address_order ids.
 */
package app.order

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each unit is stored as id, name and alias columns side by side, so a row carries its own unit
 * labels without a join.
 */
@Entity(tableName = "catalog_order")
data class CatalogOrderModel(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val draftKey: Int = 0,
    val addressId: Int = 0,
    val userMsisdn: String = "",
    val packageDesc: String = "",
    val packageTypeId: Int = 0,
    val packageTypeName: String = "",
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
    val packagePrice: Int = 0
)
