/*
 * One access entry for a role, with all properties private to the class.
 */
package app.user.model

data class RoleAccess(
    private val accessCode: String,
    private val accessCodeParent: String,
    private val accessDescription: String,
    private val accessName: String,
    private val hasAccess: Boolean,
    private val roleCode: String
)
