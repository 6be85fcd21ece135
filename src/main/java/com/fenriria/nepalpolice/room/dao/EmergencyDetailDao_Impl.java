/*
 * Stores and reads EmergencyDetail rows in a Room database. Writes go through an insertion
 * adapter, a deletion adapter and two shared DELETE statements, and each write runs in its own
 * transaction on the shared RoomDatabase. Reads map every cursor row, column by column, into a new
 * EmergencyDetail. The two LiveData reads hand a query callable to the invalidation tracker, so
 * the query re-runs whenever the EmergencyDetail table is marked changed. The other two reads run
 * once on the calling thread and release their query object themselves.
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

import com.fenriria.nepalpolice.room.entity.emergency.EmergencyDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class EmergencyDetailDao_Impl implements EmergencyDetailDao {
  /**
   * Database that every statement, transaction and query in this class runs against; the adapters
   * and shared statements below are all built from it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled INSERT OR REPLACE statement so that repeated inserts reuse it instead of
   * preparing the SQL each time.
   */
  private final EntityInsertionAdapter<EmergencyDetail> __insertionAdapterOfEmergencyDetail;

  /**
   * Deletes an entity by matching only its id column; any other fields of the passed object play
   * no part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<EmergencyDetail> __deletionAdapterOfEmergencyDetail;

  /**
   * Reusable statement that must be acquired before binding and released afterwards; deleteAllById
   * does both around its single use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EmergencyDetailDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmergencyDetail = new EntityInsertionAdapter<EmergencyDetail>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh rowid: an entity
        // built with id 0 becomes a new row. A nonzero id such as 7 instead replaces any row with
        // a conflicting key rather than failing.
        return "INSERT OR REPLACE INTO `EmergencyDetail` (`id`,`sId`,`emergencyCategoryId`,`name`,`nameNp`,`number1`,`number2`,`number3`,`number4`,`number5`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmergencyDetail value) {
        // The id is a primitive long and needs no null branch; the 0 case is handled by nullif in
        // the SQL above.
        stmt.bindLong(1, value.getId());
        // Each nullable field binds NULL explicitly. Parameter indexes 2 to 12 follow the column
        // list of the INSERT, so reordering one side without the other would write values into the
        // wrong columns.
        if (value.getSId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSId());
        }
        if (value.getEmergencyCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEmergencyCategoryId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getNameNp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNameNp());
        }
        if (value.getNumber1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNumber1());
        }
        if (value.getNumber2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNumber2());
        }
        if (value.getNumber3() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getNumber3());
        }
        if (value.getNumber4() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNumber4());
        }
        if (value.getNumber5() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNumber5());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLongitude());
        }
      }
    };
    this.__deletionAdapterOfEmergencyDetail = new EntityDeletionOrUpdateAdapter<EmergencyDetail>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `EmergencyDetail` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EmergencyDetail value) {
        // Only the id is bound, so an entity whose id has no matching row deletes nothing and
        // raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null category id binds NULL, and "emergencyCategoryId = NULL" is never true in SQL, so
        // that call deletes no rows.
        final String _query = "DELETE FROM EmergencyDetail WHERE emergencyCategoryId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EmergencyDetail";
        return _query;
      }
    };
  }

  @Override
  public long insert(EmergencyDetail emergencyDetail) {
    // Room check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the rowid of the written row, including the id SQLite generated
      // when the entity's id was 0. If it throws, setTransactionSuccessful is skipped and
      // endTransaction in the finally block rolls back.
      final long _result = __insertionAdapterOfEmergencyDetail.insertAndReturnId(emergencyDetail);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(List<EmergencyDetail> emergencyDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so a failure on any element rolls back
      // every row from this call; an empty list commits nothing.
      __insertionAdapterOfEmergencyDetail.insert(emergencyDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(EmergencyDetail emergencyDetail) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were deleted, but that count is discarded here.
      __deletionAdapterOfEmergencyDetail.handle(emergencyDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllById(Long emergencyCategoryId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released in the finally block, so it goes back
    // for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllById.acquire();
    int _argIndex = 1;
    // Passing null deletes nothing, because the NULL comparison in the shared statement matches no
    // row.
    if (emergencyCategoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, emergencyCategoryId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Clears every row of the table in one transaction and leaves the table itself in place.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<EmergencyDetail>> getAll() {
    final String _sql = "SELECT * FROM EmergencyDetail";
    // The query object holds no arguments. It is released only from the callable's finalize,
    // because the LiveData may re-run the callable many times during its life.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the computation is not wrapped in a transaction. Room runs the callable
    // while the LiveData is active and again each time the tracker reports a change to
    // EmergencyDetail.
    return __db.getInvalidationTracker().createLiveData(new String[]{"EmergencyDetail"}, false, new Callable<List<EmergencyDetail>>() {
      @Override
      public List<EmergencyDetail> call() throws Exception {
        // Plain cursor query with no cancellation signal; the same _statement is reused on every
        // re-run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the column order returned by
          // SELECT * does not matter. A missing column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
          final int _cursorIndexOfEmergencyCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyCategoryId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameNp = CursorUtil.getColumnIndexOrThrow(_cursor, "nameNp");
          final int _cursorIndexOfNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "number1");
          final int _cursorIndexOfNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "number2");
          final int _cursorIndexOfNumber3 = CursorUtil.getColumnIndexOrThrow(_cursor, "number3");
          final int _cursorIndexOfNumber4 = CursorUtil.getColumnIndexOrThrow(_cursor, "number4");
          final int _cursorIndexOfNumber5 = CursorUtil.getColumnIndexOrThrow(_cursor, "number5");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          // Pre-sizes the list to the row count; when the table is empty the loop never runs and
          // an empty list is returned.
          final List<EmergencyDetail> _result = new ArrayList<EmergencyDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmergencyDetail _item;
            final long _tmpId;
            // id is read without a null check, matching the primitive long field it fills.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpSId;
            // isNull is tested first, so a NULL column becomes a null field rather than whatever
            // getLong or getString would yield for NULL.
            if (_cursor.isNull(_cursorIndexOfSId)) {
              _tmpSId = null;
            } else {
              _tmpSId = _cursor.getLong(_cursorIndexOfSId);
            }
            final Long _tmpEmergencyCategoryId;
            if (_cursor.isNull(_cursorIndexOfEmergencyCategoryId)) {
              _tmpEmergencyCategoryId = null;
            } else {
              _tmpEmergencyCategoryId = _cursor.getLong(_cursorIndexOfEmergencyCategoryId);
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
            final String _tmpNumber1;
            if (_cursor.isNull(_cursorIndexOfNumber1)) {
              _tmpNumber1 = null;
            } else {
              _tmpNumber1 = _cursor.getString(_cursorIndexOfNumber1);
            }
            final String _tmpNumber2;
            if (_cursor.isNull(_cursorIndexOfNumber2)) {
              _tmpNumber2 = null;
            } else {
              _tmpNumber2 = _cursor.getString(_cursorIndexOfNumber2);
            }
            final String _tmpNumber3;
            if (_cursor.isNull(_cursorIndexOfNumber3)) {
              _tmpNumber3 = null;
            } else {
              _tmpNumber3 = _cursor.getString(_cursorIndexOfNumber3);
            }
            final String _tmpNumber4;
            if (_cursor.isNull(_cursorIndexOfNumber4)) {
              _tmpNumber4 = null;
            } else {
              _tmpNumber4 = _cursor.getString(_cursorIndexOfNumber4);
            }
            final String _tmpNumber5;
            if (_cursor.isNull(_cursorIndexOfNumber5)) {
              _tmpNumber5 = null;
            } else {
              _tmpNumber5 = _cursor.getString(_cursorIndexOfNumber5);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            // Arguments follow the constructor's parameter order; swapping two String columns here
            // would compile but silently mislabel data.
            _item = new EmergencyDetail(_tmpId,_tmpSId,_tmpEmergencyCategoryId,_tmpName,_tmpNameNp,_tmpNumber1,_tmpNumber2,_tmpNumber3,_tmpNumber4,_tmpNumber5,_tmpLatitude,_tmpLongitude);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping throws, while the statement stays alive for the
          // next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query object to Room's pool once the callable is garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<EmergencyDetail>> getAllById(Long emergencyCategoryId) {
    final String _sql = "SELECT * FROM EmergencyDetail WHERE emergencyCategoryId=?";
    // The argument is bound once, when getAllById is called, so every re-run of this LiveData
    // filters on the same category id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and the resulting LiveData always holds an empty list, since "= NULL"
    // matches no row.
    if (emergencyCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, emergencyCategoryId);
    }
    // Re-runs are triggered by any change to EmergencyDetail, including rows of other categories;
    // the query then returns the current matches.
    return __db.getInvalidationTracker().createLiveData(new String[]{"EmergencyDetail"}, false, new Callable<List<EmergencyDetail>>() {
      @Override
      public List<EmergencyDetail> call() throws Exception {
        // Same mapping as getAll, applied only to rows of the bound category.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
          final int _cursorIndexOfEmergencyCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyCategoryId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameNp = CursorUtil.getColumnIndexOrThrow(_cursor, "nameNp");
          final int _cursorIndexOfNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "number1");
          final int _cursorIndexOfNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "number2");
          final int _cursorIndexOfNumber3 = CursorUtil.getColumnIndexOrThrow(_cursor, "number3");
          final int _cursorIndexOfNumber4 = CursorUtil.getColumnIndexOrThrow(_cursor, "number4");
          final int _cursorIndexOfNumber5 = CursorUtil.getColumnIndexOrThrow(_cursor, "number5");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final List<EmergencyDetail> _result = new ArrayList<EmergencyDetail>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EmergencyDetail _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpSId;
            if (_cursor.isNull(_cursorIndexOfSId)) {
              _tmpSId = null;
            } else {
              _tmpSId = _cursor.getLong(_cursorIndexOfSId);
            }
            final Long _tmpEmergencyCategoryId;
            if (_cursor.isNull(_cursorIndexOfEmergencyCategoryId)) {
              _tmpEmergencyCategoryId = null;
            } else {
              _tmpEmergencyCategoryId = _cursor.getLong(_cursorIndexOfEmergencyCategoryId);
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
            final String _tmpNumber1;
            if (_cursor.isNull(_cursorIndexOfNumber1)) {
              _tmpNumber1 = null;
            } else {
              _tmpNumber1 = _cursor.getString(_cursorIndexOfNumber1);
            }
            final String _tmpNumber2;
            if (_cursor.isNull(_cursorIndexOfNumber2)) {
              _tmpNumber2 = null;
            } else {
              _tmpNumber2 = _cursor.getString(_cursorIndexOfNumber2);
            }
            final String _tmpNumber3;
            if (_cursor.isNull(_cursorIndexOfNumber3)) {
              _tmpNumber3 = null;
            } else {
              _tmpNumber3 = _cursor.getString(_cursorIndexOfNumber3);
            }
            final String _tmpNumber4;
            if (_cursor.isNull(_cursorIndexOfNumber4)) {
              _tmpNumber4 = null;
            } else {
              _tmpNumber4 = _cursor.getString(_cursorIndexOfNumber4);
            }
            final String _tmpNumber5;
            if (_cursor.isNull(_cursorIndexOfNumber5)) {
              _tmpNumber5 = null;
            } else {
              _tmpNumber5 = _cursor.getString(_cursorIndexOfNumber5);
            }
            final String _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            }
            final String _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            }
            _item = new EmergencyDetail(_tmpId,_tmpSId,_tmpEmergencyCategoryId,_tmpName,_tmpNameNp,_tmpNumber1,_tmpNumber2,_tmpNumber3,_tmpNumber4,_tmpNumber5,_tmpLatitude,_tmpLongitude);
            _result.add(_item);
          }
          // An empty list, never null, is delivered when no row matches.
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
  public List<EmergencyDetail> findAllById(Long emergencyCategoryId) {
    // Unlike getAllById, this runs once on the calling thread and returns a plain list, so it must
    // not run where blocking database access is forbidden.
    final String _sql = "SELECT * FROM EmergencyDetail WHERE emergencyCategoryId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (emergencyCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, emergencyCategoryId);
    }
    // The assertion runs after binding but before the query touches the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
      final int _cursorIndexOfEmergencyCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyCategoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameNp = CursorUtil.getColumnIndexOrThrow(_cursor, "nameNp");
      final int _cursorIndexOfNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "number1");
      final int _cursorIndexOfNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "number2");
      final int _cursorIndexOfNumber3 = CursorUtil.getColumnIndexOrThrow(_cursor, "number3");
      final int _cursorIndexOfNumber4 = CursorUtil.getColumnIndexOrThrow(_cursor, "number4");
      final int _cursorIndexOfNumber5 = CursorUtil.getColumnIndexOrThrow(_cursor, "number5");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      // For a category with no rows, or a null id, the loop is skipped and an empty list is
      // returned.
      final List<EmergencyDetail> _result = new ArrayList<EmergencyDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EmergencyDetail _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpSId;
        if (_cursor.isNull(_cursorIndexOfSId)) {
          _tmpSId = null;
        } else {
          _tmpSId = _cursor.getLong(_cursorIndexOfSId);
        }
        final Long _tmpEmergencyCategoryId;
        if (_cursor.isNull(_cursorIndexOfEmergencyCategoryId)) {
          _tmpEmergencyCategoryId = null;
        } else {
          _tmpEmergencyCategoryId = _cursor.getLong(_cursorIndexOfEmergencyCategoryId);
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
        final String _tmpNumber1;
        if (_cursor.isNull(_cursorIndexOfNumber1)) {
          _tmpNumber1 = null;
        } else {
          _tmpNumber1 = _cursor.getString(_cursorIndexOfNumber1);
        }
        final String _tmpNumber2;
        if (_cursor.isNull(_cursorIndexOfNumber2)) {
          _tmpNumber2 = null;
        } else {
          _tmpNumber2 = _cursor.getString(_cursorIndexOfNumber2);
        }
        final String _tmpNumber3;
        if (_cursor.isNull(_cursorIndexOfNumber3)) {
          _tmpNumber3 = null;
        } else {
          _tmpNumber3 = _cursor.getString(_cursorIndexOfNumber3);
        }
        final String _tmpNumber4;
        if (_cursor.isNull(_cursorIndexOfNumber4)) {
          _tmpNumber4 = null;
        } else {
          _tmpNumber4 = _cursor.getString(_cursorIndexOfNumber4);
        }
        final String _tmpNumber5;
        if (_cursor.isNull(_cursorIndexOfNumber5)) {
          _tmpNumber5 = null;
        } else {
          _tmpNumber5 = _cursor.getString(_cursorIndexOfNumber5);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        _item = new EmergencyDetail(_tmpId,_tmpSId,_tmpEmergencyCategoryId,_tmpName,_tmpNameNp,_tmpNumber1,_tmpNumber2,_tmpNumber3,_tmpNumber4,_tmpNumber5,_tmpLatitude,_tmpLongitude);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the query object are released here, since nothing re-runs this query
      // later.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EmergencyDetail findOne(Long emergencyCategoryId) {
    // LIMIT 1 with no ORDER BY: when several rows share the category, which one is returned is
    // left to SQLite.
    final String _sql = "SELECT * FROM EmergencyDetail WHERE emergencyCategoryId=? LIMIT 1";
    // The query object holds one argument slot, filled by the binding below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (emergencyCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, emergencyCategoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
      final int _cursorIndexOfEmergencyCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "emergencyCategoryId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameNp = CursorUtil.getColumnIndexOrThrow(_cursor, "nameNp");
      final int _cursorIndexOfNumber1 = CursorUtil.getColumnIndexOrThrow(_cursor, "number1");
      final int _cursorIndexOfNumber2 = CursorUtil.getColumnIndexOrThrow(_cursor, "number2");
      final int _cursorIndexOfNumber3 = CursorUtil.getColumnIndexOrThrow(_cursor, "number3");
      final int _cursorIndexOfNumber4 = CursorUtil.getColumnIndexOrThrow(_cursor, "number4");
      final int _cursorIndexOfNumber5 = CursorUtil.getColumnIndexOrThrow(_cursor, "number5");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final EmergencyDetail _result;
      // moveToFirst is false when no row matches, and that case yields null instead of an entity.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpSId;
        if (_cursor.isNull(_cursorIndexOfSId)) {
          _tmpSId = null;
        } else {
          _tmpSId = _cursor.getLong(_cursorIndexOfSId);
        }
        final Long _tmpEmergencyCategoryId;
        if (_cursor.isNull(_cursorIndexOfEmergencyCategoryId)) {
          _tmpEmergencyCategoryId = null;
        } else {
          _tmpEmergencyCategoryId = _cursor.getLong(_cursorIndexOfEmergencyCategoryId);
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
        final String _tmpNumber1;
        if (_cursor.isNull(_cursorIndexOfNumber1)) {
          _tmpNumber1 = null;
        } else {
          _tmpNumber1 = _cursor.getString(_cursorIndexOfNumber1);
        }
        final String _tmpNumber2;
        if (_cursor.isNull(_cursorIndexOfNumber2)) {
          _tmpNumber2 = null;
        } else {
          _tmpNumber2 = _cursor.getString(_cursorIndexOfNumber2);
        }
        final String _tmpNumber3;
        if (_cursor.isNull(_cursorIndexOfNumber3)) {
          _tmpNumber3 = null;
        } else {
          _tmpNumber3 = _cursor.getString(_cursorIndexOfNumber3);
        }
        final String _tmpNumber4;
        if (_cursor.isNull(_cursorIndexOfNumber4)) {
          _tmpNumber4 = null;
        } else {
          _tmpNumber4 = _cursor.getString(_cursorIndexOfNumber4);
        }
        final String _tmpNumber5;
        if (_cursor.isNull(_cursorIndexOfNumber5)) {
          _tmpNumber5 = null;
        } else {
          _tmpNumber5 = _cursor.getString(_cursorIndexOfNumber5);
        }
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        // Built the same way as the list reads, from a single row.
        _result = new EmergencyDetail(_tmpId,_tmpSId,_tmpEmergencyCategoryId,_tmpName,_tmpNameNp,_tmpNumber1,_tmpNumber2,_tmpNumber3,_tmpNumber4,_tmpNumber5,_tmpLatitude,_tmpLongitude);
      } else {
        // Callers must handle null: it is returned for an unmatched category id and for a null
        // argument.
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing in finally also covers a throw from getColumnIndexOrThrow.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // This DAO reads and writes only longs and strings, so it needs no type converters.
    return Collections.emptyList();
  }
}
