/*
 * Room query result that joins one address with its catalog, courier and pickup-time rows.
 */
package app.order

import androidx.room.Embedded
import androidx.room.Relation

data class DetailOrderModel(
    @Embedded
    val address: AddressOrderModel? = null,
    @Relation(parentColumn = "id", entityColumn = "addressId")
    val catalog: CatalogOrderModel? = null,
    @Relation(parentColumn = "id", entityColumn = "addressId")
    val courier: CourierOrderModel? = null,
    @Relation(parentColumn = "id", entityColumn = "addressId")
    val pickUpTime: PickUpTimeOrderModel? = null
)
