package ai

import com.google.gson.annotations.SerializedName as JsonField

/** One page of customers. */
data class CustomerListDTO(
    @field:JsonField("items") val items: List<CustomerDTO>? = null,
)
