/*
 * Holds the receiver's address, contact details and coordinates, and DetailParams embeds one under
 * its receiver key.
 */
package shipping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every key carries a receiver_ prefix, so it never matches the unprefixed keys of
 * DropshipperParams. Both coordinates default to 0.0.
 */
data class ReceiverParams(
	@Expose
	@SerializedName("receiver_address")
	val receiverAddress: String? = "",

	@Expose
	@SerializedName("receiver_address_note")
	val receiverAddressNote: String? = "",

	@Expose
	@SerializedName("receiver_email")
	val receiverEmail: String? = "",

	@Expose
	@SerializedName("receiver_latitude")
	val receiverLatitude: Double? = 0.0,

	@Expose
	@SerializedName("receiver_longitude")
	val receiverLongitude: Double? = 0.0,

	@Expose
	@SerializedName("receiver_name")
	val receiverName: String? = "",

	@Expose
	@SerializedName("receiver_phone")
	val receiverPhone: String? = ""
)
