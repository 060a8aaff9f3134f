package ai

import com.google.gson.annotations.SerializedName as JsonField

/** One page of labels, each marked linked or not for the customer asked about. */
data class LabelListDTO(
    @field:JsonField("labels") val labels: List<LabelCustomerDTO>? = null,
)
