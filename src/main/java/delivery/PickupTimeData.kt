/*
 * Groups one day's pickup slots under its date and day name, with no slots by default.
 */
package delivery

data class PickupTimeData(
    val date: String = "",
    val dayName: String = "",
    val pickupTimes: List<PickupTime> = emptyList()
)
