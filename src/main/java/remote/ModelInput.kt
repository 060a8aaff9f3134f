package remote

import com.google.gson.annotations.SerializedName

/**
 * One message template as the server sends it. The mapper reads it through a() (description),
 * b() (id) and c() (name); any of them may be missing.
 */
class ModelInput(
    @SerializedName("id")
    private val id: Int? = null,
    @SerializedName("name")
    private val name: String? = null,
    @SerializedName("description")
    private val description: String? = null,
) {
    fun a(): String? = description

    fun b(): Int? = id

    fun c(): String? = name
}
