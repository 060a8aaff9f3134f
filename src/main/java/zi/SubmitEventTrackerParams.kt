/*
 * Carries a tracker id, event string and integer value for Gson serialization.
 */
package zi

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor.
 */
data class SubmitEventTrackerParams(val trackerId: String = "",
                                    @JsonField("trackerEvent") val trackerEvent: String = "",
                                    @JsonField("value") val value: Int = 0)
