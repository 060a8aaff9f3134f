package app.mapper3

import app.courier.PhoneValidate
import app.dto.StatusResponse

object StatusMapper {

    /**
     * Function to map a [StatusResponse] into a [PhoneValidate].
     */
    fun toStatus(dto: StatusResponse): PhoneValidate {
        // A missing isValid counts as invalid, and a missing message becomes "".
        return PhoneValidate(
            dto.isValid ?: false,
            dto.message ?: "",
        )
    }
}
