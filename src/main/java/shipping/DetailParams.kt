package shipping

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is nullable but has a default, so DetailParams() is fully populated.
 * packageTypeId and localOrderId default to 1, shipmentType to "PICKUP", and receiver to a new
 * ReceiverParams. Nothing here keeps useInsurance and isUseInsurance in step. Dimensions are
 * Double here but Int in PackageParams.
 */
data class DetailParams(
	@a_2
	@c_2("_s")
	val s: String? = "",

	@a_2
	@c_2("destination_sub_district")
	val destinationSubDistrict:  Int? = 0,

	@a_2
	@c_2("discount")
	val discount: Int? = 0,

	@a_2
	@c_2("height")
	val height: Double? = 0.0,

	@a_2
	@c_2("length")
	val length: Double? = 0.0,

	@a_2
	@c_2("max_duration")
	val maxDuration: Int? = 0,

	@a_2
	@c_2("min_duration")
	val minDuration: Int? = 0,

	@a_2
	@c_2("package_desc")
	val packageDesc: String? = "",

	@a_2
	@c_2("package_price")
	val packagePrice: Int? = 0,

	@a_2
	@c_2("package_type_id")
	val packageTypeId: Int? = 1,

	@a_2
	@c_2("rate_id")
	val rateId: Int? = 0,

	@a_2
	@c_2("receiver")
	val receiver: ReceiverParams? = ReceiverParams(),
	@a_2
	@c_2("shipment_price")
	val shipmentPrice: Int? = 0,
	@a_2
	@c_2("shipment_type")
	val shipmentType: String? = "PICKUP",
	@a_2
	@c_2("shipping_note")
	val shippingNote: String? = "",
	@a_2
	@c_2("use_insurance")
	val useInsurance: Boolean? = false,
	@a_2
	@c_2("weight")
	val weight: Double? = 0.0,
	@a_2
	@c_2("width")
	val width: Double? = 0.0,


	@a_2
	@c_2("pickup_start_time")
	val pickupStartTime:  String?= "",

	@a_2
	@c_2("pickup_end_time")
	val pickupEndTime:  String? = "",

	@a_2
	@c_2("pickup_time_range")
	val pickupTimeRange:  String? = "",
	@a_2
	@c_2("local_order_id")
	val localOrderId:  Int? = 1,
	@a_2
	@c_2("cod")
	val cod:  Boolean? = false,
	@a_2
	@c_2("cut_off")
	val cutOff:  Boolean? = false,
	@a_2
	@c_2("is_use_insurance")
	val isUseInsurance:  Boolean? = false,
	@a_2
	@c_2("is_flat_rate")
	val isFlatRate:  Boolean? = false,
	@a_2
	@c_2("cod_shipment_price_only")
	val codShipmentPriceOnly:  Boolean? = false,
	@a_2
	@c_2("cashback")
	val cashback:  Int? = 0
)
