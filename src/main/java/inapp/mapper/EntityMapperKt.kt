/*
 * Exposes the mapper's conversions as extension functions, so callers can write
 * params.dtoToEntity() or record.recordToEntity(). Each one is a single-line delegate with no
 * logic of its own.
 */
package inapp.mapper

import app.address.AlriVioData as AlriVioEntity
import app.order.AddressOrderModel
import params.FavoriteAddressParams

// ========== Extension functions delegating to EntityMapper ==========

// FavoriteAddress <-> Entity
fun FavoriteAddressParams.dtoToEntity(): AlriVioEntity = EntityMapper.dtoToEntity(this)
fun AddressOrderModel.recordToEntity(): AlriVioEntity = EntityMapper.recordToEntity(this)
/**
 * The caller must supply the draft key, because the entity-to-record mapping takes it as a
 * separate argument.
 */
fun AlriVioEntity.entityToRecord(draftKey: Int): AddressOrderModel = EntityMapper.toRecord(draftKey, this)
