/*
 * Stores, lists and clears tracked routes through a RoomDatabase. Writes go through an insertion
 * adapter that binds a route's five columns and turns its point list into text with
 * LocationTypeConverter. getAll maps each row back with the same converter, so the two directions
 * must stay in step. Each public method first asserts that it is not inside a suspending
 * transaction, then runs blocking. Each write runs in its own transaction, which commits only if
 * setTransactionSuccessful is reached. The delete statement is shared and must be released after
 * every use.
 */
package com.fenriria.nepalpolice.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenriria.nepalpolice.room.entity.gps_tracker.LocationTypeConverter;
import com.fenriria.nepalpolice.room.entity.gps_tracker.RouteDetails;
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedRoute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the TrackedRoute table created by AppDatabase_Impl: the routes saved from the GPS
 * tracker. A route's points are stored as JSON text in routeDetails.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackedRouteDao_Impl implements TrackedRouteDao {
  // Every query, statement and transaction below goes through this one database.
  private final RoomDatabase __db;

  // Both insert and insertAll use this adapter, so both replace an existing row with the same
  // nonzero id instead of failing.
  private final EntityInsertionAdapter<TrackedRoute> __insertionAdapterOfTrackedRoute;

  // A reusable DELETE statement: each acquire must be matched by a release so the next call can
  // take it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Turns the route's points into JSON text and back.
  private final LocationTypeConverter __locationTypeConverter = new LocationTypeConverter();

  public TrackedRouteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackedRoute = new EntityInsertionAdapter<TrackedRoute>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a key of 0 into NULL, so the database picks the key for new rows. A
        // nonzero key keeps its value, and OR REPLACE overwrites the row that has it.
        return "INSERT OR REPLACE INTO `TrackedRoute` (`id`,`title`,`remarks`,`timestamp`,`routeDetails`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackedRoute value) {
        // Positions follow the column order of the INSERT text above.
        stmt.bindLong(1, value.getId());
        // A null string cannot go through bindString, so each nullable text column is bound as SQL
        // NULL instead.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRemarks());
        }
        // timestamp is a boxed Long, so a missing time stays NULL rather than failing on unboxing.
        if (value.getTimestamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTimestamp());
        }
        final String _tmp;
        // A null list skips the converter. A non-null list whose conversion yields null also ends
        // up as NULL through the check below.
        if (value.getRouteDetails() == null) {
          _tmp = null;
        } else {
          _tmp = __locationTypeConverter.fromRouteDetailsList(value.getRouteDetails());
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TrackedRoute";
        return _query;
      }
    };
  }

  @Override
  public List<TrackedRoute> getAll() {
    final String _sql = "SELECT * FROM TrackedRoute";
    // Zero arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name before the loop. A missing column throws here instead
      // of values being read from the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRouteDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "routeDetails");
      // An empty table gives an empty list, never null.
      final List<TrackedRoute> _result = new ArrayList<TrackedRoute>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackedRoute _item;
        final int _tmpId;
        // Unlike the other columns, id is read without a null check.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        final Long _tmpTimestamp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmpTimestamp = null;
        } else {
          _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        final List<RouteDetails> _tmpRouteDetails;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRouteDetails)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRouteDetails);
        }
        // The converter is called even when the column is NULL, so what a route without points
        // becomes is decided by toRouteDetailsList.
        _tmpRouteDetails = __locationTypeConverter.toRouteDetailsList(_tmp);
        _item = new TrackedRoute(_tmpId,_tmpTitle,_tmpRemarks,_tmpTimestamp,_tmpRouteDetails);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // Without this, endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, so no other caller gets the statement while
      // it is in use.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long insert(final TrackedRoute cacheEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id. For example, a route with id 0 gets the key the database chose, and a
      // route with id 5 replaces row 5 and returns 5.
      final long _result = __insertionAdapterOfTrackedRoute.insertAndReturnId(cacheEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<TrackedRoute> cacheEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so if any row throws, none of the rows are saved.
      __insertionAdapterOfTrackedRoute.insert(cacheEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's own clearAndInsertAll: the delete and the insert commit separately.
  @Override
  public void clearAndInsertAll(final List<TrackedRoute> cacheEntities) {
    TrackedRouteDao.DefaultImpls.clearAndInsertAll(TrackedRouteDao_Impl.this, cacheEntities);
  }

  // The converters used here are plain classes created by this DAO, so none has to be
  // provided to the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
