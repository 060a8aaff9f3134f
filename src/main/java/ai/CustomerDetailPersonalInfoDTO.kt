/*
 * Holds the personal section of a customer detail reply, with value equality, hashing and a text
 * dump over its fifteen fields. Unlike CustomerDTO, it types every text field as String and gives
 * name, phoneNumber, status and isBanned non-null defaults. None of its fields is marked with
 * @Expose.
 */
package ai

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All parameters have defaults, so a no-argument constructor exists for Gson and for the default
 * personalInfo in CustomerDetailResponseDTO. That default has an empty name, phoneNumber and
 * status, isBanned set to false, and null in every other field.
 */
class CustomerDetailPersonalInfoDTO(
  @field:JsonField("name") val name: String = "",
  @field:JsonField("phoneNumber") val phoneNumber: String = "",
  @field:JsonField("email") val email: String? = null,
  @field:JsonField("gender") val gender: String? = null,
  @field:JsonField("dateOfBirth") val dateOfBirth: String? = null,
  @field:JsonField("placeOfBirth") val placeOfBirth: String? = null,
  @field:JsonField("urbanName") val urbanName: String? = null,
  @field:JsonField("subdistrictName") val subdistrictName: String? = null,
  @field:JsonField("districtName") val districtName: String? = null,
  @field:JsonField("address") val address: String? = null,
  @field:JsonField("province") val province: String? = null,
  @field:JsonField("postalCode") val postalCode: String? = null,
  @field:JsonField("status") val status: String = "",
  @field:JsonField("deviceName") val deviceName: String? = null,
  @field:JsonField("isBanned") val isBanned: Boolean = false
) {
  /**
   * Compares all fifteen fields, and the nullable ones compare through ==, which handles null on
   * either side.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomerDetailPersonalInfoDTO) return false

    return name == other.name &&
      phoneNumber == other.phoneNumber &&
      email == other.email &&
      gender == other.gender &&
      dateOfBirth == other.dateOfBirth &&
      placeOfBirth == other.placeOfBirth &&
      urbanName == other.urbanName &&
      subdistrictName == other.subdistrictName &&
      districtName == other.districtName &&
      address == other.address &&
      province == other.province &&
      postalCode == other.postalCode &&
      status == other.status &&
      deviceName == other.deviceName &&
      isBanned == other.isBanned
  }

  /**
   * Uses the same 31-multiplier fold as CustomerDTO, over the fields in equals order. The four
   * non-null fields hash directly, and isBanned adds Boolean's hash, which is 1231 for true and
   * 1237 for false.
   */
  override fun hashCode(): Int {
    var result = name.hashCode()
    result = 31 * result + phoneNumber.hashCode()
    result = 31 * result + (email?.hashCode() ?: 0)
    result = 31 * result + (gender?.hashCode() ?: 0)
    result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
    result = 31 * result + (placeOfBirth?.hashCode() ?: 0)
    result = 31 * result + (urbanName?.hashCode() ?: 0)
    result = 31 * result + (subdistrictName?.hashCode() ?: 0)
    result = 31 * result + (districtName?.hashCode() ?: 0)
    result = 31 * result + (address?.hashCode() ?: 0)
    result = 31 * result + (province?.hashCode() ?: 0)
    result = 31 * result + (postalCode?.hashCode() ?: 0)
    result = 31 * result + status.hashCode()
    result = 31 * result + (deviceName?.hashCode() ?: 0)
    result = 31 * result + isBanned.hashCode()
    return result
  }

  /**
   * Lists every field in declaration order and prints null for unset optional ones.
   */
  override fun toString(): String {
    return "CustomerDetailPersonalInfoDTO(" +
      "name=$name, " +
      "phoneNumber=$phoneNumber, " +
      "email=$email, " +
      "gender=$gender, " +
      "dateOfBirth=$dateOfBirth, " +
      "placeOfBirth=$placeOfBirth, " +
      "urbanName=$urbanName, " +
      "subdistrictName=$subdistrictName, " +
      "districtName=$districtName, " +
      "address=$address, " +
      "province=$province, " +
      "postalCode=$postalCode, " +
      "status=$status, " +
      "deviceName=$deviceName, " +
      "isBanned=$isBanned" +
      ")"
  }
}
