/*
 * Gem record that Gson fills from the id, imageUrl, name and description keys. It is handed
 * between Android components as a Parcelable, and its creator must read the fields back in the
 * same order writeToParcel writes them.
 */
package pion.tech.mibevik.framework.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GemModel(
    @SerializedName("id") val gemId: Long,
    @SerializedName("imageUrl") val gemImage: String,
    @SerializedName("name") val gemName: String,
    @SerializedName("description") val gemDetail: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(gemId)
        out.writeString(gemImage)
        out.writeString(gemName)
        out.writeString(gemDetail)
    }

    companion object CREATOR : Parcelable.Creator<GemModel> {
        /**
         * Reads mirror the write order: the long id, then image, name and detail. Each !! throws
         * if a string comes back null.
         */
        override fun createFromParcel(source: Parcel): GemModel {
            return GemModel(
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GemModel?> {
            return arrayOfNulls(size)
        }
    }
}
