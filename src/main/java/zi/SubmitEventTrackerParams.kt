package zi

import uc.JsonField

data class SubmitEventTrackerParams(val trackerId: String = "",
                                    @JsonField("trackerEvent") val trackerEvent: String = "",
                                    @JsonField("value") val value: Int = 0)
