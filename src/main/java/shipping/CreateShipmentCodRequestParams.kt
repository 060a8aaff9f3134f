/*
 * Gson request body for creating a cash-on-delivery shipment: a list of destinations, an origin
 * address, a dropship flag with its dropshipper and an order-handling string. Defaults build an
 * empty origin and dropshipper, so a default instance serializes nested objects rather than nulls.
 */
package shipping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateShipmentCodRequestParams(
		@Expose
		@SerializedName("destinations")
		val destinations: List<DestinationsParams> = emptyList(),

		@Expose
		@SerializedName("origin")
		val origin: AddressParams? = AddressParams(),


		@Expose
		@SerializedName("is_dropship_order")
		val isDropshipOrder: Boolean? = false,

		@Expose
		@SerializedName("dropshipper")
		val dropshipper: DropshipperParams? = DropshipperParams(),

		@Expose
		@SerializedName("order_handled_by")
		val orderHandledBy: String? = ""
		) {

				/**
				 * Overrides the data class form; nested values print through their own toString,
				 * such as the DestinationsParams override.
				 */
				override fun toString(): String {
					return "CreateShipmentCodRequestParams(destinations=$destinations, origin=$origin, isDropshipOrder=$isDropshipOrder, dropshipper=$dropshipper, orderHandleBy=$orderHandledBy)"
				}
}
