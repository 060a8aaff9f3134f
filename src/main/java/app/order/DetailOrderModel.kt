package app.order

/**
 * Each part is nullable and defaults to null, so callers must null-check every part.
 */
data class DetailOrderModel(
    val address: AddressOrderModel? = null,
    val catalog: CatalogOrderModel? = null,
    val courier: CourierOrderModel? = null,
    val pickUpTime: PickUpTimeOrderModel? = null
)
