package app.dto

import app.annotation.JsonField

/**
 * Constructed without arguments, LPWA tracking is off because the default is false.
 */
data class LpwaTrackingDTO(
        @JsonField("is_use_lpwa_tracking")
        val isUseLpwaTracking: Boolean = false
)
