/*
 * Maps TrackedLocation objects to rows of the TrackedLocation table and back, through Room and
 * SQLite. The constructor prepares two reusable statements, an insert-or-replace and a delete-all.
 * The write methods borrow these statements and wrap each use in its own transaction. getAll
 * instead builds a fresh query on each call and copies every row into a new list. Every method
 * shown here runs synchronously on the calling thread against the one RoomDatabase given at
 * construction.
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

import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the TrackedLocation table created by AppDatabase_Impl: the locations saved from
 * the GPS tracker.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TrackedLocationDao_Impl implements TrackedLocationDao {
  // The database that every method here opens transactions and queries on; both prepared
  // statements are bound to it.
  private final RoomDatabase __db;

  // Insert statement shared across calls, used by both insert and insertAll.
  private final EntityInsertionAdapter<TrackedLocation> __insertionAdapterOfTrackedLocation;

  // Shared DELETE statement; deleteAll must hand it back with release after each use, or it stays
  // locked.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Creating these objects runs no SQL; each statement is compiled when it is first acquired.
  public TrackedLocationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTrackedLocation = new EntityInsertionAdapter<TrackedLocation>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a key of 0 into NULL, so the database picks the key for new rows. A
        // nonzero key keeps its value, and OR REPLACE overwrites the row that has it.
        return "INSERT OR REPLACE INTO `TrackedLocation` (`id`,`title`,`remarks`,`timestamp`,`latitude`,`longitude`,`altitude`,`bearing`,`speed`,`accuracy`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackedLocation value) {
        // Positions follow the column order of the INSERT text above.
        stmt.bindLong(1, value.getId());
        // An absent field is bound as SQL NULL rather than skipped; positions 3 to 10 repeat this
        // pattern for the other nullable fields.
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
        if (value.getTimestamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTimestamp());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLongitude());
        }
        if (value.getAltitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getAltitude());
        }
        if (value.getBearing() == null) {
          stmt.bindNull(8);
        } else {
          // Bearing, speed and accuracy are Floats widened to double here; getAll reads them back
          // with getFloat.
          stmt.bindDouble(8, value.getBearing());
        }
        if (value.getSpeed() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getSpeed());
        }
        if (value.getAccuracy() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getAccuracy());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TrackedLocation";
        return _query;
      }
    };
  }

  @Override
  public List<TrackedLocation> getAll() {
    // There is no ORDER BY, so callers get the rows in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM TrackedLocation";
    // The query object comes from a shared pool with zero arguments and is returned to it in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking call is not made inside a suspending transaction; it throws
    // if it is.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, and a missing column throws
      // instead of reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "bearing");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
      // The list is sized from the row count up front; an empty table yields an empty list, not
      // null.
      final List<TrackedLocation> _result = new ArrayList<TrackedLocation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackedLocation _item;
        final int _tmpId;
        // The id is read without a null check because the entity holds it as a primitive int.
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
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final Double _tmpAltitude;
        if (_cursor.isNull(_cursorIndexOfAltitude)) {
          _tmpAltitude = null;
        } else {
          _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
        }
        final Float _tmpBearing;
        if (_cursor.isNull(_cursorIndexOfBearing)) {
          _tmpBearing = null;
        } else {
          _tmpBearing = _cursor.getFloat(_cursorIndexOfBearing);
        }
        final Float _tmpSpeed;
        if (_cursor.isNull(_cursorIndexOfSpeed)) {
          _tmpSpeed = null;
        } else {
          _tmpSpeed = _cursor.getFloat(_cursorIndexOfSpeed);
        }
        final Float _tmpAccuracy;
        if (_cursor.isNull(_cursorIndexOfAccuracy)) {
          _tmpAccuracy = null;
        } else {
          _tmpAccuracy = _cursor.getFloat(_cursorIndexOfAccuracy);
        }
        _item = new TrackedLocation(_tmpId,_tmpTitle,_tmpRemarks,_tmpTimestamp,_tmpLatitude,_tmpLongitude,_tmpAltitude,_tmpBearing,_tmpSpeed,_tmpAccuracy);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs even if mapping a row throws, so neither the cursor nor the pooled query leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed here and returned in the finally block only after the transaction
    // has ended.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // If this throws, setTransactionSuccessful is skipped, and endTransaction then rolls the
      // delete back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long insert(final TrackedLocation cacheEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the written row, which is how a caller learns the key the
      // database chose when the entity's id was 0.
      final long _result = __insertionAdapterOfTrackedLocation.insertAndReturnId(cacheEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<TrackedLocation> cacheEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes through one transaction, so if any row fails, none of the list is
      // kept; an empty list commits nothing.
      __insertionAdapterOfTrackedLocation.insert(cacheEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the interface's own clearAndInsertAll: the delete and the insert commit separately.
  @Override
  public void clearAndInsertAll(final List<TrackedLocation> cacheEntities) {
    TrackedLocationDao.DefaultImpls.clearAndInsertAll(TrackedLocationDao_Impl.this, cacheEntities);
  }

  // Every field maps straight to a column type, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
