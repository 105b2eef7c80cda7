/*
 * Saves CoinEntity rows to SQLite through Room and reads them back. The constructor builds three
 * statement adapters on the shared RoomDatabase: insert, delete by coinId and update by coinId.
 * The insert, delete and update methods are suspend-style: each runs one adapter inside its own
 * transaction through CoroutinesRoom. The two reads return LiveData that the invalidation tracker
 * re-queries after writes to the CoinEntity table, and each read maps cursor rows to CoinEntity by
 * column name. Each read statement is acquired once and released only when its callable is
 * finalized.
 */
package pion.tech.mibevik.framework.database.daointerface;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import pion.tech.mibevik.framework.database.entities.CoinEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CoinDAO_Impl implements CoinDAO {
  // Shared database handle: every adapter, transaction and query in this class goes through it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CoinEntity> __insertionAdapterOfCoinEntity;

  private final EntityDeletionOrUpdateAdapter<CoinEntity> __deletionAdapterOfCoinEntity;

  private final EntityDeletionOrUpdateAdapter<CoinEntity> __updateAdapterOfCoinEntity;

  public CoinDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoinEntity = new EntityInsertionAdapter<CoinEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns a coinId of 0 into NULL, so an entity whose id is 0 is not inserted
        // as key 0, while any nonzero id is written as given. OR ABORT makes a constraint clash
        // fail the statement with an exception.
        return "INSERT OR ABORT INTO `CoinEntity` (`coinId`,`coinImage`,`coinName`,`coinDetail`,`dateSaved`,`timeSaved`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CoinEntity entity) {
        // Bind positions follow the column list in the INSERT above: 1 is coinId, and 2 to 6 are
        // image, name, detail, date and time.
        statement.bindLong(1, entity.getCoinId());
        statement.bindString(2, entity.getCoinImage());
        statement.bindString(3, entity.getCoinName());
        statement.bindString(4, entity.getCoinDetail());
        statement.bindString(5, entity.getDateSaved());
        statement.bindString(6, entity.getTimeSaved());
      }
    };
    this.__deletionAdapterOfCoinEntity = new EntityDeletionOrUpdateAdapter<CoinEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only coinId picks the row to delete, so the entity's other fields do not matter; an id
        // that matches no row deletes nothing.
        return "DELETE FROM `CoinEntity` WHERE `coinId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CoinEntity entity) {
        statement.bindLong(1, entity.getCoinId());
      }
    };
    this.__updateAdapterOfCoinEntity = new EntityDeletionOrUpdateAdapter<CoinEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The key appears twice, once in SET and once in WHERE, and both get the entity's own
        // coinId. The row is therefore found by id and its key is rewritten unchanged, so this
        // statement cannot move a row to a new id.
        return "UPDATE OR ABORT `CoinEntity` SET `coinId` = ?,`coinImage` = ?,`coinName` = ?,`coinDetail` = ?,`dateSaved` = ?,`timeSaved` = ? WHERE `coinId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CoinEntity entity) {
        statement.bindLong(1, entity.getCoinId());
        statement.bindString(2, entity.getCoinImage());
        statement.bindString(3, entity.getCoinName());
        statement.bindString(4, entity.getCoinDetail());
        statement.bindString(5, entity.getDateSaved());
        statement.bindString(6, entity.getTimeSaved());
        // Parameter 7 fills the WHERE clause; if no row has this coinId, the update changes
        // nothing and raises no error.
        statement.bindLong(7, entity.getCoinId());
      }
    };
  }

  // Suspends the caller while CoroutinesRoom runs the callable, then resumes it with the row id
  // that insertAndReturnId reports for the new row.
  @Override
  public Object insert(final CoinEntity coinEntity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfCoinEntity.insertAndReturnId(coinEntity);
          // Reached only if the insert did not throw. On an OR ABORT conflict this step is
          // skipped, and endTransaction in the finally block rolls the transaction back before the
          // exception reaches the caller.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Completes with Unit no matter how many rows matched, so a caller cannot tell from the result
  // whether anything was deleted.
  @Override
  public Object delete(final CoinEntity coinEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfCoinEntity.handle(coinEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Overwrites every stored column of the row with this coinId. It uses the same
  // commit-or-roll-back pattern as insert.
  @Override
  public Object update(final CoinEntity coinEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCoinEntity.handle(coinEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Live list of every coin, highest coinId first; an empty table gives an empty list, not null.
  @Override
  public LiveData<List<CoinEntity>> getAllCoin() {
    final String _sql = "SELECT * FROM CoinEntity ORDER BY coinId DESC";
    // Acquired once here and reused by every re-run of the callable below, so it must stay
    // unreleased until that callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watching CoinEntity makes the tracker re-run the callable after writes to that table,
    // including those made by insert, update and delete above. The false argument means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"CoinEntity"}, false, new Callable<List<CoinEntity>>() {
      @Override
      @Nullable
      public List<CoinEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run. getColumnIndexOrThrow throws if a
          // column is missing, so renaming an entity field requires the same change to these
          // strings.
          final int _cursorIndexOfCoinId = CursorUtil.getColumnIndexOrThrow(_cursor, "coinId");
          final int _cursorIndexOfCoinImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coinImage");
          final int _cursorIndexOfCoinName = CursorUtil.getColumnIndexOrThrow(_cursor, "coinName");
          final int _cursorIndexOfCoinDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "coinDetail");
          final int _cursorIndexOfDateSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "dateSaved");
          final int _cursorIndexOfTimeSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSaved");
          // Presized from the cursor's row count, so filling the list never makes it grow.
          final List<CoinEntity> _result = new ArrayList<CoinEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CoinEntity _item;
            final long _tmpCoinId;
            _tmpCoinId = _cursor.getLong(_cursorIndexOfCoinId);
            final String _tmpCoinImage;
            _tmpCoinImage = _cursor.getString(_cursorIndexOfCoinImage);
            final String _tmpCoinName;
            _tmpCoinName = _cursor.getString(_cursorIndexOfCoinName);
            final String _tmpCoinDetail;
            _tmpCoinDetail = _cursor.getString(_cursorIndexOfCoinDetail);
            final String _tmpDateSaved;
            _tmpDateSaved = _cursor.getString(_cursorIndexOfDateSaved);
            final String _tmpTimeSaved;
            _tmpTimeSaved = _cursor.getString(_cursorIndexOfTimeSaved);
            _item = new CoinEntity(_tmpCoinId,_tmpCoinImage,_tmpCoinName,_tmpCoinDetail,_tmpDateSaved,_tmpTimeSaved);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or row read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the shared statement to Room's pool only when the callable is garbage collected,
        // which pairs with the single acquire above.
        _statement.release();
      }
    });
  }

  // Live single coin for the given id, or null while no row has that coinId.
  @Override
  public LiveData<CoinEntity> getCoinById(final long id) {
    final String _sql = "SELECT * FROM CoinEntity WHERE coinId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once, when the LiveData is built, and every re-query reuses it; watching a
    // different id needs a new call.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"CoinEntity"}, false, new Callable<CoinEntity>() {
      @Override
      @Nullable
      public CoinEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCoinId = CursorUtil.getColumnIndexOrThrow(_cursor, "coinId");
          final int _cursorIndexOfCoinImage = CursorUtil.getColumnIndexOrThrow(_cursor, "coinImage");
          final int _cursorIndexOfCoinName = CursorUtil.getColumnIndexOrThrow(_cursor, "coinName");
          final int _cursorIndexOfCoinDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "coinDetail");
          final int _cursorIndexOfDateSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "dateSaved");
          final int _cursorIndexOfTimeSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSaved");
          final CoinEntity _result;
          // Only the first row is read. On an empty result moveToFirst returns false, and the else
          // branch emits null.
          if (_cursor.moveToFirst()) {
            final long _tmpCoinId;
            _tmpCoinId = _cursor.getLong(_cursorIndexOfCoinId);
            final String _tmpCoinImage;
            _tmpCoinImage = _cursor.getString(_cursorIndexOfCoinImage);
            final String _tmpCoinName;
            _tmpCoinName = _cursor.getString(_cursorIndexOfCoinName);
            final String _tmpCoinDetail;
            _tmpCoinDetail = _cursor.getString(_cursorIndexOfCoinDetail);
            final String _tmpDateSaved;
            _tmpDateSaved = _cursor.getString(_cursorIndexOfDateSaved);
            final String _tmpTimeSaved;
            _tmpTimeSaved = _cursor.getString(_cursorIndexOfTimeSaved);
            _result = new CoinEntity(_tmpCoinId,_tmpCoinImage,_tmpCoinName,_tmpCoinDetail,_tmpDateSaved,_tmpTimeSaved);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed, because every column maps directly to a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
