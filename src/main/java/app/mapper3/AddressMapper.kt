/*
 * Copies an AddressDto into CreateShipmentData, replacing each null field with a default: an empty
 * string for id, code, status and message, and 0 for count.
 */
package app.mapper3

import app.courier.CreateShipmentData
import app.dto.AddressDto

object AddressMapper {

    /**
     * Function to map a [AddressDto] into a [CreateShipmentData].
     */
    fun toAddress(model: AddressDto): CreateShipmentData {
        return CreateShipmentData(
            model.id ?: "",
            model.code ?: "",
            model.status ?: "",
            model.message ?: "",
            model.count ?: 0,
        )
    }
}
