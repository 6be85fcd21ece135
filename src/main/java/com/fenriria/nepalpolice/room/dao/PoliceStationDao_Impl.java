/*
 * Keeps police station records in the PoliceStation table and reads them back. The constructor
 * prepares four reusable pieces: an insertion adapter that binds all 23 columns, a deletion
 * adapter that matches on id, and two shared DELETE statements, one for the whole table and one
 * keyed by sId. Each write runs in its own transaction on the calling thread. findAll and findOne
 * read once and block, while getAll hands back LiveData whose contents follow table changes. All
 * three readers map rows into PoliceStation the same way: they turn isKathmandu from 0 or 1 back
 * into a Boolean and leave NULL columns as null.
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

import com.fenriria.nepalpolice.room.entity.policestation.PoliceStation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the PoliceStation table created by AppDatabase_Impl. sId is the server's id of a
 * station; id is the local key. isKathmandu is stored as 0 or 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PoliceStationDao_Impl implements PoliceStationDao {
  // The database behind every statement here. Transactions open and close on it, and the
  // invalidation tracker that drives getAll belongs to it.
  private final RoomDatabase __db;

  // Compiled once and shared by insert and insertAll, which both rebind it for each station.
  private final EntityInsertionAdapter<PoliceStation> __insertionAdapterOfPoliceStation;

  // Used only by delete. It matches rows on id alone, so the other fields of the passed station
  // are ignored.
  private final EntityDeletionOrUpdateAdapter<PoliceStation> __deletionAdapterOfPoliceStation;

  // A fixed whole-table DELETE with no arguments, reused across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Matches on sId, the server's id, and not on the local id key. It can therefore remove several
  // rows at once if several share one sId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only builds the adapters and shared statements. No SQL runs until a method is called.
  public PoliceStationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPoliceStation = new EntityInsertionAdapter<PoliceStation>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a key of 0 into NULL, so the database picks the key for new rows. A
        // nonzero key keeps its value, and OR REPLACE overwrites the row that has it.
        return "INSERT OR REPLACE INTO `PoliceStation` (`id`,`sId`,`dcode`,`districtName`,`engName`,`nepName`,`gid`,`isKathmandu`,`latitude`,`longitude`,`name`,`namePreet`,`officeTyp`,`phonenumber`,`placeName`,`province`,`type`,`valleyName`,`dutyOfficePhoneNumber`,`inchargePhoneNumber`,`landline`,`geoJson`,`distance`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Nullable fields bind NULL when absent. Primitive fields, id and distance, are always bound
      // with their value.
      @Override
      public void bind(SupportSQLiteStatement stmt, PoliceStation value) {
        // Positions follow the column order of the INSERT text above.
        stmt.bindLong(1, value.getId());
        // sId is bound as a long, and NULL when the station has no server id.
        if (value.getSId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getSId());
        }
        if (value.getDcode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDcode());
        }
        if (value.getDistrictName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDistrictName());
        }
        if (value.getEngName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEngName());
        }
        if (value.getNepName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNepName());
        }
        if (value.getGid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getGid());
        }
        // The Boolean is stored as 1 for true, 0 for false and NULL when unset. For example, a
        // station inside the valley with isKathmandu true binds 1 at position 8.
        final Integer _tmp = value.isKathmandu() == null ? null : (value.isKathmandu() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp);
        }
        // Latitude and longitude are bound as doubles. A missing coordinate is stored as NULL, not
        // as 0.0, so it stays distinguishable from a real zero.
        if (value.getLatitude() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getLongitude());
        }
        if (value.getName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getName());
        }
        if (value.getNamePreet() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNamePreet());
        }
        if (value.getOfficeTyp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getOfficeTyp());
        }
        if (value.getPhonenumber() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhonenumber());
        }
        if (value.getPlaceName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlaceName());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(16);
        } else {
          // province is an Integer but binds through bindLong, which widens it without loss.
          stmt.bindLong(16, value.getProvince());
        }
        if (value.getType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getType());
        }
        if (value.getValleyName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getValleyName());
        }
        if (value.getDutyOfficePhoneNumber() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getDutyOfficePhoneNumber());
        }
        if (value.getInchargePhoneNumber() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getInchargePhoneNumber());
        }
        if (value.getLandline() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLandline());
        }
        if (value.getGeoJson() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getGeoJson());
        }
        // distance is a primitive double and has no NULL branch, so an unset distance is stored as
        // whatever value the field holds, such as 0.0.
        stmt.bindDouble(23, value.getDistance());
      }
    };
    this.__deletionAdapterOfPoliceStation = new EntityDeletionOrUpdateAdapter<PoliceStation>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by their key alone.
        return "DELETE FROM `PoliceStation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PoliceStation value) {
        // Only the id is bound. A station passed in with id 0 matches a row only if one is
        // actually keyed 0.
        stmt.bindLong(1, value.getId());
      }
    };
    // Has no WHERE clause, so it removes every station. The same compiled statement serves each
    // call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PoliceStation";
        return _query;
      }
    };
    // Takes one argument, the sId, bound fresh on each call to deleteById.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PoliceStation WHERE sId=?";
        return _query;
      }
    };
  }

  // Blocks the calling thread while it empties the table in one transaction.
  @Override
  public void deleteAll() {
    // Fails fast if called from inside a suspending Room transaction, where this blocking call
    // must not run.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction, so the shared statement is returned whether the delete
      // committed or rolled back.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // A null id binds NULL, which matches no row, so nothing is deleted.
  @Override
  public void deleteById(final Long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, id);
    }
    // The argument is bound before the transaction opens. The delete then removes every row with
    // that sId, for example each row with sId 12, and commits them as one unit.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  // Returns at once without querying. Rows are read only while the LiveData is active, on a
  // background thread that Room chooses.
  @Override
  public LiveData<List<PoliceStation>> getAll() {
    final String _sql = "SELECT * FROM PoliceStation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query is run again after every change to the table, so the statement is released
    // only when the callable is collected.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PoliceStation"}, false, new Callable<List<PoliceStation>>() {
      // Each run opens a fresh cursor on the same statement and builds a new list, so an observer
      // receives a complete snapshot after each change.
      @Override
      public List<PoliceStation> call() throws Exception {
        // No cancellation signal is passed, so a run that has started finishes its query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
          final int _cursorIndexOfDcode = CursorUtil.getColumnIndexOrThrow(_cursor, "dcode");
          final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
          final int _cursorIndexOfEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "engName");
          final int _cursorIndexOfNepName = CursorUtil.getColumnIndexOrThrow(_cursor, "nepName");
          final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
          final int _cursorIndexOfIsKathmandu = CursorUtil.getColumnIndexOrThrow(_cursor, "isKathmandu");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNamePreet = CursorUtil.getColumnIndexOrThrow(_cursor, "namePreet");
          final int _cursorIndexOfOfficeTyp = CursorUtil.getColumnIndexOrThrow(_cursor, "officeTyp");
          final int _cursorIndexOfPhonenumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phonenumber");
          final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "placeName");
          final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfValleyName = CursorUtil.getColumnIndexOrThrow(_cursor, "valleyName");
          final int _cursorIndexOfDutyOfficePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyOfficePhoneNumber");
          final int _cursorIndexOfInchargePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "inchargePhoneNumber");
          final int _cursorIndexOfLandline = CursorUtil.getColumnIndexOrThrow(_cursor, "landline");
          final int _cursorIndexOfGeoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "geoJson");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          // Sized to the row count up front so the list does not grow while rows are added. An
          // empty table yields an empty list.
          final List<PoliceStation> _result = new ArrayList<PoliceStation>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PoliceStation _item;
            final long _tmpId;
            // id is read as a plain long with no NULL check, matching the primitive field that the
            // insert always binds.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final Long _tmpSId;
            if (_cursor.isNull(_cursorIndexOfSId)) {
              _tmpSId = null;
            } else {
              _tmpSId = _cursor.getLong(_cursorIndexOfSId);
            }
            final String _tmpDcode;
            if (_cursor.isNull(_cursorIndexOfDcode)) {
              _tmpDcode = null;
            } else {
              _tmpDcode = _cursor.getString(_cursorIndexOfDcode);
            }
            final String _tmpDistrictName;
            if (_cursor.isNull(_cursorIndexOfDistrictName)) {
              _tmpDistrictName = null;
            } else {
              _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
            }
            final String _tmpEngName;
            if (_cursor.isNull(_cursorIndexOfEngName)) {
              _tmpEngName = null;
            } else {
              _tmpEngName = _cursor.getString(_cursorIndexOfEngName);
            }
            final String _tmpNepName;
            if (_cursor.isNull(_cursorIndexOfNepName)) {
              _tmpNepName = null;
            } else {
              _tmpNepName = _cursor.getString(_cursorIndexOfNepName);
            }
            final Integer _tmpGid;
            if (_cursor.isNull(_cursorIndexOfGid)) {
              _tmpGid = null;
            } else {
              _tmpGid = _cursor.getInt(_cursorIndexOfGid);
            }
            final Boolean _tmpIsKathmandu;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsKathmandu)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsKathmandu);
            }
            // Any nonzero stored value reads as true. For example, 1 gives true, 0 gives false and
            // NULL gives null.
            _tmpIsKathmandu = _tmp == null ? null : _tmp != 0;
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
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNamePreet;
            if (_cursor.isNull(_cursorIndexOfNamePreet)) {
              _tmpNamePreet = null;
            } else {
              _tmpNamePreet = _cursor.getString(_cursorIndexOfNamePreet);
            }
            final String _tmpOfficeTyp;
            if (_cursor.isNull(_cursorIndexOfOfficeTyp)) {
              _tmpOfficeTyp = null;
            } else {
              _tmpOfficeTyp = _cursor.getString(_cursorIndexOfOfficeTyp);
            }
            final String _tmpPhonenumber;
            if (_cursor.isNull(_cursorIndexOfPhonenumber)) {
              _tmpPhonenumber = null;
            } else {
              _tmpPhonenumber = _cursor.getString(_cursorIndexOfPhonenumber);
            }
            final String _tmpPlaceName;
            if (_cursor.isNull(_cursorIndexOfPlaceName)) {
              _tmpPlaceName = null;
            } else {
              _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
            }
            final Integer _tmpProvince;
            if (_cursor.isNull(_cursorIndexOfProvince)) {
              _tmpProvince = null;
            } else {
              _tmpProvince = _cursor.getInt(_cursorIndexOfProvince);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpValleyName;
            if (_cursor.isNull(_cursorIndexOfValleyName)) {
              _tmpValleyName = null;
            } else {
              _tmpValleyName = _cursor.getString(_cursorIndexOfValleyName);
            }
            final String _tmpDutyOfficePhoneNumber;
            if (_cursor.isNull(_cursorIndexOfDutyOfficePhoneNumber)) {
              _tmpDutyOfficePhoneNumber = null;
            } else {
              _tmpDutyOfficePhoneNumber = _cursor.getString(_cursorIndexOfDutyOfficePhoneNumber);
            }
            final String _tmpInchargePhoneNumber;
            if (_cursor.isNull(_cursorIndexOfInchargePhoneNumber)) {
              _tmpInchargePhoneNumber = null;
            } else {
              _tmpInchargePhoneNumber = _cursor.getString(_cursorIndexOfInchargePhoneNumber);
            }
            final String _tmpLandline;
            if (_cursor.isNull(_cursorIndexOfLandline)) {
              _tmpLandline = null;
            } else {
              _tmpLandline = _cursor.getString(_cursorIndexOfLandline);
            }
            final String _tmpGeoJson;
            if (_cursor.isNull(_cursorIndexOfGeoJson)) {
              _tmpGeoJson = null;
            } else {
              _tmpGeoJson = _cursor.getString(_cursorIndexOfGeoJson);
            }
            final double _tmpDistance;
            // Read with no NULL check, as the primitive double field has no null.
            _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            _item = new PoliceStation(_tmpId,_tmpSId,_tmpDcode,_tmpDistrictName,_tmpEngName,_tmpNepName,_tmpGid,_tmpIsKathmandu,_tmpLatitude,_tmpLongitude,_tmpName,_tmpNamePreet,_tmpOfficeTyp,_tmpPhonenumber,_tmpPlaceName,_tmpProvince,_tmpType,_tmpValleyName,_tmpDutyOfficePhoneNumber,_tmpInchargePhoneNumber,_tmpLandline,_tmpGeoJson,_tmpDistance);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must stay open for the next run that a
          // table change triggers.
          _cursor.close();
        }
      }

      // Returns the pooled statement once this callable is garbage-collected. That happens only
      // after the LiveData no longer references it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping as getAll, but it runs once, on the calling thread, and returns a plain list.
  @Override
  public List<PoliceStation> findAll() {
    final String _sql = "SELECT * FROM PoliceStation";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Checked after the statement is acquired, so a failed check leaves that pooled statement
    // unreleased. Every later path reaches the finally block that releases it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSId = CursorUtil.getColumnIndexOrThrow(_cursor, "sId");
      final int _cursorIndexOfDcode = CursorUtil.getColumnIndexOrThrow(_cursor, "dcode");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
      final int _cursorIndexOfEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "engName");
      final int _cursorIndexOfNepName = CursorUtil.getColumnIndexOrThrow(_cursor, "nepName");
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfIsKathmandu = CursorUtil.getColumnIndexOrThrow(_cursor, "isKathmandu");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNamePreet = CursorUtil.getColumnIndexOrThrow(_cursor, "namePreet");
      final int _cursorIndexOfOfficeTyp = CursorUtil.getColumnIndexOrThrow(_cursor, "officeTyp");
      final int _cursorIndexOfPhonenumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phonenumber");
      final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "placeName");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValleyName = CursorUtil.getColumnIndexOrThrow(_cursor, "valleyName");
      final int _cursorIndexOfDutyOfficePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyOfficePhoneNumber");
      final int _cursorIndexOfInchargePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "inchargePhoneNumber");
      final int _cursorIndexOfLandline = CursorUtil.getColumnIndexOrThrow(_cursor, "landline");
      final int _cursorIndexOfGeoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "geoJson");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      // Presized to the cursor's row count. An empty table returns an empty list, never null.
      final List<PoliceStation> _result = new ArrayList<PoliceStation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PoliceStation _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpSId;
        if (_cursor.isNull(_cursorIndexOfSId)) {
          _tmpSId = null;
        } else {
          _tmpSId = _cursor.getLong(_cursorIndexOfSId);
        }
        final String _tmpDcode;
        if (_cursor.isNull(_cursorIndexOfDcode)) {
          _tmpDcode = null;
        } else {
          _tmpDcode = _cursor.getString(_cursorIndexOfDcode);
        }
        final String _tmpDistrictName;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrictName = null;
        } else {
          _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final String _tmpEngName;
        if (_cursor.isNull(_cursorIndexOfEngName)) {
          _tmpEngName = null;
        } else {
          _tmpEngName = _cursor.getString(_cursorIndexOfEngName);
        }
        final String _tmpNepName;
        if (_cursor.isNull(_cursorIndexOfNepName)) {
          _tmpNepName = null;
        } else {
          _tmpNepName = _cursor.getString(_cursorIndexOfNepName);
        }
        final Integer _tmpGid;
        if (_cursor.isNull(_cursorIndexOfGid)) {
          _tmpGid = null;
        } else {
          _tmpGid = _cursor.getInt(_cursorIndexOfGid);
        }
        final Boolean _tmpIsKathmandu;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsKathmandu)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsKathmandu);
        }
        _tmpIsKathmandu = _tmp == null ? null : _tmp != 0;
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
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNamePreet;
        if (_cursor.isNull(_cursorIndexOfNamePreet)) {
          _tmpNamePreet = null;
        } else {
          _tmpNamePreet = _cursor.getString(_cursorIndexOfNamePreet);
        }
        final String _tmpOfficeTyp;
        if (_cursor.isNull(_cursorIndexOfOfficeTyp)) {
          _tmpOfficeTyp = null;
        } else {
          _tmpOfficeTyp = _cursor.getString(_cursorIndexOfOfficeTyp);
        }
        final String _tmpPhonenumber;
        if (_cursor.isNull(_cursorIndexOfPhonenumber)) {
          _tmpPhonenumber = null;
        } else {
          _tmpPhonenumber = _cursor.getString(_cursorIndexOfPhonenumber);
        }
        final String _tmpPlaceName;
        if (_cursor.isNull(_cursorIndexOfPlaceName)) {
          _tmpPlaceName = null;
        } else {
          _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
        }
        final Integer _tmpProvince;
        if (_cursor.isNull(_cursorIndexOfProvince)) {
          _tmpProvince = null;
        } else {
          _tmpProvince = _cursor.getInt(_cursorIndexOfProvince);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpValleyName;
        if (_cursor.isNull(_cursorIndexOfValleyName)) {
          _tmpValleyName = null;
        } else {
          _tmpValleyName = _cursor.getString(_cursorIndexOfValleyName);
        }
        final String _tmpDutyOfficePhoneNumber;
        if (_cursor.isNull(_cursorIndexOfDutyOfficePhoneNumber)) {
          _tmpDutyOfficePhoneNumber = null;
        } else {
          _tmpDutyOfficePhoneNumber = _cursor.getString(_cursorIndexOfDutyOfficePhoneNumber);
        }
        final String _tmpInchargePhoneNumber;
        if (_cursor.isNull(_cursorIndexOfInchargePhoneNumber)) {
          _tmpInchargePhoneNumber = null;
        } else {
          _tmpInchargePhoneNumber = _cursor.getString(_cursorIndexOfInchargePhoneNumber);
        }
        final String _tmpLandline;
        if (_cursor.isNull(_cursorIndexOfLandline)) {
          _tmpLandline = null;
        } else {
          _tmpLandline = _cursor.getString(_cursorIndexOfLandline);
        }
        final String _tmpGeoJson;
        if (_cursor.isNull(_cursorIndexOfGeoJson)) {
          _tmpGeoJson = null;
        } else {
          _tmpGeoJson = _cursor.getString(_cursorIndexOfGeoJson);
        }
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        _item = new PoliceStation(_tmpId,_tmpSId,_tmpDcode,_tmpDistrictName,_tmpEngName,_tmpNepName,_tmpGid,_tmpIsKathmandu,_tmpLatitude,_tmpLongitude,_tmpName,_tmpNamePreet,_tmpOfficeTyp,_tmpPhonenumber,_tmpPlaceName,_tmpProvince,_tmpType,_tmpValleyName,_tmpDutyOfficePhoneNumber,_tmpInchargePhoneNumber,_tmpLandline,_tmpGeoJson,_tmpDistance);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement is released, so the pooled statement is not
      // reused while rows are still being read.
      _statement.release();
    }
  }

  // sId holds the server's id. The result is null when no row has it.
  @Override
  public PoliceStation findOne(final Long serverId) {
    // LIMIT 1 stops after the first match. If several rows share an sId, only one comes back, and
    // which one is not fixed by any ORDER BY.
    final String _sql = "SELECT * FROM PoliceStation WHERE sId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serverId binds NULL. Because sId = NULL is never true in SQL, the query finds nothing
    // and the method returns null.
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
      final int _cursorIndexOfDcode = CursorUtil.getColumnIndexOrThrow(_cursor, "dcode");
      final int _cursorIndexOfDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "districtName");
      final int _cursorIndexOfEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "engName");
      final int _cursorIndexOfNepName = CursorUtil.getColumnIndexOrThrow(_cursor, "nepName");
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfIsKathmandu = CursorUtil.getColumnIndexOrThrow(_cursor, "isKathmandu");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNamePreet = CursorUtil.getColumnIndexOrThrow(_cursor, "namePreet");
      final int _cursorIndexOfOfficeTyp = CursorUtil.getColumnIndexOrThrow(_cursor, "officeTyp");
      final int _cursorIndexOfPhonenumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phonenumber");
      final int _cursorIndexOfPlaceName = CursorUtil.getColumnIndexOrThrow(_cursor, "placeName");
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "province");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfValleyName = CursorUtil.getColumnIndexOrThrow(_cursor, "valleyName");
      final int _cursorIndexOfDutyOfficePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "dutyOfficePhoneNumber");
      final int _cursorIndexOfInchargePhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "inchargePhoneNumber");
      final int _cursorIndexOfLandline = CursorUtil.getColumnIndexOrThrow(_cursor, "landline");
      final int _cursorIndexOfGeoJson = CursorUtil.getColumnIndexOrThrow(_cursor, "geoJson");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final PoliceStation _result;
      // moveToFirst is false when nothing matched, which leads to the null result below.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final Long _tmpSId;
        if (_cursor.isNull(_cursorIndexOfSId)) {
          _tmpSId = null;
        } else {
          _tmpSId = _cursor.getLong(_cursorIndexOfSId);
        }
        final String _tmpDcode;
        if (_cursor.isNull(_cursorIndexOfDcode)) {
          _tmpDcode = null;
        } else {
          _tmpDcode = _cursor.getString(_cursorIndexOfDcode);
        }
        final String _tmpDistrictName;
        if (_cursor.isNull(_cursorIndexOfDistrictName)) {
          _tmpDistrictName = null;
        } else {
          _tmpDistrictName = _cursor.getString(_cursorIndexOfDistrictName);
        }
        final String _tmpEngName;
        if (_cursor.isNull(_cursorIndexOfEngName)) {
          _tmpEngName = null;
        } else {
          _tmpEngName = _cursor.getString(_cursorIndexOfEngName);
        }
        final String _tmpNepName;
        if (_cursor.isNull(_cursorIndexOfNepName)) {
          _tmpNepName = null;
        } else {
          _tmpNepName = _cursor.getString(_cursorIndexOfNepName);
        }
        final Integer _tmpGid;
        if (_cursor.isNull(_cursorIndexOfGid)) {
          _tmpGid = null;
        } else {
          _tmpGid = _cursor.getInt(_cursorIndexOfGid);
        }
        final Boolean _tmpIsKathmandu;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsKathmandu)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsKathmandu);
        }
        _tmpIsKathmandu = _tmp == null ? null : _tmp != 0;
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
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNamePreet;
        if (_cursor.isNull(_cursorIndexOfNamePreet)) {
          _tmpNamePreet = null;
        } else {
          _tmpNamePreet = _cursor.getString(_cursorIndexOfNamePreet);
        }
        final String _tmpOfficeTyp;
        if (_cursor.isNull(_cursorIndexOfOfficeTyp)) {
          _tmpOfficeTyp = null;
        } else {
          _tmpOfficeTyp = _cursor.getString(_cursorIndexOfOfficeTyp);
        }
        final String _tmpPhonenumber;
        if (_cursor.isNull(_cursorIndexOfPhonenumber)) {
          _tmpPhonenumber = null;
        } else {
          _tmpPhonenumber = _cursor.getString(_cursorIndexOfPhonenumber);
        }
        final String _tmpPlaceName;
        if (_cursor.isNull(_cursorIndexOfPlaceName)) {
          _tmpPlaceName = null;
        } else {
          _tmpPlaceName = _cursor.getString(_cursorIndexOfPlaceName);
        }
        final Integer _tmpProvince;
        if (_cursor.isNull(_cursorIndexOfProvince)) {
          _tmpProvince = null;
        } else {
          _tmpProvince = _cursor.getInt(_cursorIndexOfProvince);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpValleyName;
        if (_cursor.isNull(_cursorIndexOfValleyName)) {
          _tmpValleyName = null;
        } else {
          _tmpValleyName = _cursor.getString(_cursorIndexOfValleyName);
        }
        final String _tmpDutyOfficePhoneNumber;
        if (_cursor.isNull(_cursorIndexOfDutyOfficePhoneNumber)) {
          _tmpDutyOfficePhoneNumber = null;
        } else {
          _tmpDutyOfficePhoneNumber = _cursor.getString(_cursorIndexOfDutyOfficePhoneNumber);
        }
        final String _tmpInchargePhoneNumber;
        if (_cursor.isNull(_cursorIndexOfInchargePhoneNumber)) {
          _tmpInchargePhoneNumber = null;
        } else {
          _tmpInchargePhoneNumber = _cursor.getString(_cursorIndexOfInchargePhoneNumber);
        }
        final String _tmpLandline;
        if (_cursor.isNull(_cursorIndexOfLandline)) {
          _tmpLandline = null;
        } else {
          _tmpLandline = _cursor.getString(_cursorIndexOfLandline);
        }
        final String _tmpGeoJson;
        if (_cursor.isNull(_cursorIndexOfGeoJson)) {
          _tmpGeoJson = null;
        } else {
          _tmpGeoJson = _cursor.getString(_cursorIndexOfGeoJson);
        }
        final double _tmpDistance;
        _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
        _result = new PoliceStation(_tmpId,_tmpSId,_tmpDcode,_tmpDistrictName,_tmpEngName,_tmpNepName,_tmpGid,_tmpIsKathmandu,_tmpLatitude,_tmpLongitude,_tmpName,_tmpNamePreet,_tmpOfficeTyp,_tmpPhonenumber,_tmpPlaceName,_tmpProvince,_tmpType,_tmpValleyName,_tmpDutyOfficePhoneNumber,_tmpInchargePhoneNumber,_tmpLandline,_tmpGeoJson,_tmpDistance);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // All stations go in one transaction. If any insert throws, every insert in the list is rolled
  // back, and an empty list commits without writing anything.
  @Override
  public void insertAll(final List<PoliceStation> policeStationList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each station is bound and run in turn through the same compiled statement. For example, if
      // two stations in the list both carry id 4, the second replaces the first, while stations
      // with id 0 each get a new row.
      __insertionAdapterOfPoliceStation.insert(policeStationList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts one station in its own transaction and returns the row id that the adapter reports for
  // it.
  @Override
  public Long insert(final PoliceStation policeStation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // For a station with id 0, nullif lets the database choose the key. The id returned here is
      // how the caller learns which key was chosen.
      final Long _result = __insertionAdapterOfPoliceStation.insertAndReturnId(policeStation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals the station's id. A station that is not in the table changes
  // nothing.
  @Override
  public void delete(final PoliceStation policeStation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE bound by the deletion adapter. The count of removed rows that it
      // yields is not passed back to the caller.
      __deletionAdapterOfPoliceStation.handle(policeStation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Every field maps straight to a column type, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
