/*
 * Gson model of one entry in UserDetailDTO's role_access list. It pairs an access code, its parent
 * code, a name and a description with a role code and a has_access flag, and every field defaults
 * to null.
 */
package app.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonField

data class RoleAccessDTO(

    @Expose
    @JsonField("access_code")
    val accessCode: String? = null,

    @Expose
    @JsonField("access_code_parent")
    val accessCodeParent: String? = null,

    @Expose
    @JsonField("access_description")
    val accessDescription: String? = null,

    @Expose
    @JsonField("access_name")
    val accessName: String? = null,

    @Expose
    @JsonField("has_access")
    val hasAccess: Boolean? = null,

    @Expose
    @JsonField("role_code")
    val roleCode: String? = null
)
