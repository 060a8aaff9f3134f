/*
 * Records one step of order creation: the previous and current routes, shipment, service and COD
 * types. Every field has a default, and `createdAt` takes the clock time at construction.
 */
package app.courier

import java.util.Date

data class CreateOrderLog(
        val id: Int = 0,
        val draftKey: Int = 1,
        val prevRoute: String = "",
        val currentRoute: String = "",
        val shipmentType: String = "",
        val shipmentServiceType: String = "",
        val codType: String = "",
        val createdAt: Date = Date(System.currentTimeMillis())
)
