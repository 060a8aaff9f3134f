/*
 * Holds one quick reply and lets Android pass it between components as a Parcelable. writeToParcel
 * writes id, name and description in that order. QuickReplyCreator reads them back in that same
 * order through the CREATOR field.
 */
package app.quickreply

import android.os.Parcel
import android.os.Parcelable

data class QuickReply(val id: Int, val name: String, val description: String) : Parcelable {
    // The name the screens and the repository use for id.
    val replyId: Int get() = id

    override fun describeContents(): Int {
        return 0
    }

    class QuickReplyCreator : Parcelable.Creator<QuickReply> {
        override fun createFromParcel(parcel: Parcel): QuickReply {
            // The reads must keep writeToParcel's order, and a null string read here throws
            // because of the !! checks.
            return QuickReply(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
        }
        override fun newArray(size: Int): Array<QuickReply?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField turns CREATOR into a plain static field, which is where Android looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QuickReply> = QuickReplyCreator()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(description)
    }
}
