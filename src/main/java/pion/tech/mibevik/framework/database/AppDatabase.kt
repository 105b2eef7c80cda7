/*
 * Room database that registers the dummy, coin and gem tables and hands out one DAO per table,
 * with Room generating the implementations.
 */
package pion.tech.mibevik.framework.database

import androidx.room.Database
import androidx.room.RoomDatabase
import pion.tech.mibevik.framework.database.daointerface.CoinDAO
import pion.tech.mibevik.framework.database.daointerface.DummyDAO
import pion.tech.mibevik.framework.database.daointerface.GemDAO
import pion.tech.mibevik.framework.database.entities.CoinEntity
import pion.tech.mibevik.framework.database.entities.DummyEntity
import pion.tech.mibevik.framework.database.entities.GemEntity

/**
 * The schema is version 1 with no exported schema file. Changing any entity needs a version bump
 * and a migration, or Room fails on open.
 */
@Database(
    entities = [DummyEntity::class, CoinEntity::class, GemEntity::class],
    version = 1, exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    companion object {
        const val DATABASE_NAME = "app_db"
    }

    abstract fun dummyDAO(): DummyDAO
    abstract fun coinDAO(): CoinDAO
    abstract fun gemDAO(): GemDAO
}
