/*
 * Wraps a customer detail reply made of an id, the personal section and a list of tags. It
 * compares, hashes and prints them through the nested types' own overrides.
 */
package ai

import com.google.gson.annotations.SerializedName as JsonField

class CustomerDetailResponseDTO(
  @field:JsonField("id") val id: String = "",
  @field:JsonField("personalInfo") val personalInfo: CustomerDetailPersonalInfoDTO = CustomerDetailPersonalInfoDTO(),
  @field:JsonField("tags") val tags: List<CustomerDetailTagDTO> = listOf()
) {
  /**
   * Equality is structural through the nested overrides, and the tags must match element by
   * element in the same order.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomerDetailResponseDTO) return false

    return id == other.id &&
      personalInfo == other.personalInfo &&
      tags == other.tags
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + personalInfo.hashCode()
    result = 31 * result + tags.hashCode()
    return result
  }

  override fun toString(): String {
    return "CustomerDetailResponseDTO(" +
      "id=$id, " +
      "personalInfo=$personalInfo, " +
      "tags=$tags" +
      ")"
  }
}
