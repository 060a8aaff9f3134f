/*
 * Holds a phone number with a WhatsApp-active flag and parcels them as an int flag followed by the
 * string, read back in that order.
 */
package app.courier

import android.os.Parcel
import android.os.Parcelable

data class PhoneValidate(
	val isWhatsappActive: Boolean,
	val phoneNumber: String
) : Parcelable {
	/**
	 * The !! throws if the parcel holds a null string here, which writeToParcel does not produce
	 * because phoneNumber is non-null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt() != 0,
		parcel.readString()!!) {
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.let {
			it.writeInt(if(isWhatsappActive) 1 else 0)
			it.writeString(phoneNumber)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<PhoneValidate> = object : Parcelable.Creator<PhoneValidate> {
			override fun createFromParcel(source: Parcel): PhoneValidate {
				return PhoneValidate(
					source
				)
			}

			override fun newArray(size: Int): Array<PhoneValidate?> {
				return arrayOfNulls(size)
			}
		}
	}
}
