/*
 * Gson-mapped pickup time data. All properties have defaults, so Kotlin generates a no-argument
 * constructor, and absent keys stay false or an empty string.
 */
package app.shipping

import com.google.gson.annotations.SerializedName as JsonField

data class PickupTimeDTO(
    @JsonField("condition")
    val condition: Boolean = false,
    @JsonField("cut_off")
    val cutOff: Boolean = false,
    @JsonField("end_at")
    val endAt: String = "",
    @JsonField("start_at")
    val startAt: String = "",
    @JsonField("time_range")
    val timeRange: String = "",
    @JsonField("cut_off_time")
    val cutOffTime: String = "",
    @JsonField("max_pickup_time")
    val maxPickupTime: String = ""
)
