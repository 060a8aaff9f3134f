/*
 * Bundles order flags, shipment type, detail lines and the shipper address into one value.
 */
package app.order

/**
 * shipper may be null despite its non-null default.
 */
data class SummaryOrderModel(
    val isUseNewPayment: Boolean = true,
    val cod: Boolean = false,
    val shipmentType: String = "",
    val codType: String = "",
    val details: List<DetailOrderModel> = emptyList(),
    val shipper: AddressOrderModel? = AddressOrderModel()
)
