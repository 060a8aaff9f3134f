/*
 * Maps a device response to a Device; a null key, name or phone becomes an empty string.
 */
package mappers

import ai.DeviceDTO
import di.Device

object DeviceMapper {

    fun toDeviceItem(dto: DeviceDTO) = Device(
        key = dto.deviceKey.orEmpty(),
        name = dto.deviceName.orEmpty(),
        phone = dto.phoneNumber.orEmpty(),
    )
}
