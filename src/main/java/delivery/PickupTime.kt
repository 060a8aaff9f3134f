/*
 * Describes one pickup slot by its date, start, end and range text, condition and cut-off flags,
 * and cut-off and maximum pickup times.
 */
package delivery

data class PickupTime(
    val date: String="",
    val condition: Boolean=false,
    val cutOff: Boolean=false,
    val endAt: String="",
    val startAt: String="",
    val timeRange: String="",
    val cutOffTime: String = "",
    val maxPickupTime: String = ""
)
