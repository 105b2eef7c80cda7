/*
 * Synchronous Room access to DummyEntity rows. Unlike the coin and gem DAOs, nothing here suspends
 * or returns LiveData, so each call blocks its caller's thread.
 */
package pion.tech.mibevik.framework.database.daointerface

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import pion.tech.mibevik.framework.database.entities.DummyEntity

@Dao
interface DummyDAO {
    @Query("SELECT * FROM DummyEntity ORDER BY ID DESC")
    fun getAllDummies(): List<DummyEntity>

    @Insert
    fun insert(vararg dummyEntities: DummyEntity)

    @Update
    fun update(vararg dummyEntities: DummyEntity)

    @Delete
    fun delete(dummyEntity: DummyEntity)
}
