package template

import com.google.gson.annotations.SerializedName
import remote.ModelInput

/** The template list response; a missing list comes back as null. */
data class MessageTemplates(
    @SerializedName("templates")
    val templates: List<ModelInput>? = null,
)
