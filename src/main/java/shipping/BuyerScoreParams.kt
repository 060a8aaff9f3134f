/*
 * Holds a receiver's details for a buyer-score check, with three ways to carry them: Gson JSON
 * through the snake_case keys, a string map from toMap, and an Android Parcel. The Parcel writer
 * and the nested Creator must read and write fields in the same order. The boolean is sent as a
 * presence int followed by a value int, so it survives a round trip as null, true or false. The
 * strings go through writeString and readString, which preserve null.
 */
package shipping

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BuyerScoreParams(

	@Expose
	@SerializedName("is_check_eligible_only")
	val isCheckEligibleOnly: Boolean? = false,

	@Expose
	@SerializedName("receiver_name")
	val receiverName: String? = "",

	@Expose
	@SerializedName("receiver_address")
	val receiverAddress: String? = "",

	@Expose
	@SerializedName("receiver_phone")
	val receiverPhone: String? = "",

	@Expose
	@SerializedName("receiver_sub_district_id")
	val receiverSubDistrictId: String? = "",

	@Expose
	@SerializedName("receiver_postal_code")
	val receiverPostalCode: String? = ""

) : Parcelable {

	/**
	 * Uses the same keys as the JSON names; a null field becomes the text "null", so a null
	 * receiverName maps to "receiver_name" to "null", not an empty string.
	 */
	fun toMap(): Map<String, String> {
		return mapOf(
			"is_check_eligible_only" to isCheckEligibleOnly.toString(),
			"receiver_name" to receiverName.toString(),
			"receiver_address" to receiverAddress.toString(),
			"receiver_phone" to receiverPhone.toString(),
			"receiver_sub_district_id" to receiverSubDistrictId.toString(),
			"receiver_postal_code" to receiverPostalCode.toString()
		)
	}

	/**
	 * Returns 0 because the Parcel carries no file descriptors.
	 */
	override fun describeContents() = 0

	override fun writeToParcel(out: Parcel, flags: Int) {
		// nullable flag: a presence marker first, then the value
		if (isCheckEligibleOnly == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// For example, true writes 1 then 1, false writes 1 then 0, and null writes a single
			// 0.
			out.writeInt(if (isCheckEligibleOnly) 1 else 0)
		}
		out.writeString(receiverName)
		out.writeString(receiverAddress)
		out.writeString(receiverPhone)
		out.writeString(receiverSubDistrictId)
		out.writeString(receiverPostalCode)
	}

	companion object {
		/**
		 * Exposes CREATOR as a static Java field, which is where Android looks up a Parcelable's
		 * creator.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<BuyerScoreParams> = BuyerScoreParamsCreator()
	}
	class BuyerScoreParamsCreator : Parcelable.Creator<BuyerScoreParams> {
		override fun createFromParcel(parcel: Parcel): BuyerScoreParams {
			// The first readInt is the presence marker: 0 yields null with no second read;
			// otherwise the next int gives the value, nonzero meaning true.
			return BuyerScoreParams(
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		/**
		 * Fills the array with nulls for Android to populate.
		 */
		override fun newArray(size: Int): Array<BuyerScoreParams?> {
			return arrayOfNulls(size)
		}
	}
}
