/*
 * Coin record that Gson fills from the id, imageUrl, name and description keys. It is handed
 * between Android components as a Parcelable, and its creator must read the fields back in the
 * same order writeToParcel writes them.
 */
package pion.tech.mibevik.framework.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoinModel(
    @SerializedName("id") val coinId: Long,
    @SerializedName("imageUrl") val coinImage: String,
    @SerializedName("name") val coinName: String,
    @SerializedName("description") val coinDetail: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(coinId)
        out.writeString(coinImage)
        out.writeString(coinName)
        out.writeString(coinDetail)
    }

    companion object CREATOR : Parcelable.Creator<CoinModel> {
        /**
         * Reads mirror the write order: the long id, then image, name and detail. Each !! throws
         * if a string comes back null.
         */
        override fun createFromParcel(source: Parcel): CoinModel {
            return CoinModel(
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CoinModel?> {
            return arrayOfNulls(size)
        }
    }
}
