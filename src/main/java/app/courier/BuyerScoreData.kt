/*
 * Carries a buyer score and an eligibility flag across Android Parcels, with `writeToParcel` and
 * the nested creator agreeing on field order.
 */
package app.courier

import android.os.Parcel
import android.os.Parcelable

data class BuyerScoreData(val buyerScore: Int, val isUserEligible: Boolean) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(buyerScore)
    // Parcel has no boolean write here, so the flag travels as an int, 1 or 0.
    out.writeInt(if (isUserEligible) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BuyerScoreData> = BuyerScoreDataCreator()
  }

  class BuyerScoreDataCreator : Parcelable.Creator<BuyerScoreData> {
    override fun createFromParcel(source: Parcel): BuyerScoreData {
      // Arguments are evaluated left to right, so the first read is the score, and any nonzero
      // second int, for example 1, becomes true.
      return BuyerScoreData(source.readInt(), source.readInt() != 0)
    }

    override fun newArray(size: Int): Array<out BuyerScoreData?>? {
      return arrayOfNulls(size)
    }
  }
}
