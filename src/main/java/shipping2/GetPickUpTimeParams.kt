/*
 * Carries pickup-time parameters, which Gson maps to snake_case JSON keys; toMap renders the same
 * three keys as strings, e.g. time_zone_hour "7" by default.
 */
package shipping2

import com.google.gson.annotations.SerializedName as JsonField

data class GetPickUpTimeParams(
    @field:JsonField("logistic_id")
    val logisticId: Int = 0,
    @field:JsonField("rate_id")
    val rateId: Int = 0,
    @field:JsonField("time_zone_hour")
    val timeZoneHour: Int = 7
) {
    fun toMap(): Map<String, String> {
        return mapOf(
            "logistic_id" to logisticId.toString(),
            "rate_id" to rateId.toString(),
            "time_zone_hour" to timeZoneHour.toString()
        )
    }
}
