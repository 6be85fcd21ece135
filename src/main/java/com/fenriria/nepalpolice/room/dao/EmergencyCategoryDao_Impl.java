/*
 * Stores and reads emergency categories in one SQLite table through Room, mapping each row to an
 * EmergencyCategory built from six columns. Reads come in three forms: findAll returns a list at
 * once, findOne picks one row by server id, and getAll returns LiveData that runs the same query
 * again whenever the table changes. Each write runs in its own transaction that commits only if
 * the statement completes, so a call that throws leaves the table as it was. The blocking methods
 * must run off the main thread unless the database allows main-thread queries, and not inside a
 * suspending transaction.
 */
package com.fenriria.nepalpolice.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenriria.nepalpolice.room.entity.emergency.EmergencyCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the EmergencyCategory table created by AppDatabase_Impl. sId is the server's id
 * of a category; id is the local key.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EmergencyCategoryDao_Impl implements EmergencyCategoryDao {
  // Shared by every method here for transactions, the query pool and the invalidation tracker
  // behind getAll.
  private final RoomDatabase __db;

  // Writes one row per entity; insert and insertAll both go through it.
  private final EntityInsertionAdapter<EmergencyCategory> __insertionAdapterOfEmergencyCategory;

  // Used only by delete, matching on the entity's local id.
  private final EntityDeletionOrUpdateAdapter<EmergencyCategory> __deletionAdapterOfEmergencyCategory;

  // Compiled once and reused: acquire hands the statement out and release must give it back so the
  // next call can take it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Matches sId, the server's id, not the local id column.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public EmergencyCategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmergencyCategory = new EntityInsertionAdapter<EmergencyCategory>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a key of 0 into NULL, so the database picks the key for new rows. A
        // nonzero key keeps its value, and OR REPLACE overwrites the row that has it.
        return "INSERT OR REPLACE INTO `EmergencyCategory` (`id`,`sId`,`icon`,`iconUrl`,`name`,`nameNp`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      // An entity with id 0 gets a fresh key from the database, but the object passed in keeps id
      // 0; only the value returned by insert carries the new key.
      @Override
      public void bind(SupportSQLiteStatement stmt, EmergencyCategory value) {
        // Positions follow the column order of the INSERT text above.
        stmt.bindLong(1, value.getId());
        // Each nullable field binds NULL when it is absent, so a null value is stored as SQL NULL
        // rather than left out; positions 3 to 6 follow the same pattern.
        if (value.getSId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSId());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIconUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getNameNp() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNameNp());
        }
      }
    };
    this.__deletionAdapterOfEmergencyCategory = new EntityDeletionOrUpdateAdapter<EmergencyCategory>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by their key alone.
        return "DELETE FROM `EmergencyCategory` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmergencyCategory value) {
        // Only the key is bound, so an entity whose other fields differ from the stored row still
        // deletes that row.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EmergencyCategory";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EmergencyCategory WHERE sId=?";
        return _query;
      }
    };
  }

  @Override
  public List<EmergencyCategory> findAll() {
    final String _sql = "SELECT * FROM EmergencyCategory";
    // Takes a query object from a shared pool sized for zero arguments; the finally block returns
    // it, so it must not be used after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Column positions are looked up by name below, so the column order of SELECT * does not
    // matter; a missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameNp = CursorUtil.getColumnIndexOrThrow(_cursor, "nameNp");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<EmergencyCategory> _result = new ArrayList<EmergencyCategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EmergencyCategory _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpSId;
        // isNull is checked first because getLong alone cannot report NULL, and sId is nullable.
        if (_cursor.isNull(_cursorIndexOfSId)) {
          _tmpSId = null;
        } else {
          _tmpSId = _cursor.getLong(_cursorIndexOfSId);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameNp;
        if (_cursor.isNull(_cursorIndexOfNameNp)) {
          _tmpNameNp = null;
        } else {
          _tmpNameNp = _cursor.getString(_cursorIndexOfNameNp);
        }
        _item = new EmergencyCategory(_tmpId,_tmpSId,_tmpIcon,_tmpIconUrl,_tmpName,_tmpNameNp);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // sId holds the server's id. The result is null when no row has it.
  @Override
  public EmergencyCategory findOne(final Long serverId) {
    // LIMIT 1 with no ORDER BY: if several rows share one sId, the query does not fix which of
    // them comes back.
    final String _sql = "SELECT * FROM EmergencyCategory WHERE sId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serverId binds NULL, and sId = NULL is never true in SQL, so the result is then null
    // as well.
    if (serverId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, serverId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameNp = CursorUtil.getColumnIndexOrThrow(_cursor, "nameNp");
      final EmergencyCategory _result;
      // moveToFirst is false on an empty result, which takes the null branch below.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpSId;
        if (_cursor.isNull(_cursorIndexOfSId)) {
          _tmpSId = null;
        } else {
          _tmpSId = _cursor.getLong(_cursorIndexOfSId);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameNp;
        if (_cursor.isNull(_cursorIndexOfNameNp)) {
          _tmpNameNp = null;
        } else {
          _tmpNameNp = _cursor.getString(_cursorIndexOfNameNp);
        }
        _result = new EmergencyCategory(_tmpId,_tmpSId,_tmpIcon,_tmpIconUrl,_tmpName,_tmpNameNp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<EmergencyCategory>> getAll() {
    final String _sql = "SELECT * FROM EmergencyCategory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is run again after every change to the table, so the statement is released
    // only when the callable is collected.
    return __db.getInvalidationTracker().createLiveData(new String[]{"EmergencyCategory"}, false, new Callable<List<EmergencyCategory>>() {
      @Override
      public List<EmergencyCategory> call() throws Exception {
        // Runs on Room's background executor while the LiveData is observed and after each change
        // to the table; the list it returns becomes the new value, empty when the table is.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameNp = CursorUtil.getColumnIndexOrThrow(_cursor, "nameNp");
          final List<EmergencyCategory> _result = new ArrayList<EmergencyCategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmergencyCategory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpSId;
            if (_cursor.isNull(_cursorIndexOfSId)) {
              _tmpSId = null;
            } else {
              _tmpSId = _cursor.getLong(_cursorIndexOfSId);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameNp;
            if (_cursor.isNull(_cursorIndexOfNameNp)) {
              _tmpNameNp = null;
            } else {
              _tmpNameNp = _cursor.getString(_cursorIndexOfNameNp);
            }
            _item = new EmergencyCategory(_tmpId,_tmpSId,_tmpIcon,_tmpIconUrl,_tmpName,_tmpNameNp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the pooled query stays with this callable for the next
          // run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertAll(final List<EmergencyCategory> emergencyCategoryList) {
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, endTransaction rolls back, so a failure on any row undoes
    // the rows already written. Example: with three categories, a throw on the second leaves none
    // of them stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmergencyCategory.insert(emergencyCategoryList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insert(final EmergencyCategory emergencyCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row id of the written row, or -1 if SQLite reports a failed insert; for an entity with
      // id 0 this is the key the database chose.
      final long _result = __insertionAdapterOfEmergencyCategory.insertAndReturnId(emergencyCategory);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EmergencyCategory emergencyCategory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes at most one row; an id that matches no row is not an error.
      __deletionAdapterOfEmergencyCategory.handle(emergencyCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it ends, in the finally block, so a throw
    // cannot leave the shared statement checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause every row goes; on an empty table this changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // A null id binds NULL, which matches no row, so nothing is deleted.
  @Override
  public void deleteById(final Long id) {
    __db.assertNotSuspendingTransaction();
    // Removes every row with this sId, whatever its local id.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Every field maps straight to a column type, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
