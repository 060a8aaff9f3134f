/*
 * Persists a pick-up time choice as a Room table row, keeping dates and times as strings.
 */
package app.order

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "pick_up_time_order")
data class PickUpTimeOrderModel(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val draftKey: Int = 0,
    val addressId: Int = 0,
    val date: String = "",
    val condition: Boolean = false,
    val cutOff: Boolean = false,
    val endAt: String = "",
    val startAt: String = "",
    val timeRange: String = "",
    val cutOffTime: String = "",
    val maxPickupTime: String = ""
)
