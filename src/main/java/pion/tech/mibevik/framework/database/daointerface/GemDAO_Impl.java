/*
 * Saves GemEntity rows to SQLite through Room and reads them back. The constructor builds insert,
 * delete-by-gemId and update-by-gemId adapters on the shared RoomDatabase. Each suspend-style
 * write hands one adapter call to CoroutinesRoom inside its own transaction. The list read and the
 * single read return LiveData that the invalidation tracker refreshes after writes to GemEntity.
 * Their statements live until the query callable is finalized.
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

import pion.tech.mibevik.framework.database.entities.GemEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GemDAO_Impl implements GemDAO {
  // Single database handle used by all three adapters, the write transactions and the live
  // queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GemEntity> __insertionAdapterOfGemEntity;

  private final EntityDeletionOrUpdateAdapter<GemEntity> __deletionAdapterOfGemEntity;

  private final EntityDeletionOrUpdateAdapter<GemEntity> __updateAdapterOfGemEntity;

  public GemDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGemEntity = new EntityInsertionAdapter<GemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A gemId of 0 passes through nullif(?, 0) and is inserted as NULL instead of key 0, while
        // other ids are stored as bound. OR ABORT makes a clash throw instead of being skipped.
        return "INSERT OR ABORT INTO `GemEntity` (`gemId`,`gemImage`,`gemName`,`gemDetail`,`dateSaved`,`timeSaved`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GemEntity entity) {
        statement.bindLong(1, entity.getGemId());
        statement.bindString(2, entity.getGemImage());
        statement.bindString(3, entity.getGemName());
        statement.bindString(4, entity.getGemDetail());
        statement.bindString(5, entity.getDateSaved());
        statement.bindString(6, entity.getTimeSaved());
      }
    };
    this.__deletionAdapterOfGemEntity = new EntityDeletionOrUpdateAdapter<GemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row is chosen only by gemId, so other field values in the passed entity have no
        // effect.
        return "DELETE FROM `GemEntity` WHERE `gemId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GemEntity entity) {
        statement.bindLong(1, entity.getGemId());
      }
    };
    this.__updateAdapterOfGemEntity = new EntityDeletionOrUpdateAdapter<GemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET and WHERE clauses both receive the entity's gemId. This locates the row and
        // keeps its key unchanged, so an entity cannot be moved to another id this way.
        return "UPDATE OR ABORT `GemEntity` SET `gemId` = ?,`gemImage` = ?,`gemName` = ?,`gemDetail` = ?,`dateSaved` = ?,`timeSaved` = ? WHERE `gemId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GemEntity entity) {
        statement.bindLong(1, entity.getGemId());
        statement.bindString(2, entity.getGemImage());
        statement.bindString(3, entity.getGemName());
        statement.bindString(4, entity.getGemDetail());
        statement.bindString(5, entity.getDateSaved());
        statement.bindString(6, entity.getTimeSaved());
        // Position 7 is the WHERE key; an unknown gemId updates zero rows silently.
        statement.bindLong(7, entity.getGemId());
      }
    };
  }

  // The caller suspends until the insert finishes and then receives the new row's id from
  // insertAndReturnId.
  @Override
  public Object insert(final GemEntity gemEntity, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfGemEntity.insertAndReturnId(gemEntity);
          // Marking success comes after the insert, so an exception skips it and the finally
          // block's endTransaction discards the change.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Returns Unit whether or not a row matched the gemId.
  @Override
  public Object delete(final GemEntity gemEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfGemEntity.handle(gemEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites every stored column of the matching row and commits only if the adapter returns
  // normally.
  @Override
  public Object update(final GemEntity gemEntity, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfGemEntity.handle(gemEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Live list of all gems ordered by gemId, largest first; with no rows it emits an empty list.
  @Override
  public LiveData<List<GemEntity>> getAllGem() {
    final String _sql = "SELECT * FROM GemEntity ORDER BY gemId DESC";
    // One statement serves every refresh of this LiveData, so it stays acquired until the callable
    // is finalized below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing GemEntity as the observed table makes each write to it, including those through this
    // class, trigger a new run of the callable.
    return __db.getInvalidationTracker().createLiveData(new String[] {"GemEntity"}, false, new Callable<List<GemEntity>>() {
      @Override
      @Nullable
      public List<GemEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name each time the callable runs, and a missing column throws;
          // these strings must match the entity's field names.
          final int _cursorIndexOfGemId = CursorUtil.getColumnIndexOrThrow(_cursor, "gemId");
          final int _cursorIndexOfGemImage = CursorUtil.getColumnIndexOrThrow(_cursor, "gemImage");
          final int _cursorIndexOfGemName = CursorUtil.getColumnIndexOrThrow(_cursor, "gemName");
          final int _cursorIndexOfGemDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "gemDetail");
          final int _cursorIndexOfDateSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "dateSaved");
          final int _cursorIndexOfTimeSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSaved");
          // The capacity comes from the cursor's count, so the list is sized before the loop fills
          // it.
          final List<GemEntity> _result = new ArrayList<GemEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GemEntity _item;
            final long _tmpGemId;
            _tmpGemId = _cursor.getLong(_cursorIndexOfGemId);
            final String _tmpGemImage;
            _tmpGemImage = _cursor.getString(_cursorIndexOfGemImage);
            final String _tmpGemName;
            _tmpGemName = _cursor.getString(_cursorIndexOfGemName);
            final String _tmpGemDetail;
            _tmpGemDetail = _cursor.getString(_cursorIndexOfGemDetail);
            final String _tmpDateSaved;
            _tmpDateSaved = _cursor.getString(_cursorIndexOfDateSaved);
            final String _tmpTimeSaved;
            _tmpTimeSaved = _cursor.getString(_cursorIndexOfTimeSaved);
            _item = new GemEntity(_tmpGemId,_tmpGemImage,_tmpGemName,_tmpGemDetail,_tmpDateSaved,_tmpTimeSaved);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes on every path, including when a read throws part-way through the
          // loop.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is returned to Room's pool only when this callable is finalized, not after
        // each query.
        _statement.release();
      }
    });
  }

  // Emits the gem with this gemId, or null while no such row exists.
  @Override
  public LiveData<GemEntity> getGemById(final long id) {
    final String _sql = "SELECT * FROM GemEntity WHERE gemId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound a single time, so each refresh looks up the same id; observing another gem requires a
    // new call.
    _statement.bindLong(_argIndex, id);
    return __db.getInvalidationTracker().createLiveData(new String[] {"GemEntity"}, false, new Callable<GemEntity>() {
      @Override
      @Nullable
      public GemEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGemId = CursorUtil.getColumnIndexOrThrow(_cursor, "gemId");
          final int _cursorIndexOfGemImage = CursorUtil.getColumnIndexOrThrow(_cursor, "gemImage");
          final int _cursorIndexOfGemName = CursorUtil.getColumnIndexOrThrow(_cursor, "gemName");
          final int _cursorIndexOfGemDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "gemDetail");
          final int _cursorIndexOfDateSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "dateSaved");
          final int _cursorIndexOfTimeSaved = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSaved");
          final GemEntity _result;
          // An empty cursor makes moveToFirst false and yields null; when rows exist, only the
          // first is turned into a GemEntity.
          if (_cursor.moveToFirst()) {
            final long _tmpGemId;
            _tmpGemId = _cursor.getLong(_cursorIndexOfGemId);
            final String _tmpGemImage;
            _tmpGemImage = _cursor.getString(_cursorIndexOfGemImage);
            final String _tmpGemName;
            _tmpGemName = _cursor.getString(_cursorIndexOfGemName);
            final String _tmpGemDetail;
            _tmpGemDetail = _cursor.getString(_cursorIndexOfGemDetail);
            final String _tmpDateSaved;
            _tmpDateSaved = _cursor.getString(_cursorIndexOfDateSaved);
            final String _tmpTimeSaved;
            _tmpTimeSaved = _cursor.getString(_cursorIndexOfTimeSaved);
            _result = new GemEntity(_tmpGemId,_tmpGemImage,_tmpGemName,_tmpGemDetail,_tmpDateSaved,_tmpTimeSaved);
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

  // Returns an empty list because the long and String columns need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
