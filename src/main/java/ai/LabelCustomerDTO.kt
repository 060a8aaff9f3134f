/*
 * Holds one label record as Gson reads and writes it, with value equality, hashing and a text dump
 * over its twelve fields. As in CustomerDTO, every field is nullable, defaults to null and is
 * marked with @Expose. The three overrides visit the fields in the same order, so equal instances
 * hash alike.
 */
package ai

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonField

/**
 * The ownedBy and createdBy fields are Long?, while updatedAt, updatedBy, deletedAt and deletedBy
 * are Any?. Gson fills those four with whatever JSON value type arrives, and a number becomes a
 * Double.
 */
class LabelCustomerDTO(
  @field:Expose @field:JsonField("id") val id: String? = null,
  @field:Expose @field:JsonField("key") val key: String? = null,
  @field:Expose @field:JsonField("name") val name: String? = null,
  @field:Expose @field:JsonField("color") val color: String? = null,
  @field:Expose @field:JsonField("ownedBy") val ownedBy: Long? = null,
  @field:Expose @field:JsonField("isLinked") val isLinked: Boolean? = null,
  @field:Expose @field:JsonField("createdAt") val createdAt: String? = null,
  @field:Expose @field:JsonField("createdBy") val createdBy: Long? = null,
  @field:Expose @field:JsonField("updatedAt") val updatedAt: Any? = null,
  @field:Expose @field:JsonField("updatedBy") val updatedBy: Any? = null,
  @field:Expose @field:JsonField("deletedAt") val deletedAt: Any? = null,
  @field:Expose @field:JsonField("deletedBy") val deletedBy: Any? = null
) {
  /**
   * Long? fields compare by value through ==, not by the identity of the boxed objects.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LabelCustomerDTO) return false

    return id == other.id &&
      key == other.key &&
      name == other.name &&
      color == other.color &&
      ownedBy == other.ownedBy &&
      isLinked == other.isLinked &&
      createdAt == other.createdAt &&
      createdBy == other.createdBy &&
      updatedAt == other.updatedAt &&
      updatedBy == other.updatedBy &&
      deletedAt == other.deletedAt &&
      deletedBy == other.deletedBy
  }

  /**
   * Starts from id's hash, or 0 when id is null, and applies the 31-multiplier fold to the other
   * eleven fields.
   */
  override fun hashCode(): Int {
    var result = id?.hashCode() ?: 0
    result = 31 * result + (key?.hashCode() ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (color?.hashCode() ?: 0)
    result = 31 * result + (ownedBy?.hashCode() ?: 0)
    result = 31 * result + (isLinked?.hashCode() ?: 0)
    result = 31 * result + (createdAt?.hashCode() ?: 0)
    result = 31 * result + (createdBy?.hashCode() ?: 0)
    result = 31 * result + (updatedAt?.hashCode() ?: 0)
    result = 31 * result + (updatedBy?.hashCode() ?: 0)
    result = 31 * result + (deletedAt?.hashCode() ?: 0)
    result = 31 * result + (deletedBy?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "LabelCustomerDTO(" +
      "id=$id, " +
      "key=$key, " +
      "name=$name, " +
      "color=$color, " +
      "ownedBy=$ownedBy, " +
      "isLinked=$isLinked, " +
      "createdAt=$createdAt, " +
      "createdBy=$createdBy, " +
      "updatedAt=$updatedAt, " +
      "updatedBy=$updatedBy, " +
      "deletedAt=$deletedAt, " +
      "deletedBy=$deletedBy" +
      ")"
  }
}
