package app.dto

import com.google.gson.annotations.SerializedName as JsonField

/** One created shipment (AddressMapper makes it a CreateShipmentData). */
data class AddressDto(
    @JsonField("shipment_order_no") val id: String? = null,
    @JsonField("client_order_no") val code: String? = null,
    @JsonField("logistic_name") val status: String? = null,
    @JsonField("rate_name") val message: String? = null,
    @JsonField("order_id") val count: Int? = null,
)
