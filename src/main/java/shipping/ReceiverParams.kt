package shipping

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike DropshipperParams, there is no sub-district or postal code. Coordinates default to 0.0,
 * the same as a real 0,0 point.
 */
data class ReceiverParams(
	@a_2
	@c_2("receiver_address")
	val receiverAddress: String? = "",

	@a_2
	@c_2("receiver_address_note")
	val receiverAddressNote: String? = "",

	@a_2
	@c_2("receiver_email")
	val receiverEmail: String? = "",

	@a_2
	@c_2("receiver_latitude")
	val receiverLatitude: Double? = 0.0,

	@a_2
	@c_2("receiver_longitude")
	val receiverLongitude: Double? = 0.0,

	@a_2
	@c_2("receiver_name")
	val receiverName: String? = "",

	@a_2
	@c_2("receiver_phone")
	val receiverPhone: String? = ""
)
