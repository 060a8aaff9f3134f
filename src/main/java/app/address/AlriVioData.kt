package app.address

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * A favourite or draft address as the order screens and the favourite-address list hold it (also
 * imported as AlriVioEntity). typeId 1 is a sender, 2 a receiver.
 */
data class AlriVioData(
    val id: Int = 0,
    val name: String = "",
    val address: String = "",
    val notes: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val subDistrictId: Int = 0,
    val postalCode: String = "",
    val msisdn: String = "",
    val generatedAddress: String = "",
    val contactName: String = "",
    val typeId: Int = 0,
    val typeName: String = "",
    val isDefaultRtsAddress: Boolean = false,
    val isDefaultSenderAddress: Boolean = false,
    val buyerScore: Int = 0,
    val isWhatsappActive: Boolean = false
) : Parcelable {
    // The route arguments carry it in a bundle; it is parcelled as its JSON.
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(Gson().toJson(this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AlriVioData> {
            override fun createFromParcel(parcel: Parcel) = Gson().fromJson(parcel.readString(), AlriVioData::class.java)
            override fun newArray(size: Int) = arrayOfNulls<AlriVioData>(size)
        }
    }
}
