/*
 * Stores a saved gem as a Room row and passes it between components as a Parcelable. The id and
 * five strings go out in a fixed order in writeToParcel and come back in that order through the
 * private parcel constructor, so any added field must be placed in both.
 */
package pion.tech.mibevik.framework.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room row for a saved gem, same shape as CoinEntity; gemId default 0 lets Room assign the key on
 * insert.
 */
@Entity(tableName = "GemEntity")
data class GemEntity(
    @PrimaryKey(autoGenerate = true) val gemId: Long = 0,
    var gemImage:String, val gemName:String, val gemDetail:String, var dateSaved:String, var timeSaved:String
):Parcelable {
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<GemEntity> = object :Parcelable.Creator<GemEntity>{
            override fun createFromParcel(parcel: Parcel): GemEntity {
                return GemEntity(parcel)
            }

            override fun newArray(size: Int): Array<GemEntity?> {
                return arrayOfNulls(size)
            }

        }
    }
    /**
     * Each !! throws if the parcel holds a null string, which writeToParcel does not write for
     * these non-null fields.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeLong(gemId)
            writeString(gemImage)
            writeString(gemName)
            writeString(gemDetail)
            writeString(dateSaved)
            writeString(timeSaved)
        }
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0
}
