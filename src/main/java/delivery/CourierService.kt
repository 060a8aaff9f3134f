/*
 * Groups a mutable list of couriers under a name, with optional summary duration and price text.
 */
package delivery

data class CourierService(
    val name: String = "",
    val couriers: MutableList<Courier> = mutableListOf(),
    val summaryDuration: String? = null,
    val summaryPrice: String? = null
)
