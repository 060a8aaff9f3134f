/*
 * Defines the JSON body for one shipment detail. Gson annotations map each Kotlin property to a
 * snake_case key, and a ReceiverParams object is nested under the receiver key. Every constructor
 * parameter has a default, so Kotlin also emits a no-argument constructor. Gson can use it to
 * build an instance and keeps the defaults for keys missing from the input.
 */
package shipping

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Most defaults are zero, empty or false, but package_type_id and local_order_id start at 1,
 * shipment_type at PICKUP and receiver at an empty ReceiverParams, so a bare DetailParams()
 * already carries those values. Weight and dimensions are Double here, while PackageParams holds
 * dimensions as Int. use_insurance and is_use_insurance are separate properties with nothing in
 * this class linking them.
 */
data class DetailParams(
	@Expose
	@SerializedName("_s")
	val s: String? = "",

	@Expose
	@SerializedName("destination_sub_district")
	val destinationSubDistrict:  Int? = 0,

	@Expose
	@SerializedName("discount")
	val discount: Int? = 0,

	@Expose
	@SerializedName("height")
	val height: Double? = 0.0,

	@Expose
	@SerializedName("length")
	val length: Double? = 0.0,

	@Expose
	@SerializedName("max_duration")
	val maxDuration: Int? = 0,

	@Expose
	@SerializedName("min_duration")
	val minDuration: Int? = 0,

	@Expose
	@SerializedName("package_desc")
	val packageDesc: String? = "",

	@Expose
	@SerializedName("package_price")
	val packagePrice: Int? = 0,

	@Expose
	@SerializedName("package_type_id")
	val packageTypeId: Int? = 1,

	@Expose
	@SerializedName("rate_id")
	val rateId: Int? = 0,

	@Expose
	@SerializedName("receiver")
	val receiver: ReceiverParams? = ReceiverParams(),
	@Expose
	@SerializedName("shipment_price")
	val shipmentPrice: Int? = 0,
	@Expose
	@SerializedName("shipment_type")
	val shipmentType: String? = "PICKUP",
	@Expose
	@SerializedName("shipping_note")
	val shippingNote: String? = "",
	@Expose
	@SerializedName("use_insurance")
	val useInsurance: Boolean? = false,
	@Expose
	@SerializedName("weight")
	val weight: Double? = 0.0,
	@Expose
	@SerializedName("width")
	val width: Double? = 0.0,


	@Expose
	@SerializedName("pickup_start_time")
	val pickupStartTime:  String?= "",

	@Expose
	@SerializedName("pickup_end_time")
	val pickupEndTime:  String? = "",

	@Expose
	@SerializedName("pickup_time_range")
	val pickupTimeRange:  String? = "",
	@Expose
	@SerializedName("local_order_id")
	val localOrderId:  Int? = 1,
	@Expose
	@SerializedName("cod")
	val cod:  Boolean? = false,
	@Expose
	@SerializedName("cut_off")
	val cutOff:  Boolean? = false,
	@Expose
	@SerializedName("is_use_insurance")
	val isUseInsurance:  Boolean? = false,
	@Expose
	@SerializedName("is_flat_rate")
	val isFlatRate:  Boolean? = false,
	@Expose
	@SerializedName("cod_shipment_price_only")
	val codShipmentPriceOnly:  Boolean? = false,
	@Expose
	@SerializedName("cashback")
	val cashback:  Int? = 0
)
