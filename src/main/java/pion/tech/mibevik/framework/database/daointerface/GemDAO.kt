/*
 * Room access to saved gems, mirroring CoinDAO. Reads are LiveData and writes are suspend
 * functions that must be called from a coroutine.
 */
package pion.tech.mibevik.framework.database.daointerface

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import pion.tech.mibevik.framework.database.entities.GemEntity

@Dao
interface GemDAO {
    /**
     * Rows come back with the highest gemId first.
     */
    @Query("SELECT * FROM GemEntity ORDER BY gemId DESC")
    fun getAllGem(): LiveData<List<GemEntity>>

    /**
     * Emits null if the row is missing and updates whenever the GemEntity table changes.
     */
    @Query("SELECT * FROM GemEntity WHERE gemId = :id")
    fun getGemById(id: Long): LiveData<GemEntity>

    /**
     * Returns the row id Room assigned to the inserted gem.
     */
    @Insert
    suspend fun insert(gemEntity: GemEntity): Long

    @Update
    suspend fun update(gemEntity: GemEntity)

    @Delete
    suspend fun delete(gemEntity: GemEntity)
}
