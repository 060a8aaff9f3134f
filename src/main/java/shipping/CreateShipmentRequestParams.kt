/*
 * Gson request body with shipment details and a shipper; isUseNewPayment defaults to true.
 */
package shipping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CreateShipmentRequestParams(

		@Expose
		@SerializedName("is_use_new_payment")
		val isUseNewPayment: Boolean? = true,

		@Expose
		@SerializedName("details")
		val details: List<DetailParams> = emptyList(),

		@Expose
		@SerializedName("shipper")
		val shipper: ShipperParams? = ShipperParams()

)
