/*
 * Turns a PackageResponse with nullable fields into OrderLimitData, filling each missing value
 * with a default: zero for every number and false for the two flags.
 */
package app.mapper3

import app.courier.OrderLimitData
import app.dto.PackageResponse

object PackageMapper {

    /**
     * Function to map a [PackageResponse] into a [OrderLimitData].
     */
    fun toPackage(model: PackageResponse): OrderLimitData {
        return OrderLimitData(
            model.limit ?: 0,
            model.total ?: 0,
            model.amount ?: 0.0,
            model.startTime ?: 0,
            model.quota ?: 0,
            model.endTime ?: 0,
            model.isLimited ?: false,
            model.isActive ?: false,
            model.fee ?: 0.0,
            model.count ?: 0,
        )
    }
}
