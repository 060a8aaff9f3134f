/*
 * Holds one tag of a customer detail reply, made of a key, a name and a color, with value
 * equality, hashing and a text dump.
 */
package ai

import com.google.gson.annotations.SerializedName as JsonField

class CustomerDetailTagDTO(
  @field:JsonField("key") val key: String = "",
  @field:JsonField("name") val name: String = "",
  @field:JsonField("color") val color: String = ""
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomerDetailTagDTO) return false

    return key == other.key &&
      name == other.name &&
      color == other.color
  }

  /**
   * With hashes k, n and c for key, name and color, the result is 31*(31*k+n)+c, which equals
   * 961k+31n+c.
   */
  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + color.hashCode()
    return result
  }

  override fun toString(): String {
    return "CustomerDetailTagDTO(" +
      "key=$key, " +
      "name=$name, " +
      "color=$color" +
      ")"
  }
}
