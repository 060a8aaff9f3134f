/*
 * Room entity for create_order_log that records a route change along with the shipment and COD
 * choices made at that step.
 */
package app.order

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * createdAt is set when the object is built, not when it is inserted; draftKey defaults to 1.
 */
@Entity(tableName = "create_order_log")
data class CreateOrderLogModel(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val draftKey: Int = 1,
    val prevRoute: String = "",
    val currentRoute: String = "",
    val shipmentType: String = "",
    val shipmentServiceType: String = "",
    val codType: String = "",
    val createdAt: Date = Date(System.currentTimeMillis())
)
