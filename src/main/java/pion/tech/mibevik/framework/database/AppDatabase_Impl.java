/*
 * Implements AppDatabase on Room for three tables: DummyEntity, CoinEntity and GemEntity.
 * createOpenHelper pairs a RoomOpenHelper delegate, which creates, drops and checks the tables at
 * schema version 1 and passes lifecycle events to registered callbacks, with the SQLite helper
 * from the builder's factory. createInvalidationTracker names the tables whose changes wake
 * observing queries. The DAO accessors each build their DAO once, bound to this database.
 * clearAllTables empties all three tables in one transaction and then compacts the file.
 */
package pion.tech.mibevik.framework.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pion.tech.mibevik.framework.database.daointerface.CoinDAO;
import pion.tech.mibevik.framework.database.daointerface.CoinDAO_Impl;
import pion.tech.mibevik.framework.database.daointerface.DummyDAO;
import pion.tech.mibevik.framework.database.daointerface.DummyDAO_Impl;
import pion.tech.mibevik.framework.database.daointerface.GemDAO;
import pion.tech.mibevik.framework.database.daointerface.GemDAO_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each cached DAO stays null until its accessor first runs.
  private volatile DummyDAO _dummyDAO;

  private volatile CoinDAO _coinDAO;

  private volatile GemDAO _gemDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 is the schema version, which the stored database version is compared against; the
    // first hash after the delegate must match the one kept in room_master_table, or the open
    // fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Table and column names are the ones the DAO impls query and bind (DummyEntity keys on
        // `ID`); the identity hash stored below is computed from exactly these definitions.
        db.execSQL("CREATE TABLE IF NOT EXISTS `DummyEntity` (`ID` INTEGER NOT NULL, `VALUE` TEXT NOT NULL, PRIMARY KEY(`ID`))");
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, so a new saved coin
        // never gets the id of one removed earlier.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CoinEntity` (`coinId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coinImage` TEXT NOT NULL, `coinName` TEXT NOT NULL, `coinDetail` TEXT NOT NULL, `dateSaved` TEXT NOT NULL, `timeSaved` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `GemEntity` (`gemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gemImage` TEXT NOT NULL, `gemName` TEXT NOT NULL, `gemDetail` TEXT NOT NULL, `dateSaved` TEXT NOT NULL, `timeSaved` TEXT NOT NULL)");
        // room_master_table holds the identity hash that later opens compare; the fixed id
        // together with INSERT OR REPLACE keeps it to a single row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b6ee46ddeee6a1dad11f7a0cbcc0ffe1')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs when Room rebuilds the schema destructively, so all saved data is lost; registered
        // callbacks are told afterwards.
        db.execSQL("DROP TABLE IF EXISTS `DummyEntity`");
        db.execSQL("DROP TABLE IF EXISTS `CoinEntity`");
        db.execSQL("DROP TABLE IF EXISTS `GemEntity`");
        // mCallbacks is copied to a local so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Called once, right after createAllTables has built a new database file.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the callbacks run, so they can already query through this
        // database.
        mDatabase = db;
        // Sets up the triggers the LiveData queries of the DAOs rely on to see table changes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step, so those triggers do not fire while tables are being
        // changed.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      /**
       * Compares each table on disk with the schema above; a mismatch fails the open with the
       * expected and found table descriptions.
       */
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each Column takes name, type, not-null flag, position in the primary key (1 for the key,
        // 0 for other columns) and default value; these must match what createAllTables makes.
        final HashMap<String, TableInfo.Column> _columnsDummyEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsDummyEntity.put("ID", new TableInfo.Column("ID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDummyEntity.put("VALUE", new TableInfo.Column("VALUE", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDummyEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDummyEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDummyEntity = new TableInfo("DummyEntity", _columnsDummyEntity, _foreignKeysDummyEntity, _indicesDummyEntity);
        // TableInfo.read looks the table up in the file on disk; a missing table has no columns
        // and so fails the equality check.
        final TableInfo _existingDummyEntity = TableInfo.read(db, "DummyEntity");
        if (!_infoDummyEntity.equals(_existingDummyEntity)) {
          // The first mismatching table ends the check, so a later table's problem shows only once
          // this one matches.
          return new RoomOpenHelper.ValidationResult(false, "DummyEntity(pion.tech.mibevik.framework.database.entities.DummyEntity).\n"
                  + " Expected:\n" + _infoDummyEntity + "\n"
                  + " Found:\n" + _existingDummyEntity);
        }
        // CoinEntity is checked the same way, with coinId as the only key column.
        final HashMap<String, TableInfo.Column> _columnsCoinEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsCoinEntity.put("coinId", new TableInfo.Column("coinId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinEntity.put("coinImage", new TableInfo.Column("coinImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinEntity.put("coinName", new TableInfo.Column("coinName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinEntity.put("coinDetail", new TableInfo.Column("coinDetail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinEntity.put("dateSaved", new TableInfo.Column("dateSaved", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCoinEntity.put("timeSaved", new TableInfo.Column("timeSaved", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCoinEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCoinEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCoinEntity = new TableInfo("CoinEntity", _columnsCoinEntity, _foreignKeysCoinEntity, _indicesCoinEntity);
        final TableInfo _existingCoinEntity = TableInfo.read(db, "CoinEntity");
        if (!_infoCoinEntity.equals(_existingCoinEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CoinEntity(pion.tech.mibevik.framework.database.entities.CoinEntity).\n"
                  + " Expected:\n" + _infoCoinEntity + "\n"
                  + " Found:\n" + _existingCoinEntity);
        }
        // GemEntity is checked the same way, with gemId as the only key column.
        final HashMap<String, TableInfo.Column> _columnsGemEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsGemEntity.put("gemId", new TableInfo.Column("gemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGemEntity.put("gemImage", new TableInfo.Column("gemImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGemEntity.put("gemName", new TableInfo.Column("gemName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGemEntity.put("gemDetail", new TableInfo.Column("gemDetail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGemEntity.put("dateSaved", new TableInfo.Column("dateSaved", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGemEntity.put("timeSaved", new TableInfo.Column("timeSaved", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGemEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGemEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGemEntity = new TableInfo("GemEntity", _columnsGemEntity, _foreignKeysGemEntity, _indicesGemEntity);
        final TableInfo _existingGemEntity = TableInfo.read(db, "GemEntity");
        if (!_infoGemEntity.equals(_existingGemEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "GemEntity(pion.tech.mibevik.framework.database.entities.GemEntity).\n"
                  + " Expected:\n" + _infoGemEntity + "\n"
                  + " Found:\n" + _existingGemEntity);
        }
        // Reached only when all three tables match their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b6ee46ddeee6a1dad11f7a0cbcc0ffe1", "f3f8d49b51746aa915ac386501bdd73f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory in config chooses the SQLite implementation that opens the file and calls the
    // callback above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Tracks the three entity tables; the DAOs' LiveData queries observe them by these names.
   */
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "DummyEntity","CoinEntity","GemEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed when the
    // database was built.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so either all tables are emptied or, if one
      // fails, none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `DummyEntity`");
      _db.execSQL("DELETE FROM `CoinEntity`");
      _db.execSQL("DELETE FROM `GemEntity`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed delete; without setTransactionSuccessful the transaction rolls
      // back.
      super.endTransaction();
      // The full checkpoint moves write-ahead-log pages into the main file before VACUUM shrinks
      // it; the cursor is closed at once since only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when an outer transaction is
      // still open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks that every converter class listed for a DAO was supplied when the database was
    // built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DummyDAO.class, DummyDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CoinDAO.class, CoinDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(GemDAO.class, GemDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so this set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so this list is empty.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  /**
   * Each DAO is built once on first use; the volatile field and the second check inside the lock
   * keep two threads from building two instances.
   */
  @Override
  public DummyDAO dummyDAO() {
    // Once built, the DAO is returned without taking the lock.
    if (_dummyDAO != null) {
      return _dummyDAO;
    } else {
      synchronized(this) {
        if(_dummyDAO == null) {
          // The DAO keeps this database and runs all of its queries through it.
          _dummyDAO = new DummyDAO_Impl(this);
        }
        return _dummyDAO;
      }
    }
  }

  // Same one-time construction as dummyDAO, for the coin table's DAO.
  @Override
  public CoinDAO coinDAO() {
    if (_coinDAO != null) {
      return _coinDAO;
    } else {
      synchronized(this) {
        if(_coinDAO == null) {
          _coinDAO = new CoinDAO_Impl(this);
        }
        return _coinDAO;
      }
    }
  }

  // Same one-time construction as dummyDAO, for the gem table's DAO.
  @Override
  public GemDAO gemDAO() {
    if (_gemDAO != null) {
      return _gemDAO;
    } else {
      synchronized(this) {
        if(_gemDAO == null) {
          _gemDAO = new GemDAO_Impl(this);
        }
        return _gemDAO;
      }
    }
  }
}
