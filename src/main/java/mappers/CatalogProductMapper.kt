/*
 * Converts catalog product responses into display items, and list params into the list request.
 * Every null number becomes zero and every null text becomes empty, and weight and price also get
 * a ready-formatted string.
 */
package mappers

import analytics.formatRupiah
import app.catalog.GetCatalogProductListRequest
import app.catalog2.CatalogProductListParams
import catalog.CatalogProductDTO
import catalog.CatalogProductItem

object CatalogProductMapper {

    /**
     * sortBy is sent as its toString() text; filterItem is passed through unchanged.
     */
    fun toRequest(params: CatalogProductListParams) =
        GetCatalogProductListRequest(filterItem = params.filterItem, sortBy = params.sortBy.toString())

    fun map(list: List<CatalogProductDTO>): List<CatalogProductItem> = list.map { dto ->
        val weight = dto.weight ?: 0.0
        // The alias is read once, so the weight string and the item's own alias field always
        // agree.
        val alias = dto.weightMeasurementUnitAlias.orEmpty()
        // A whole weight drops its decimals: 2.0 with alias "kg" gives "2 kg", 2.5 gives "2.5 kg",
        // and an empty alias leaves just "2" after trim. A null price shows "-" but is stored as
        // 0.
        CatalogProductItem(
            id = dto.id.orEmpty(),
            userMsisdn = dto.userMsisdn.orEmpty(),
            packageDesc = dto.packageDesc.orEmpty(),
            packageTypeId = dto.packageTypeId ?: 0,
            packageTypeName = dto.packageTypeName.orEmpty(),
            weightString = "${if (weight % 1.0 == 0.0) weight.toLong().toString() else weight.toString()} $alias".trim(),
            weight = weight,
            height = dto.height ?: 0.0,
            width = dto.width ?: 0.0,
            length = dto.length ?: 0.0,
            notes = dto.notes.orEmpty(),
            weightMeasurementUnitId = dto.weightMeasurementUnitId ?: 0,
            volumeMeasurementUnitId = dto.volumeMeasurementUnitId ?: 0,
            weightMeasurementUnitName = dto.weightMeasurementUnitName.orEmpty(),
            volumeMeasurementUnitName = dto.volumeMeasurementUnitName.orEmpty(),
            weightMeasurementUnitAlias = alias,
            volumeMeasurementUnitAlias = dto.volumeMeasurementUnitAlias.orEmpty(),
            useInsurance = dto.useInsurance ?: false,
            packagePriceString = dto.packagePrice?.let { formatRupiah(it) } ?: "-",
            packagePrice = dto.packagePrice ?: 0
        )
    }
}
