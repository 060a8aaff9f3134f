/*
 * Holds one customer record as Gson reads and writes it, with value equality, hashing and a
 * readable dump over all twenty-four fields. Gson fills the fields by reflection. The three
 * overrides below must list the same fields, so that two equal instances also hash the same. Many
 * fields are typed Any?, so what they hold depends on the JSON that Gson reads: an object becomes
 * a map, an array becomes a list and a number becomes a Double.
 */
package ai

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName as JsonField

class CustomerDTO(
  @field:Expose @field:JsonField("id") val id: String? = null,
  @field:Expose @field:JsonField("name") val name: String? = null,
  @field:Expose @field:JsonField("phoneNumber") val phoneNumber: String? = null,
  @field:Expose @field:JsonField("address") val address: Any? = null,
  @field:Expose @field:JsonField("dataSource") val dataSource: String? = null,
  @field:Expose @field:JsonField("dateOfBirth") val dateOfBirth: Any? = null,
  @field:Expose @field:JsonField("devicePhoneNumber") val devicePhoneNumber: Any? = null,
  @field:Expose @field:JsonField("districtName") val districtName: Any? = null,
  @field:Expose @field:JsonField("email") val email: Any? = null,
  @field:Expose @field:JsonField("externalCustomerID") val externalCustomerID: Any? = null,
  @field:Expose @field:JsonField("gender") val gender: Any? = null,
  @field:Expose @field:JsonField("isReview") val isReview: Boolean? = null,
  @field:Expose @field:JsonField("ownedBy") val ownedBy: Long? = null,
  @field:Expose @field:JsonField("placeOfBirth") val placeOfBirth: Any? = null,
  @field:Expose @field:JsonField("postalCode") val postalCode: Any? = null,
  @field:Expose @field:JsonField("province") val province: Any? = null,
  @field:Expose @field:JsonField("subdistrictName") val subdistrictName: Any? = null,
  @field:Expose @field:JsonField("urbanName") val urbanName: Any? = null,
  @field:Expose @field:JsonField("status") val status: String? = null,
  @field:Expose @field:JsonField("createdAt") val createdAt: String? = null,
  @field:Expose @field:JsonField("deviceName") val deviceName: Any? = null,
  @field:Expose @field:JsonField("isBanned") val isBanned: Boolean? = null,
  @field:Expose @field:JsonField("isNew") val isNew: Boolean? = null,
  @field:Expose @field:JsonField("tags") val tags: List<Any>? = null
) {
  // Two instances are equal only when all twenty-four fields are equal by ==. That comparison
  // handles null and calls equals on the runtime values, so maps and lists held in the Any? fields
  // compare by content.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomerDTO) return false

    return id == other.id &&
      name == other.name &&
      phoneNumber == other.phoneNumber &&
      address == other.address &&
      dataSource == other.dataSource &&
      dateOfBirth == other.dateOfBirth &&
      devicePhoneNumber == other.devicePhoneNumber &&
      districtName == other.districtName &&
      email == other.email &&
      externalCustomerID == other.externalCustomerID &&
      gender == other.gender &&
      isReview == other.isReview &&
      ownedBy == other.ownedBy &&
      placeOfBirth == other.placeOfBirth &&
      postalCode == other.postalCode &&
      province == other.province &&
      subdistrictName == other.subdistrictName &&
      urbanName == other.urbanName &&
      status == other.status &&
      createdAt == other.createdAt &&
      deviceName == other.deviceName &&
      isBanned == other.isBanned &&
      isNew == other.isNew &&
      tags == other.tags
  }

  // Folds the fields in the same order as equals, multiplying the running value by 31 before
  // adding each field's hash; a null field adds 0, and Int overflow wraps silently. For example,
  // with id hash 5, name hash 2 and every other field null, the value starts at 5, becomes 31*5+2
  // = 157, and is then multiplied by 31 once for each remaining null field.
  override fun hashCode(): Int {
    var result = id?.hashCode() ?: 0
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (phoneNumber?.hashCode() ?: 0)
    result = 31 * result + (address?.hashCode() ?: 0)
    result = 31 * result + (dataSource?.hashCode() ?: 0)
    result = 31 * result + (dateOfBirth?.hashCode() ?: 0)
    result = 31 * result + (devicePhoneNumber?.hashCode() ?: 0)
    result = 31 * result + (districtName?.hashCode() ?: 0)
    result = 31 * result + (email?.hashCode() ?: 0)
    result = 31 * result + (externalCustomerID?.hashCode() ?: 0)
    result = 31 * result + (gender?.hashCode() ?: 0)
    result = 31 * result + (isReview?.hashCode() ?: 0)
    result = 31 * result + (ownedBy?.hashCode() ?: 0)
    result = 31 * result + (placeOfBirth?.hashCode() ?: 0)
    result = 31 * result + (postalCode?.hashCode() ?: 0)
    result = 31 * result + (province?.hashCode() ?: 0)
    result = 31 * result + (subdistrictName?.hashCode() ?: 0)
    result = 31 * result + (urbanName?.hashCode() ?: 0)
    result = 31 * result + (status?.hashCode() ?: 0)
    result = 31 * result + (createdAt?.hashCode() ?: 0)
    result = 31 * result + (deviceName?.hashCode() ?: 0)
    result = 31 * result + (isBanned?.hashCode() ?: 0)
    result = 31 * result + (isNew?.hashCode() ?: 0)
    result = 31 * result + (tags?.hashCode() ?: 0)
    return result
  }

  // Prints every field by name and writes null for unset ones, so the output includes phone
  // numbers, email and address.
  override fun toString(): String {
    return "CustomerDTO(" +
      "id=$id, " +
      "name=$name, " +
      "phoneNumber=$phoneNumber, " +
      "address=$address, " +
      "dataSource=$dataSource, " +
      "dateOfBirth=$dateOfBirth, " +
      "devicePhoneNumber=$devicePhoneNumber, " +
      "districtName=$districtName, " +
      "email=$email, " +
      "externalCustomerID=$externalCustomerID, " +
      "gender=$gender, " +
      "isReview=$isReview, " +
      "ownedBy=$ownedBy, " +
      "placeOfBirth=$placeOfBirth, " +
      "postalCode=$postalCode, " +
      "province=$province, " +
      "subdistrictName=$subdistrictName, " +
      "urbanName=$urbanName, " +
      "status=$status, " +
      "createdAt=$createdAt, " +
      "deviceName=$deviceName, " +
      "isBanned=$isBanned, " +
      "isNew=$isNew, " +
      "tags=$tags" +
      ")"
  }
}
