/*
 * Stores and reads DummyEntity rows through Room with blocking calls on the caller's thread. The
 * constructor prepares insert, delete and update adapters that use ID as the key. Each write
 * method wraps its adapter in a transaction that commits only if the adapter returns without
 * throwing. getAllDummies runs a single query and returns a plain list, so it must be called again
 * to see later changes.
 */
package pion.tech.mibevik.framework.database.daointerface;

import android.database.Cursor;

import androidx.annotation.NonNull;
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

import pion.tech.mibevik.framework.database.entities.DummyEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DummyDAO_Impl implements DummyDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DummyEntity> __insertionAdapterOfDummyEntity;

  private final EntityDeletionOrUpdateAdapter<DummyEntity> __deletionAdapterOfDummyEntity;

  private final EntityDeletionOrUpdateAdapter<DummyEntity> __updateAdapterOfDummyEntity;

  public DummyDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDummyEntity = new EntityInsertionAdapter<DummyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // ID is bound directly, with no nullif, so an ID of 0 is written as given. OR ABORT turns
        // any constraint clash into an exception.
        return "INSERT OR ABORT INTO `DummyEntity` (`ID`,`VALUE`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DummyEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getValue());
      }
    };
    this.__deletionAdapterOfDummyEntity = new EntityDeletionOrUpdateAdapter<DummyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `DummyEntity` WHERE `ID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DummyEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfDummyEntity = new EntityDeletionOrUpdateAdapter<DummyEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // ID is bound in both SET and WHERE, so each row is matched and rewritten under its own
        // unchanged ID.
        return "UPDATE OR ABORT `DummyEntity` SET `ID` = ?,`VALUE` = ? WHERE `ID` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final DummyEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getValue());
        statement.bindLong(3, entity.getId());
      }
    };
  }

  @Override
  public void insert(final DummyEntity... item) {
    // Throws if called from inside a suspending Room transaction, because this method blocks the
    // current thread and opens its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity passed goes into one transaction: if any insert throws, none is kept. An
      // empty array commits an empty transaction.
      __insertionAdapterOfDummyEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DummyEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by ID only; if no row has that ID, nothing is deleted and no error is raised.
      __deletionAdapterOfDummyEntity.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DummyEntity... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each entity is updated by its own ID within this single transaction, so the batch applies
      // all or nothing.
      __updateAdapterOfDummyEntity.handleMultiple(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DummyEntity> getAllDummies() {
    final String _sql = "SELECT * FROM DummyEntity ORDER BY ID DESC";
    // Used for a single run, so it is released in the finally block below rather than being kept
    // for re-queries.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "VALUE");
      // Presized to the row count; an empty table returns an empty list.
      final List<DummyEntity> _result = new ArrayList<DummyEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final DummyEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item = new DummyEntity(_tmpId,_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor is closed, which returns the statement to Room's pool even when
      // reading a row throws.
      _statement.release();
    }
  }

  // No type converters are needed, because the two columns are a long and a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
