/*
 * Converts favorite-address data among three shapes: API-side models and request params become
 * entities, and entities convert to and from order records keyed by a draft key. Null fields from
 * the nullable sources fall back to zero, empty text or false, while record and entity values are
 * copied as they are.
 */
package inapp.mapper

import app.address.AlriVioData as AlriVioEntity
import app.order.AddressOrderModel
import alrivio.AlriVioDataDTO as FavoriteAddress
import params.FavoriteAddressParams

/**
 * Maps favorite address models and records to and from [AlriVioEntity].
 */
internal object EntityMapper {

    // ============== FavoriteAddress ==============

    fun toEntity(model: FavoriteAddress): AlriVioEntity {
        // Replaces every null with 0, 0.0, empty text or false, so a model with a null id and
        // latitude yields id 0 and latitude 0.0. buyerScore and isWhatsappActive are always 0 and
        // false, whatever the model holds.
        return AlriVioEntity(
            id = model.id ?: 0,
            name = model.name.orEmpty(),
            address = model.address.orEmpty(),
            notes = model.notes.orEmpty(),
            latitude = model.latitude ?: 0.0,
            longitude = model.longitude ?: 0.0,
            subDistrictId = model.subDistrictId ?: 0,
            postalCode = model.postalCode.orEmpty(),
            msisdn = model.msisdn.orEmpty(),
            generatedAddress = model.generatedAddress.orEmpty(),
            contactName = model.contactName.orEmpty(),
            typeId = model.typeId ?: 0,
            typeName = model.typeName.orEmpty(),
            isDefaultRtsAddress = model.isDefaultRtsAddress ?: false,
            isDefaultSenderAddress = model.isDefaultSenderAddress ?: false,
            buyerScore = 0,
            isWhatsappActive = false
        )
    }


    fun dtoToEntity(model: FavoriteAddressParams): AlriVioEntity {
        // Sets only the fields the params carry, and leaves id, postal code, type name, the
        // default flags and the rest to the entity constructor's defaults.
        return AlriVioEntity(
            name = model.name.orEmpty(),
            address = model.address.orEmpty(),
            notes = model.notes.orEmpty(),
            latitude = model.latitude ?: 0.0,
            longitude = model.longitude ?: 0.0,
            subDistrictId = model.subDistrictId ?: 0,
            msisdn = model.msisdn.orEmpty(),
            contactName = model.contactName.orEmpty(),
            typeId = model.typeId ?: 0
        )
    }

    fun recordToEntity(model: AddressOrderModel): AlriVioEntity {
        // Copies each field directly with no null fallbacks, and draftKey is not carried over.
        return AlriVioEntity(
            id = model.id,
            name = model.name,
            address = model.address,
            notes = model.notes,
            latitude = model.latitude,
            longitude = model.longitude,
            subDistrictId = model.subDistrictId,
            postalCode = model.postalCode,
            msisdn = model.msisdn,
            generatedAddress = model.generatedAddress,
            contactName = model.contactName,
            typeId = model.typeId,
            typeName = model.typeName,
            isDefaultRtsAddress = model.isDefaultRtsAddress,
            isDefaultSenderAddress = model.isDefaultSenderAddress,
            buyerScore = model.buyerScore,
            isWhatsappActive = model.isWhatsappActive
        )
    }

    fun toRecord(draftKey: Int, entity: AlriVioEntity): AddressOrderModel {
        // Mirrors recordToEntity field for field and adds the caller's draftKey, so turning a
        // record into an entity and back with the same key keeps every value.
        return AddressOrderModel(
            id = entity.id,
            draftKey = draftKey,
            name = entity.name,
            address = entity.address,
            notes = entity.notes,
            latitude = entity.latitude,
            longitude = entity.longitude,
            subDistrictId = entity.subDistrictId,
            postalCode = entity.postalCode,
            msisdn = entity.msisdn,
            generatedAddress = entity.generatedAddress,
            contactName = entity.contactName,
            typeId = entity.typeId,
            typeName = entity.typeName,
            isDefaultRtsAddress = entity.isDefaultRtsAddress,
            isDefaultSenderAddress = entity.isDefaultSenderAddress,
            buyerScore = entity.buyerScore,
            isWhatsappActive = entity.isWhatsappActive
        )
    }

}
