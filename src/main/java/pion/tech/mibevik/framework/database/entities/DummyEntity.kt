/*
 * Holds a key-value row in the Room table named by TABLE_NAME and makes it Parcelable by writing
 * the id and then the value, then reading them back in that order.
 */
package pion.tech.mibevik.framework.database.entities

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is not generated, so callers must supply a unique key for each row.
 */
@Entity(tableName = DummyEntity.TABLE_NAME)
data class DummyEntity(
    @PrimaryKey(autoGenerate = false)val id: Long,
    @ColumnInfo(name = DummyEntity.VALUE)val value: String,
):Parcelable {
    companion object{
        const val TABLE_NAME = "DummyEntity"
        const val ID = "ID"
        const val VALUE = "VALUE"
        @JvmField
        val CREATOR: Parcelable.Creator<DummyEntity> = object :Parcelable.Creator<DummyEntity>{
            override fun createFromParcel(parcel: Parcel): DummyEntity {
                return DummyEntity(parcel)
            }

            override fun newArray(size: Int): Array<DummyEntity?> {
                return arrayOfNulls(size)
            }

        }
    }
    /**
     * A null value string in the parcel fails the !! check and throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeLong(id)
            writeString(value)
        }
    }

    override fun describeContents(): Int = 0

}
