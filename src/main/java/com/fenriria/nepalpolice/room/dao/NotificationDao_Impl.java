/*
 * Keeps received notifications in one SQLite table through Room and maps each row to a
 * NotificationCollection. On write, TypeConvertersCollection turns the AppNotification into text
 * and DateConverter turns the date into a number; each read passes the column values back through
 * the same converters and fills a new object by setters. getAll, findOneByClickAction and
 * findOneOrderByDate return LiveData that Room runs again after any change to the table, while
 * findOne answers at once. The single-row lookups share one query shape, newest date first with
 * LIMIT 1. Each write is its own transaction, and the blocking calls must run off the main thread
 * unless the database allows otherwise.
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

import com.fenriria.nepalpolice.firebase.police.AppNotification;
import com.fenriria.nepalpolice.room.converter.DateConverter;
import com.fenriria.nepalpolice.room.converter.TypeConvertersCollection;
import com.fenriria.vaw.database.room.entity.NotificationCollection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the NotificationCollection table created by AppDatabase_Impl. The notification is
 * stored as JSON text, date as milliseconds since the epoch and seen as 0 or 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationDao_Impl implements NotificationDao {
  // Shared by every method for transactions, the query pool and the invalidation tracker behind
  // the LiveData reads.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE; insert and insertAll both go through it.
  private final EntityInsertionAdapter<NotificationCollection> __insertionAdapterOfNotificationCollection;

  // Used only by delete, matching on the entity's local id.
  private final EntityDeletionOrUpdateAdapter<NotificationCollection> __deletionAdapterOfNotificationCollection;

  // Matches the local id column, unlike the click-action statement below.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Removes every row whose clickAction equals the argument, whatever its date or seen state.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByClickAction;

  // Turns the notification into JSON text and back.
  private final TypeConvertersCollection __typeConvertersCollection = new TypeConvertersCollection();

  // Turns the date into milliseconds and back.
  private final DateConverter __dateConverter = new DateConverter();

  public NotificationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationCollection = new EntityInsertionAdapter<NotificationCollection>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a key of 0 into NULL, so the database picks the key for new rows. A
        // nonzero key keeps its value, and OR REPLACE overwrites the row that has it.
        return "INSERT OR REPLACE INTO `NotificationCollection` (`id`,`notification`,`date`,`clickAction`,`seen`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationCollection value) {
        // Positions follow the column order of the INSERT text above.
        stmt.bindLong(1, value.getId());
        // A null notification binds NULL without calling the converter; otherwise the converter's
        // text is bound, and a null text from it also becomes NULL.
        final String _tmp;
        if (value.getNotification() == null) {
          _tmp = null;
        } else {
          _tmp = __typeConvertersCollection.toEventString(value.getNotification());
        }
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // The date always goes through the converter, even when it is null; a null timestamp from
        // it is stored as NULL.
        final Long _tmp_1 = __dateConverter.dateToTimestamp(value.getDate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp_1);
        }
        if (value.getClickAction() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClickAction());
        }
        // All three states survive the write: true as 1, false as 0 and null as NULL.
        final Integer _tmp_2 = value.getSeen() == null ? null : (value.getSeen() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfNotificationCollection = new EntityDeletionOrUpdateAdapter<NotificationCollection>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by their key alone.
        return "DELETE FROM `NotificationCollection` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationCollection value) {
        // Only the key is bound; the other fields play no part in the match.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NotificationCollection WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NotificationCollection";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByClickAction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM NotificationCollection WHERE clickAction = ?";
        return _query;
      }
    };
  }

  @Override
  public Long insert(final NotificationCollection notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The new row id, or -1 if SQLite reports the insert failed; a row written with id 0 gets
      // the database's key here, while the object passed in keeps 0.
      final Long _result = __insertionAdapterOfNotificationCollection.insertAndReturnId(notification);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<NotificationCollection> notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows commit together: if any one throws, endTransaction without
      // setTransactionSuccessful rolls back the rows already written. An empty list commits
      // nothing.
      __insertionAdapterOfNotificationCollection.insert(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NotificationCollection notification) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes at most one row; an entity that matches no row is not an error.
      __deletionAdapterOfNotificationCollection.handle(notification);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final Long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which id = ? never matches, so nothing is deleted.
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

  @Override
  public LiveData<List<NotificationCollection>> getAll() {
    final String _sql = "SELECT * FROM NotificationCollection";
    // Taken from a shared pool sized for zero arguments and kept by the callable for every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is run again after every change to the table, so the statement is released
    // only when the callable is collected.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NotificationCollection"}, false, new Callable<List<NotificationCollection>>() {
      @Override
      public List<NotificationCollection> call() throws Exception {
        // Runs on Room's background executor while the LiveData is observed; each change to the
        // table brings a fresh list, empty when the table is.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfClickAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clickAction");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final List<NotificationCollection> _result = new ArrayList<NotificationCollection>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NotificationCollection _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final AppNotification _tmpNotification;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNotification)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNotification);
            }
            // The converter is called even for NULL text, so what a NULL column becomes is decided
            // by TypeConvertersCollection.toEvent.
            _tmpNotification = __typeConvertersCollection.toEvent(_tmp);
            final Date _tmpDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            // The same holds for the date: a NULL column reaches fromTimestamp as null.
            _tmpDate = __dateConverter.fromTimestamp(_tmp_1);
            final String _tmpClickAction;
            if (_cursor.isNull(_cursorIndexOfClickAction)) {
              _tmpClickAction = null;
            } else {
              _tmpClickAction = _cursor.getString(_cursorIndexOfClickAction);
            }
            final Boolean _tmpSeen;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSeen)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfSeen);
            }
            // Any nonzero value reads as true, so a stored 2 also gives true; 0 gives false and
            // NULL stays null.
            _tmpSeen = _tmp_2 == null ? null : _tmp_2 != 0;
            // Built with the no-argument constructor and filled by setters in the order of the
            // columns.
            _item = new NotificationCollection();
            _item.setId(_tmpId);
            _item.setNotification(_tmpNotification);
            _item.setDate(_tmpDate);
            _item.setClickAction(_tmpClickAction);
            _item.setSeen(_tmpSeen);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed; the pooled query stays with this callable for the next run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The latest row, by date, that carries this click action; null when there is none.
  @Override
  public NotificationCollection findOne(final String clickAction) {
    // In SQLite NULL sorts below every value, so with DESC a row without a date comes back only
    // when no row with this action has one. Rows tied on date leave the choice to SQLite.
    final String _sql = "SELECT * FROM NotificationCollection WHERE clickAction = ? ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null clickAction binds NULL, and clickAction = NULL is never true, so the result is then
    // null.
    if (clickAction == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clickAction);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfClickAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clickAction");
      final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
      final NotificationCollection _result;
      // An empty result takes the null branch below.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final AppNotification _tmpNotification;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfNotification)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfNotification);
        }
        _tmpNotification = __typeConvertersCollection.toEvent(_tmp);
        final Date _tmpDate;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
        }
        _tmpDate = __dateConverter.fromTimestamp(_tmp_1);
        final String _tmpClickAction;
        if (_cursor.isNull(_cursorIndexOfClickAction)) {
          _tmpClickAction = null;
        } else {
          _tmpClickAction = _cursor.getString(_cursorIndexOfClickAction);
        }
        final Boolean _tmpSeen;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfSeen)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfSeen);
        }
        _tmpSeen = _tmp_2 == null ? null : _tmp_2 != 0;
        _result = new NotificationCollection();
        _result.setId(_tmpId);
        _result.setNotification(_tmpNotification);
        _result.setDate(_tmpDate);
        _result.setClickAction(_tmpClickAction);
        _result.setSeen(_tmpSeen);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The pooled query goes back to the pool whether the read returned or threw.
      _cursor.close();
      _statement.release();
    }
  }

  // The latest row, by date, that carries this click action; null when there is none.
  @Override
  public LiveData<NotificationCollection> findOneByClickAction(final String clickAction) {
    final String _sql = "SELECT * FROM NotificationCollection WHERE clickAction = ? ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Bound once here; every rerun of the callable below reuses this same value.
    int _argIndex = 1;
    if (clickAction == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clickAction);
    }
    // The query is run again after every change to the table, so the statement is released
    // only when the callable is collected.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NotificationCollection"}, false, new Callable<NotificationCollection>() {
      @Override
      public NotificationCollection call() throws Exception {
        // Reruns after any change to NotificationCollection, even one to a row with another click
        // action, so observers can receive an equal value again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfClickAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clickAction");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final NotificationCollection _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final AppNotification _tmpNotification;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNotification)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNotification);
            }
            _tmpNotification = __typeConvertersCollection.toEvent(_tmp);
            final Date _tmpDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = __dateConverter.fromTimestamp(_tmp_1);
            final String _tmpClickAction;
            if (_cursor.isNull(_cursorIndexOfClickAction)) {
              _tmpClickAction = null;
            } else {
              _tmpClickAction = _cursor.getString(_cursorIndexOfClickAction);
            }
            final Boolean _tmpSeen;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSeen)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfSeen);
            }
            _tmpSeen = _tmp_2 == null ? null : _tmp_2 != 0;
            _result = new NotificationCollection();
            _result.setId(_tmpId);
            _result.setNotification(_tmpNotification);
            _result.setDate(_tmpDate);
            _result.setClickAction(_tmpClickAction);
            _result.setSeen(_tmpSeen);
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

  // The latest row by date; null while the table is empty.
  @Override
  public LiveData<NotificationCollection> findOneOrderByDate() {
    // Same NULL ordering as findOne: any row with a date is chosen before a row without one.
    final String _sql = "SELECT * FROM NotificationCollection ORDER BY date DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is run again after every change to the table, so the statement is released
    // only when the callable is collected.
    return __db.getInvalidationTracker().createLiveData(new String[]{"NotificationCollection"}, false, new Callable<NotificationCollection>() {
      @Override
      public NotificationCollection call() throws Exception {
        // Emits null while the table is empty, and a fresh result after every change to the table,
        // whether or not the latest row changed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfClickAction = CursorUtil.getColumnIndexOrThrow(_cursor, "clickAction");
          final int _cursorIndexOfSeen = CursorUtil.getColumnIndexOrThrow(_cursor, "seen");
          final NotificationCollection _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final AppNotification _tmpNotification;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfNotification)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfNotification);
            }
            _tmpNotification = __typeConvertersCollection.toEvent(_tmp);
            final Date _tmpDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfDate);
            }
            _tmpDate = __dateConverter.fromTimestamp(_tmp_1);
            final String _tmpClickAction;
            if (_cursor.isNull(_cursorIndexOfClickAction)) {
              _tmpClickAction = null;
            } else {
              _tmpClickAction = _cursor.getString(_cursorIndexOfClickAction);
            }
            final Boolean _tmpSeen;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfSeen)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfSeen);
            }
            _tmpSeen = _tmp_2 == null ? null : _tmp_2 != 0;
            _result = new NotificationCollection();
            _result.setId(_tmpId);
            _result.setNotification(_tmpNotification);
            _result.setDate(_tmpDate);
            _result.setClickAction(_tmpClickAction);
            _result.setSeen(_tmpSeen);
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

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally block, so a
    // throw cannot keep the shared statement checked out.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // With no WHERE clause every row is removed; an empty table is left as it is.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByClickAction(final String clickAction) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClickAction.acquire();
    int _argIndex = 1;
    // A null clickAction binds NULL, which clickAction = ? never matches, so nothing is removed.
    if (clickAction == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clickAction);
    }
    __db.beginTransaction();
    try {
      // Removes every matching row in one statement, old or new, seen or not.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByClickAction.release(_stmt);
    }
  }

  // The converters used here are plain classes created by this DAO, so none has to be
  // provided to the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
