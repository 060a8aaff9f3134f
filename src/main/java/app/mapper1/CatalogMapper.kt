/*
 * Converts a catalog product to and from the draft's catalog_order row by copying the package,
 * measurement-unit, insurance and price fields one by one. toEntity takes the draft key and
 * receiver id from its caller, since a product carries neither, and passes no id, so the row gets
 * whatever id the model defaults to. A field added to both types has to be added to both
 * functions, or it is lost on the way.
 */
package app.mapper1

import app.order.CatalogOrderModel
import catalog.CatalogProductItem

/** A picked catalog product as a new catalog_order row of the draft [draftKey], for the receiver [addressId]. */
fun CatalogProductItem.toEntity(draftKey: Int, addressId: Int): CatalogOrderModel = CatalogOrderModel(
    draftKey = draftKey,
    addressId = addressId,
    userMsisdn = userMsisdn,
    packageDesc = packageDesc,
    packageTypeId = packageTypeId,
    packageTypeName = packageTypeName,
    weight = weight,
    height = height,
    width = width,
    length = length,
    notes = notes,
    weightMeasurementUnitId = weightMeasurementUnitId,
    volumeMeasurementUnitId = volumeMeasurementUnitId,
    weightMeasurementUnitName = weightMeasurementUnitName,
    volumeMeasurementUnitName = volumeMeasurementUnitName,
    weightMeasurementUnitAlias = weightMeasurementUnitAlias,
    volumeMeasurementUnitAlias = volumeMeasurementUnitAlias,
    useInsurance = useInsurance,
    packagePrice = packagePrice
)

/**
 * The row's id, turned into a String, becomes the item's id, and draftKey and addressId are
 * dropped.
 */
fun CatalogOrderModel.toCatalogItemEntity(): CatalogProductItem = CatalogProductItem(
    id = id.toString(),
    userMsisdn = userMsisdn,
    packageDesc = packageDesc,
    packageTypeId = packageTypeId,
    packageTypeName = packageTypeName,
    weight = weight,
    height = height,
    width = width,
    length = length,
    notes = notes,
    weightMeasurementUnitId = weightMeasurementUnitId,
    volumeMeasurementUnitId = volumeMeasurementUnitId,
    weightMeasurementUnitName = weightMeasurementUnitName,
    volumeMeasurementUnitName = volumeMeasurementUnitName,
    weightMeasurementUnitAlias = weightMeasurementUnitAlias,
    volumeMeasurementUnitAlias = volumeMeasurementUnitAlias,
    useInsurance = useInsurance,
    packagePrice = packagePrice
)
