/*
 * Gson model carrying one flag, is_use_lpwa_tracking, which defaults to false.
 */
package app.dto

import com.google.gson.annotations.SerializedName as JsonField

data class LpwaTrackingDTO(
        @JsonField("is_use_lpwa_tracking")
        val isUseLpwaTracking: Boolean = false
)
