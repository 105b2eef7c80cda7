/*
 * Stores a saved coin as a Room row and lets it be passed as a Parcelable; writeToParcel emits the
 * id and then five strings, and the parcel constructor reads them back in that same order.
 */
package pion.tech.mibevik.framework.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving coinId at its default 0 lets Room assign the key on insert.
 */
@Entity(tableName = "CoinEntity")
data class CoinEntity(
    @PrimaryKey(autoGenerate = true) val coinId: Long = 0,
    var coinImage:String, val coinName:String, val coinDetail:String, var dateSaved:String, var timeSaved:String
):Parcelable {
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<CoinEntity> = object :Parcelable.Creator<CoinEntity>{
            override fun createFromParcel(parcel: Parcel): CoinEntity {
                return CoinEntity(parcel)
            }

            override fun newArray(size: Int): Array<CoinEntity?> {
                return arrayOfNulls(size)
            }

        }
    }
    /**
     * The read order must match writeToParcel, and each !! makes a null string in the parcel
     * throw.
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
            writeLong(coinId)
            writeString(coinImage)
            writeString(coinName)
            writeString(coinDetail)
            writeString(dateSaved)
            writeString(timeSaved)
        }
    }

    override fun describeContents(): Int = 0

}
