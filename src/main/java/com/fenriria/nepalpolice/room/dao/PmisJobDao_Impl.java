/*
 * Stores and reads PmisJob rows in a Room database. One INSERT OR REPLACE adapter writes 31 text
 * columns plus a serial number, a shared DELETE statement empties the table, and getAll maps every
 * row back into a PmisJob. Each write runs inside a transaction on the shared RoomDatabase and
 * commits only if its body finishes, so a failure part-way through a list leaves the table as it
 * was. The clear-and-insert methods open an outer transaction and hand this DAO to the interface's
 * default bodies, so the DAO calls those bodies make are committed together.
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

import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisJob;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PmisJobDao_Impl implements PmisJobDao {
  /**
   * Database that every statement and transaction here runs against; all methods share its one
   * transaction state, which is what lets the begin/end pairs in insert and deleteAll nest inside
   * the outer transaction opened by the clear-and-insert methods.
   */
  private final RoomDatabase __db;

  /**
   * Turns one PmisJob into one execution of the INSERT OR REPLACE statement built below; the list
   * overload binds and executes the same statement once per element.
   */
  private final EntityInsertionAdapter<PmisJob> __insertionAdapterOfPmisJob;

  /**
   * Pooled DELETE statement; it must be released after each use so that later deleteAll calls can
   * acquire it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * The adapter and the delete statement are built once here and reused by every call; their SQL
   * comes from createQuery when a statement is first needed.
   */
  public PmisJobDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPmisJob = new EntityInsertionAdapter<PmisJob>(__db) {
      @Override
      public String createQuery() {
        // Columns and placeholders pair up by position: the Nth column takes the Nth ?, so bind()
        // must use the same order. For example, retire_date_ad is the 25th column and is bound at
        // index 25. The last placeholder is wrapped in nullif(?, 0), so a serial number of 0 is
        // written as NULL and any other value is written as given. OR REPLACE makes a row that
        // clashes with an existing one on a unique key overwrite it instead of failing.
        return "INSERT OR REPLACE INTO `PmisJob` (`current_kaaj_date_ad`,`current_kaaj_date_bs`,`current_kaaj_location_name`,`current_kaaj_office_name`,`current_kaaj_position_name`,`current_location_name`,`current_office_name`,`current_office_name_en`,`current_position_date_ad`,`current_position_date_bs`,`current_position_name`,`current_special_sector_name`,`job_join_type`,`job_status`,`job_status_name`,`joined_batch_no`,`joined_date_ad`,`joined_date_bs`,`joined_location_id`,`kaaj_special_sector_name`,`left_date_ad`,`left_date_bs`,`retire_age_limit`,`retire_age_limit_bs`,`retire_date_ad`,`retire_date_bs`,`retire_position_term`,`retire_position_term_bs`,`retire_service_period`,`retire_service_period_bs`,`service_type_name`,`serialNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PmisJob value) {
        // Each nullable string is checked before binding because bindString does not take null; a
        // null field becomes SQL NULL at the same index. Indices 1 to 31 follow the column list in
        // createQuery.
        if (value.getCurrentKaajDateAd() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCurrentKaajDateAd());
        }
        if (value.getCurrentKaajDateBs() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrentKaajDateBs());
        }
        if (value.getCurrentKaajLocationName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrentKaajLocationName());
        }
        if (value.getCurrentKaajOfficeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrentKaajOfficeName());
        }
        if (value.getCurrentKaajPositionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrentKaajPositionName());
        }
        if (value.getCurrentLocationName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrentLocationName());
        }
        if (value.getCurrentOfficeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrentOfficeName());
        }
        if (value.getCurrentOfficeNameEn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrentOfficeNameEn());
        }
        if (value.getCurrentPositionDateAd() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCurrentPositionDateAd());
        }
        if (value.getCurrentPositionDateBs() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrentPositionDateBs());
        }
        if (value.getCurrentPositionName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrentPositionName());
        }
        if (value.getCurrentSpecialSectorName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCurrentSpecialSectorName());
        }
        if (value.getJobJoinType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getJobJoinType());
        }
        if (value.getJobStatus() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getJobStatus());
        }
        if (value.getJobStatusName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getJobStatusName());
        }
        if (value.getJoinedBatchNo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getJoinedBatchNo());
        }
        if (value.getJoinedDateAd() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getJoinedDateAd());
        }
        if (value.getJoinedDateBs() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getJoinedDateBs());
        }
        if (value.getJoinedLocationId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getJoinedLocationId());
        }
        if (value.getKaajSpecialSectorName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getKaajSpecialSectorName());
        }
        if (value.getLeftDateAd() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getLeftDateAd());
        }
        if (value.getLeftDateBs() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLeftDateBs());
        }
        if (value.getRetireAgeLimit() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRetireAgeLimit());
        }
        if (value.getRetireAgeLimitBs() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getRetireAgeLimitBs());
        }
        if (value.getRetireDateAd() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getRetireDateAd());
        }
        if (value.getRetireDateBs() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRetireDateBs());
        }
        if (value.getRetirePositionTerm() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getRetirePositionTerm());
        }
        if (value.getRetirePositionTermBs() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getRetirePositionTermBs());
        }
        if (value.getRetireServicePeriod() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getRetireServicePeriod());
        }
        if (value.getRetireServicePeriodBs() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getRetireServicePeriodBs());
        }
        if (value.getServiceTypeName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getServiceTypeName());
        }
        // The serial number is bound as a long at index 32 with no null check; the nullif in the
        // SQL then turns a value of 0 into NULL.
        stmt.bindLong(32, value.getSerialNumber());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed; run only through deleteAll.
        final String _query = "DELETE FROM PmisJob";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PmisJob> posts) {
    // Throws if the thread is inside a suspending Room transaction, because this blocking call
    // would not take part in it.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the whole list. If any row's insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls every row back. An empty list commits without writing
    // anything.
    __db.beginTransaction();
    try {
      // Rows are executed in list order, so under OR REPLACE a later element that clashes with an
      // earlier one overwrites it.
      __insertionAdapterOfPmisJob.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path and commits only if setTransactionSuccessful was reached; without it
      // the transaction would be left open on the database.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PmisJob post) {
    __db.assertNotSuspendingTransaction();
    // Same pattern as insertAll, for a single row; when called inside an outer transaction it
    // nests in it and is committed only with it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPmisJob.insert(post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAndInsertAll(final List<PmisJob> posts) {
    // The outer transaction makes every DAO call the interface default body makes on this instance
    // commit or roll back as one unit; their own begin/end pairs nest inside it.
    __db.beginTransaction();
    try {
      // The body is the interface's default implementation, reached through DefaultImpls; passing
      // this DAO routes its calls back to the methods of this class.
      PmisJobDao.DefaultImpls.clearAndInsertAll(PmisJobDao_Impl.this, posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAndInsert(final PmisJob post) {
    // Same wrapping as clearAndInsertAll, for one row.
    __db.beginTransaction();
    try {
      PmisJobDao.DefaultImpls.clearAndInsert(PmisJobDao_Impl.this, post);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned by the call but not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PmisJob> getAll() {
    // No WHERE or ORDER BY, so rows come back in whatever order SQLite returns them; an empty
    // table gives an empty list.
    final String _sql = "SELECT * FROM PmisJob";
    // Pooled query object with 0 bind arguments; it is released in finally so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread with no cancellation signal; the cursor is closed in
    // finally whatever happens.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, because SELECT * gives no
      // fixed order; each lookup throws if the column is missing, before any row is read.
      final int _cursorIndexOfCurrentKaajDateAd = CursorUtil.getColumnIndexOrThrow(_cursor, "current_kaaj_date_ad");
      final int _cursorIndexOfCurrentKaajDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "current_kaaj_date_bs");
      final int _cursorIndexOfCurrentKaajLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "current_kaaj_location_name");
      final int _cursorIndexOfCurrentKaajOfficeName = CursorUtil.getColumnIndexOrThrow(_cursor, "current_kaaj_office_name");
      final int _cursorIndexOfCurrentKaajPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "current_kaaj_position_name");
      final int _cursorIndexOfCurrentLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "current_location_name");
      final int _cursorIndexOfCurrentOfficeName = CursorUtil.getColumnIndexOrThrow(_cursor, "current_office_name");
      final int _cursorIndexOfCurrentOfficeNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "current_office_name_en");
      final int _cursorIndexOfCurrentPositionDateAd = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position_date_ad");
      final int _cursorIndexOfCurrentPositionDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position_date_bs");
      final int _cursorIndexOfCurrentPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position_name");
      final int _cursorIndexOfCurrentSpecialSectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "current_special_sector_name");
      final int _cursorIndexOfJobJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "job_join_type");
      final int _cursorIndexOfJobStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "job_status");
      final int _cursorIndexOfJobStatusName = CursorUtil.getColumnIndexOrThrow(_cursor, "job_status_name");
      final int _cursorIndexOfJoinedBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_batch_no");
      final int _cursorIndexOfJoinedDateAd = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_date_ad");
      final int _cursorIndexOfJoinedDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_date_bs");
      final int _cursorIndexOfJoinedLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "joined_location_id");
      final int _cursorIndexOfKaajSpecialSectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "kaaj_special_sector_name");
      final int _cursorIndexOfLeftDateAd = CursorUtil.getColumnIndexOrThrow(_cursor, "left_date_ad");
      final int _cursorIndexOfLeftDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "left_date_bs");
      final int _cursorIndexOfRetireAgeLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "retire_age_limit");
      final int _cursorIndexOfRetireAgeLimitBs = CursorUtil.getColumnIndexOrThrow(_cursor, "retire_age_limit_bs");
      final int _cursorIndexOfRetireDateAd = CursorUtil.getColumnIndexOrThrow(_cursor, "retire_date_ad");
      final int _cursorIndexOfRetireDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "retire_date_bs");
      final int _cursorIndexOfRetirePositionTerm = CursorUtil.getColumnIndexOrThrow(_cursor, "retire_position_term");
      final int _cursorIndexOfRetirePositionTermBs = CursorUtil.getColumnIndexOrThrow(_cursor, "retire_position_term_bs");
      final int _cursorIndexOfRetireServicePeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "retire_service_period");
      final int _cursorIndexOfRetireServicePeriodBs = CursorUtil.getColumnIndexOrThrow(_cursor, "retire_service_period_bs");
      final int _cursorIndexOfServiceTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type_name");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      // Sized from the row count so the list does not have to grow while rows are added.
      final List<PmisJob> _result = new ArrayList<PmisJob>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so each row is
      // visited once.
      while(_cursor.moveToNext()) {
        final PmisJob _item;
        final String _tmpCurrentKaajDateAd;
        // Every text column is read the same way: a SQL NULL stays a Java null instead of being
        // read through getString.
        if (_cursor.isNull(_cursorIndexOfCurrentKaajDateAd)) {
          _tmpCurrentKaajDateAd = null;
        } else {
          _tmpCurrentKaajDateAd = _cursor.getString(_cursorIndexOfCurrentKaajDateAd);
        }
        final String _tmpCurrentKaajDateBs;
        if (_cursor.isNull(_cursorIndexOfCurrentKaajDateBs)) {
          _tmpCurrentKaajDateBs = null;
        } else {
          _tmpCurrentKaajDateBs = _cursor.getString(_cursorIndexOfCurrentKaajDateBs);
        }
        final String _tmpCurrentKaajLocationName;
        if (_cursor.isNull(_cursorIndexOfCurrentKaajLocationName)) {
          _tmpCurrentKaajLocationName = null;
        } else {
          _tmpCurrentKaajLocationName = _cursor.getString(_cursorIndexOfCurrentKaajLocationName);
        }
        final String _tmpCurrentKaajOfficeName;
        if (_cursor.isNull(_cursorIndexOfCurrentKaajOfficeName)) {
          _tmpCurrentKaajOfficeName = null;
        } else {
          _tmpCurrentKaajOfficeName = _cursor.getString(_cursorIndexOfCurrentKaajOfficeName);
        }
        final String _tmpCurrentKaajPositionName;
        if (_cursor.isNull(_cursorIndexOfCurrentKaajPositionName)) {
          _tmpCurrentKaajPositionName = null;
        } else {
          _tmpCurrentKaajPositionName = _cursor.getString(_cursorIndexOfCurrentKaajPositionName);
        }
        final String _tmpCurrentLocationName;
        if (_cursor.isNull(_cursorIndexOfCurrentLocationName)) {
          _tmpCurrentLocationName = null;
        } else {
          _tmpCurrentLocationName = _cursor.getString(_cursorIndexOfCurrentLocationName);
        }
        final String _tmpCurrentOfficeName;
        if (_cursor.isNull(_cursorIndexOfCurrentOfficeName)) {
          _tmpCurrentOfficeName = null;
        } else {
          _tmpCurrentOfficeName = _cursor.getString(_cursorIndexOfCurrentOfficeName);
        }
        final String _tmpCurrentOfficeNameEn;
        if (_cursor.isNull(_cursorIndexOfCurrentOfficeNameEn)) {
          _tmpCurrentOfficeNameEn = null;
        } else {
          _tmpCurrentOfficeNameEn = _cursor.getString(_cursorIndexOfCurrentOfficeNameEn);
        }
        final String _tmpCurrentPositionDateAd;
        if (_cursor.isNull(_cursorIndexOfCurrentPositionDateAd)) {
          _tmpCurrentPositionDateAd = null;
        } else {
          _tmpCurrentPositionDateAd = _cursor.getString(_cursorIndexOfCurrentPositionDateAd);
        }
        final String _tmpCurrentPositionDateBs;
        if (_cursor.isNull(_cursorIndexOfCurrentPositionDateBs)) {
          _tmpCurrentPositionDateBs = null;
        } else {
          _tmpCurrentPositionDateBs = _cursor.getString(_cursorIndexOfCurrentPositionDateBs);
        }
        final String _tmpCurrentPositionName;
        if (_cursor.isNull(_cursorIndexOfCurrentPositionName)) {
          _tmpCurrentPositionName = null;
        } else {
          _tmpCurrentPositionName = _cursor.getString(_cursorIndexOfCurrentPositionName);
        }
        final String _tmpCurrentSpecialSectorName;
        if (_cursor.isNull(_cursorIndexOfCurrentSpecialSectorName)) {
          _tmpCurrentSpecialSectorName = null;
        } else {
          _tmpCurrentSpecialSectorName = _cursor.getString(_cursorIndexOfCurrentSpecialSectorName);
        }
        final String _tmpJobJoinType;
        if (_cursor.isNull(_cursorIndexOfJobJoinType)) {
          _tmpJobJoinType = null;
        } else {
          _tmpJobJoinType = _cursor.getString(_cursorIndexOfJobJoinType);
        }
        final String _tmpJobStatus;
        if (_cursor.isNull(_cursorIndexOfJobStatus)) {
          _tmpJobStatus = null;
        } else {
          _tmpJobStatus = _cursor.getString(_cursorIndexOfJobStatus);
        }
        final String _tmpJobStatusName;
        if (_cursor.isNull(_cursorIndexOfJobStatusName)) {
          _tmpJobStatusName = null;
        } else {
          _tmpJobStatusName = _cursor.getString(_cursorIndexOfJobStatusName);
        }
        final String _tmpJoinedBatchNo;
        if (_cursor.isNull(_cursorIndexOfJoinedBatchNo)) {
          _tmpJoinedBatchNo = null;
        } else {
          _tmpJoinedBatchNo = _cursor.getString(_cursorIndexOfJoinedBatchNo);
        }
        final String _tmpJoinedDateAd;
        if (_cursor.isNull(_cursorIndexOfJoinedDateAd)) {
          _tmpJoinedDateAd = null;
        } else {
          _tmpJoinedDateAd = _cursor.getString(_cursorIndexOfJoinedDateAd);
        }
        final String _tmpJoinedDateBs;
        if (_cursor.isNull(_cursorIndexOfJoinedDateBs)) {
          _tmpJoinedDateBs = null;
        } else {
          _tmpJoinedDateBs = _cursor.getString(_cursorIndexOfJoinedDateBs);
        }
        final String _tmpJoinedLocationId;
        if (_cursor.isNull(_cursorIndexOfJoinedLocationId)) {
          _tmpJoinedLocationId = null;
        } else {
          _tmpJoinedLocationId = _cursor.getString(_cursorIndexOfJoinedLocationId);
        }
        final String _tmpKaajSpecialSectorName;
        if (_cursor.isNull(_cursorIndexOfKaajSpecialSectorName)) {
          _tmpKaajSpecialSectorName = null;
        } else {
          _tmpKaajSpecialSectorName = _cursor.getString(_cursorIndexOfKaajSpecialSectorName);
        }
        final String _tmpLeftDateAd;
        if (_cursor.isNull(_cursorIndexOfLeftDateAd)) {
          _tmpLeftDateAd = null;
        } else {
          _tmpLeftDateAd = _cursor.getString(_cursorIndexOfLeftDateAd);
        }
        final String _tmpLeftDateBs;
        if (_cursor.isNull(_cursorIndexOfLeftDateBs)) {
          _tmpLeftDateBs = null;
        } else {
          _tmpLeftDateBs = _cursor.getString(_cursorIndexOfLeftDateBs);
        }
        final String _tmpRetireAgeLimit;
        if (_cursor.isNull(_cursorIndexOfRetireAgeLimit)) {
          _tmpRetireAgeLimit = null;
        } else {
          _tmpRetireAgeLimit = _cursor.getString(_cursorIndexOfRetireAgeLimit);
        }
        final String _tmpRetireAgeLimitBs;
        if (_cursor.isNull(_cursorIndexOfRetireAgeLimitBs)) {
          _tmpRetireAgeLimitBs = null;
        } else {
          _tmpRetireAgeLimitBs = _cursor.getString(_cursorIndexOfRetireAgeLimitBs);
        }
        final String _tmpRetireDateAd;
        if (_cursor.isNull(_cursorIndexOfRetireDateAd)) {
          _tmpRetireDateAd = null;
        } else {
          _tmpRetireDateAd = _cursor.getString(_cursorIndexOfRetireDateAd);
        }
        final String _tmpRetireDateBs;
        if (_cursor.isNull(_cursorIndexOfRetireDateBs)) {
          _tmpRetireDateBs = null;
        } else {
          _tmpRetireDateBs = _cursor.getString(_cursorIndexOfRetireDateBs);
        }
        final String _tmpRetirePositionTerm;
        if (_cursor.isNull(_cursorIndexOfRetirePositionTerm)) {
          _tmpRetirePositionTerm = null;
        } else {
          _tmpRetirePositionTerm = _cursor.getString(_cursorIndexOfRetirePositionTerm);
        }
        final String _tmpRetirePositionTermBs;
        if (_cursor.isNull(_cursorIndexOfRetirePositionTermBs)) {
          _tmpRetirePositionTermBs = null;
        } else {
          _tmpRetirePositionTermBs = _cursor.getString(_cursorIndexOfRetirePositionTermBs);
        }
        final String _tmpRetireServicePeriod;
        if (_cursor.isNull(_cursorIndexOfRetireServicePeriod)) {
          _tmpRetireServicePeriod = null;
        } else {
          _tmpRetireServicePeriod = _cursor.getString(_cursorIndexOfRetireServicePeriod);
        }
        final String _tmpRetireServicePeriodBs;
        if (_cursor.isNull(_cursorIndexOfRetireServicePeriodBs)) {
          _tmpRetireServicePeriodBs = null;
        } else {
          _tmpRetireServicePeriodBs = _cursor.getString(_cursorIndexOfRetireServicePeriodBs);
        }
        final String _tmpServiceTypeName;
        if (_cursor.isNull(_cursorIndexOfServiceTypeName)) {
          _tmpServiceTypeName = null;
        } else {
          _tmpServiceTypeName = _cursor.getString(_cursorIndexOfServiceTypeName);
        }
        // The constructor takes the 31 text values in the same order as the insert's column list;
        // serialNumber is not a constructor argument and is set afterwards through its setter.
        _item = new PmisJob(_tmpCurrentKaajDateAd,_tmpCurrentKaajDateBs,_tmpCurrentKaajLocationName,_tmpCurrentKaajOfficeName,_tmpCurrentKaajPositionName,_tmpCurrentLocationName,_tmpCurrentOfficeName,_tmpCurrentOfficeNameEn,_tmpCurrentPositionDateAd,_tmpCurrentPositionDateBs,_tmpCurrentPositionName,_tmpCurrentSpecialSectorName,_tmpJobJoinType,_tmpJobStatus,_tmpJobStatusName,_tmpJoinedBatchNo,_tmpJoinedDateAd,_tmpJoinedDateBs,_tmpJoinedLocationId,_tmpKaajSpecialSectorName,_tmpLeftDateAd,_tmpLeftDateBs,_tmpRetireAgeLimit,_tmpRetireAgeLimitBs,_tmpRetireDateAd,_tmpRetireDateBs,_tmpRetirePositionTerm,_tmpRetirePositionTermBs,_tmpRetireServicePeriod,_tmpRetireServicePeriodBs,_tmpServiceTypeName);
        _item.setSerialNumber(_cursor.getInt(_cursorIndexOfSerialNumber));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released on every path, including when a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no classes: every column here maps to a String or a number, so no type converter is
   * needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
