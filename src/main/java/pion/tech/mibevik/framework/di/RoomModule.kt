/*
 * Builds the Room AppDatabase once and exposes its DAOs for injection. The database provider has
 * no scope, so it caches the instance itself with double-checked locking, and every DAO provider
 * receives that shared database.
 */
package pion.tech.mibevik.framework.di

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import pion.tech.mibevik.framework.database.AppDatabase
import pion.tech.mibevik.framework.database.daointerface.CoinDAO
import pion.tech.mibevik.framework.database.daointerface.DummyDAO
import pion.tech.mibevik.framework.database.daointerface.GemDAO

@Module
object RoomModule {

    /**
     * Volatile, so a database published by one thread is visible to other threads before they take
     * the lock.
     */
    @Volatile
    private var INSTANCE: AppDatabase? = null

    @Provides
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase {
        return INSTANCE ?: synchronized(this) {
            // Checked again inside the lock, so two threads that both passed the first null check
            // build only one database. A missing migration drops and recreates the tables instead
            // of failing, which loses stored data.
            INSTANCE ?: (Room.databaseBuilder(
                context,
                AppDatabase::class.java,
                AppDatabase.DATABASE_NAME
            ).fallbackToDestructiveMigration()
                .enableMultiInstanceInvalidation() // Sync between instances if used from multiple processes.
                .setJournalMode(RoomDatabase.JournalMode.AUTOMATIC)
                .build()).also {
                INSTANCE = it
            }
        }
    }

    @Provides
    fun provideDummyDao(db: AppDatabase): DummyDAO = db.dummyDAO()

    @Provides
    fun provideGemDao(db: AppDatabase): GemDAO = db.gemDAO()

    @Provides
    fun provideCoinDao(db: AppDatabase): CoinDAO = db.coinDAO()
}
