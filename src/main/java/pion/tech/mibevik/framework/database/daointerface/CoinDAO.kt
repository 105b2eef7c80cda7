/*
 * Room access to saved coins. Reads return LiveData that Room refreshes when the table changes,
 * and writes are suspend functions that must run in a coroutine.
 */
package pion.tech.mibevik.framework.database.daointerface

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import pion.tech.mibevik.framework.database.entities.CoinEntity

@Dao
interface CoinDAO {
    /**
     * The LiveData re-emits whenever the CoinEntity table changes.
     */
    @Query("SELECT * FROM CoinEntity ORDER BY coinId DESC")
    fun getAllCoin(): LiveData<List<CoinEntity>>

    /**
     * Emits null when no row has this id.
     */
    @Query("SELECT * FROM CoinEntity WHERE coinId = :id")
    fun getCoinById(id: Long): LiveData<CoinEntity>

    /**
     * Returns the row id Room assigned to the inserted coin.
     */
    @Insert
    suspend fun insert(coinEntity: CoinEntity): Long

    @Update
    suspend fun update(coinEntity: CoinEntity)

    @Delete
    suspend fun delete(coinEntity: CoinEntity)
}
