package app.dto

import com.google.gson.annotations.SerializedName as JsonField

/** The receiver's buyer score (ValueMapper makes it a BuyerScoreData). */
data class CountDto(
    @JsonField("buyer_score") val count: Int? = null,
    @JsonField("is_user_eligible") val isEnabled: Boolean? = null,
)
