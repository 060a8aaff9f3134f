/*
 * Builds the Customer model either from a search row, where every null field falls back to an
 * empty string or false, or from a detail response, which is copied as is with its tags turned
 * into labels.
 */
package mapper

import ai.CustomerDTO
import ai.CustomerDetailResponseDTO
import model.Customer
import model.Label

object CustomerMapper {

    /**
     * Email and address are read through toString(), so a null gives an empty string; labels keep
     * their empty default.
     */
    fun toCustomer(dto: CustomerDTO) = Customer(
        id = dto.id.orEmpty(),
        name = dto.name.orEmpty(),
        phone = dto.phoneNumber.orEmpty(),
        email = dto.email?.toString().orEmpty(),
        address = dto.address?.toString().orEmpty(),
        status = dto.status.orEmpty(),
        isBanned = dto.isBanned ?: false,
    )

    /** The customer's tags are its linked labels. */
    fun toCustomerDetail(dto: CustomerDetailResponseDTO) = Customer(
        id = dto.id,
        name = dto.personalInfo.name,
        phone = dto.personalInfo.phoneNumber,
        labels = dto.tags.map { Label(id = it.key, name = it.name, isAssigned = true, key = it.key, color = it.color) },
        email = dto.personalInfo.email.orEmpty(),
        address = dto.personalInfo.address.orEmpty(),
        status = dto.personalInfo.status,
        isBanned = dto.personalInfo.isBanned,
    )
}
