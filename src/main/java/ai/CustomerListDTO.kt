package ai

import uc.JsonField

/** One page of customers. */
data class CustomerListDTO(
    @field:JsonField("items") val items: List<CustomerDTO>? = null,
)
