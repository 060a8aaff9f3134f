/*
 * Carries minimum and maximum bounds for a performance score and a success-rate score through an
 * Android Parcel.
 */
package app.courier

import android.os.Parcel
import android.os.Parcelable

data class MinMaxScoreRate(
        val minPerformanceScore: Int,
        val maxPerformanceScore: Int,
        val minSuccessRateScore: Int,
        val maxSuccessRateScore: Int
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * The order is min then max performance, then min then max success rate, and the creator reads
   * it back in that same sequence.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeInt(minPerformanceScore)
    out.writeInt(maxPerformanceScore)
    out.writeInt(minSuccessRateScore)
    out.writeInt(maxSuccessRateScore)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MinMaxScoreRate> = MinMaxScoreRateCreator()
  }

  class MinMaxScoreRateCreator : Parcelable.Creator<MinMaxScoreRate> {
    override fun createFromParcel(source: Parcel): MinMaxScoreRate {
      // Left-to-right argument evaluation makes the four reads line up with the constructor
      // parameters, so swapping any two fields on either side would silently exchange their
      // values.
      return MinMaxScoreRate(source.readInt(), source.readInt(), source.readInt(), source.readInt())
    }

    override fun newArray(size: Int): Array<out MinMaxScoreRate?>? {
      return arrayOfNulls(size)
    }
  }
}
