/*
 * Stores and reads education records in the SQLite table PmisEducation through Room, implementing
 * the PmisEducationDao interface. The constructor prepares two reusable statements: an INSERT OR
 * REPLACE adapter for writing entities and a shared DELETE for emptying the table. insertAll and
 * deleteAll each run their statement in their own transaction. clearAndInsertAll wraps the
 * interface's default implementation in one outer transaction. getAll reads every row back into
 * PmisEducation objects, mapping columns by name.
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

import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisEducation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Silences the unchecked and deprecation warnings that the Room calls below would otherwise raise.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PmisEducationDao_Impl implements PmisEducationDao {
  // The single database every method works against; all transactions, statements and queries below
  // are opened on it.
  private final RoomDatabase __db;

  // Compiles the insert SQL once and rebinds it for each entity, so a batch insert does not
  // re-parse the statement per row.
  private final EntityInsertionAdapter<PmisEducation> __insertionAdapterOfPmisEducation;

  // Pooled DELETE statement; every acquire must be matched by a release, or later deleteAll calls
  // cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PmisEducationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPmisEducation = new EntityInsertionAdapter<PmisEducation>(__db) {
      @Override
      public String createQuery() {
        // On a constraint clash, OR REPLACE removes the old row and writes the new one instead of
        // failing. The last placeholder goes through nullif, so a serialNumber bound as 0 is
        // stored as NULL while 7 stays 7.
        return "INSERT OR REPLACE INTO `PmisEducation` (`cgpa`,`completed_date_ad`,`completed_date_bs`,`country_name_np`,`division`,`division_code`,`division_name`,`faculty_id`,`faculty_name`,`grade`,`institute_id`,`institute_name_en`,`institute_name_np`,`is_verified`,`marks_obtained`,`name_en`,`name_np`,`percentage`,`personnel_education_id`,`serialNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PmisEducation value) {
        if (value.getCgpa() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCgpa());
        }
        if (value.getCompletedDateAd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCompletedDateAd());
        }
        if (value.getCompletedDateBs() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompletedDateBs());
        }
        if (value.getCountryNameNp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountryNameNp());
        }
        if (value.getDivision() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDivision());
        }
        if (value.getDivisionCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDivisionCode());
        }
        if (value.getDivisionName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDivisionName());
        }
        if (value.getFacultyId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFacultyId());
        }
        if (value.getFacultyName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFacultyName());
        }
        if (value.getGrade() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGrade());
        }
        if (value.getInstituteId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInstituteId());
        }
        if (value.getInstituteNameEn() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getInstituteNameEn());
        }
        if (value.getInstituteNameNp() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInstituteNameNp());
        }
        // The verified flag is handled as text, so it is stored and read back as a string rather
        // than as a SQLite integer.
        if (value.isVerified() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.isVerified());
        }
        if (value.getMarksObtained() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMarksObtained());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getNameEn());
        }
        if (value.getNameNp() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNameNp());
        }
        if (value.getPercentage() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPercentage());
        }
        if (value.getPersonnelEducationId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPersonnelEducationId());
        }
        // Bound with no null check, so it always reaches the nullif placeholder as a number.
        stmt.bindLong(20, value.getSerialNumber());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PmisEducation";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PmisEducation> educations) {
    // Room throws here if the call arrives while a coroutine-based transaction holds the database,
    // rather than risking a deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each list element becomes one executed insert; an empty list runs nothing and commits an
      // empty transaction.
      __insertionAdapterOfPmisEducation.insert(educations);
      // If any insert throws, this line is skipped, and endTransaction rolls back the whole batch,
      // so no partial list is left behind.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAndInsertAll(final List<PmisEducation> educations) {
    // Any transaction that the default implementation opens through this DAO's methods nests
    // inside this one, so the whole clear-and-insert either commits as a unit or rolls back.
    __db.beginTransaction();
    try {
      // Runs the interface's default implementation inside a single transaction
      PmisEducationDao.DefaultImpls.clearAndInsertAll(this, educations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in the finally block, so the pooled
    // statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that this returns is ignored; an already empty table is not an
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PmisEducation> getAll() {
    final String _sql = "SELECT * FROM PmisEducation";
    // Takes a pooled query object with zero bind arguments; the finally block must release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for no copied cursor, and null passes no cancellation signal, so the
    // cursor reads the database directly until it is closed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop, so the mapping does not
      // depend on the column order of SELECT *. A missing column throws here instead of misreading
      // data.
      final int _cursorIndexOfCgpa = CursorUtil.getColumnIndexOrThrow(_cursor, "cgpa");
      final int _cursorIndexOfCompletedDateAd = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_date_ad");
      final int _cursorIndexOfCompletedDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_date_bs");
      final int _cursorIndexOfCountryNameNp = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name_np");
      final int _cursorIndexOfDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "division");
      final int _cursorIndexOfDivisionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "division_code");
      final int _cursorIndexOfDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_name");
      final int _cursorIndexOfFacultyId = CursorUtil.getColumnIndexOrThrow(_cursor, "faculty_id");
      final int _cursorIndexOfFacultyName = CursorUtil.getColumnIndexOrThrow(_cursor, "faculty_name");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfInstituteId = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_id");
      final int _cursorIndexOfInstituteNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_name_en");
      final int _cursorIndexOfInstituteNameNp = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_name_np");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
      final int _cursorIndexOfMarksObtained = CursorUtil.getColumnIndexOrThrow(_cursor, "marks_obtained");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "name_en");
      final int _cursorIndexOfNameNp = CursorUtil.getColumnIndexOrThrow(_cursor, "name_np");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
      final int _cursorIndexOfPersonnelEducationId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnel_education_id");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      // The list is sized from the row count so it does not grow while rows are added.
      final List<PmisEducation> _result = new ArrayList<PmisEducation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PmisEducation _item;
        final String _tmpCgpa;
        // The isNull check keeps a SQL NULL as a Java null instead of passing it through
        // getString. The same pattern repeats for every text column below.
        if (_cursor.isNull(_cursorIndexOfCgpa)) {
          _tmpCgpa = null;
        } else {
          _tmpCgpa = _cursor.getString(_cursorIndexOfCgpa);
        }
        final String _tmpCompletedDateAd;
        if (_cursor.isNull(_cursorIndexOfCompletedDateAd)) {
          _tmpCompletedDateAd = null;
        } else {
          _tmpCompletedDateAd = _cursor.getString(_cursorIndexOfCompletedDateAd);
        }
        final String _tmpCompletedDateBs;
        if (_cursor.isNull(_cursorIndexOfCompletedDateBs)) {
          _tmpCompletedDateBs = null;
        } else {
          _tmpCompletedDateBs = _cursor.getString(_cursorIndexOfCompletedDateBs);
        }
        final String _tmpCountryNameNp;
        if (_cursor.isNull(_cursorIndexOfCountryNameNp)) {
          _tmpCountryNameNp = null;
        } else {
          _tmpCountryNameNp = _cursor.getString(_cursorIndexOfCountryNameNp);
        }
        final String _tmpDivision;
        if (_cursor.isNull(_cursorIndexOfDivision)) {
          _tmpDivision = null;
        } else {
          _tmpDivision = _cursor.getString(_cursorIndexOfDivision);
        }
        final String _tmpDivisionCode;
        if (_cursor.isNull(_cursorIndexOfDivisionCode)) {
          _tmpDivisionCode = null;
        } else {
          _tmpDivisionCode = _cursor.getString(_cursorIndexOfDivisionCode);
        }
        final String _tmpDivisionName;
        if (_cursor.isNull(_cursorIndexOfDivisionName)) {
          _tmpDivisionName = null;
        } else {
          _tmpDivisionName = _cursor.getString(_cursorIndexOfDivisionName);
        }
        final String _tmpFacultyId;
        if (_cursor.isNull(_cursorIndexOfFacultyId)) {
          _tmpFacultyId = null;
        } else {
          _tmpFacultyId = _cursor.getString(_cursorIndexOfFacultyId);
        }
        final String _tmpFacultyName;
        if (_cursor.isNull(_cursorIndexOfFacultyName)) {
          _tmpFacultyName = null;
        } else {
          _tmpFacultyName = _cursor.getString(_cursorIndexOfFacultyName);
        }
        final String _tmpGrade;
        if (_cursor.isNull(_cursorIndexOfGrade)) {
          _tmpGrade = null;
        } else {
          _tmpGrade = _cursor.getString(_cursorIndexOfGrade);
        }
        final String _tmpInstituteId;
        if (_cursor.isNull(_cursorIndexOfInstituteId)) {
          _tmpInstituteId = null;
        } else {
          _tmpInstituteId = _cursor.getString(_cursorIndexOfInstituteId);
        }
        final String _tmpInstituteNameEn;
        if (_cursor.isNull(_cursorIndexOfInstituteNameEn)) {
          _tmpInstituteNameEn = null;
        } else {
          _tmpInstituteNameEn = _cursor.getString(_cursorIndexOfInstituteNameEn);
        }
        final String _tmpInstituteNameNp;
        if (_cursor.isNull(_cursorIndexOfInstituteNameNp)) {
          _tmpInstituteNameNp = null;
        } else {
          _tmpInstituteNameNp = _cursor.getString(_cursorIndexOfInstituteNameNp);
        }
        final String _tmpIsVerified;
        if (_cursor.isNull(_cursorIndexOfIsVerified)) {
          _tmpIsVerified = null;
        } else {
          _tmpIsVerified = _cursor.getString(_cursorIndexOfIsVerified);
        }
        final String _tmpMarksObtained;
        if (_cursor.isNull(_cursorIndexOfMarksObtained)) {
          _tmpMarksObtained = null;
        } else {
          _tmpMarksObtained = _cursor.getString(_cursorIndexOfMarksObtained);
        }
        final String _tmpNameEn;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpNameEn = null;
        } else {
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        }
        final String _tmpNameNp;
        if (_cursor.isNull(_cursorIndexOfNameNp)) {
          _tmpNameNp = null;
        } else {
          _tmpNameNp = _cursor.getString(_cursorIndexOfNameNp);
        }
        final String _tmpPercentage;
        if (_cursor.isNull(_cursorIndexOfPercentage)) {
          _tmpPercentage = null;
        } else {
          _tmpPercentage = _cursor.getString(_cursorIndexOfPercentage);
        }
        final String _tmpPersonnelEducationId;
        if (_cursor.isNull(_cursorIndexOfPersonnelEducationId)) {
          _tmpPersonnelEducationId = null;
        } else {
          _tmpPersonnelEducationId = _cursor.getString(_cursorIndexOfPersonnelEducationId);
        }
        // The constructor takes the 19 text fields in the same order as the columns. The serial
        // number is not a constructor argument, so it is applied afterwards.
        _item = new PmisEducation(_tmpCgpa,_tmpCompletedDateAd,_tmpCompletedDateBs,_tmpCountryNameNp,_tmpDivision,_tmpDivisionCode,_tmpDivisionName,_tmpFacultyId,_tmpFacultyName,_tmpGrade,_tmpInstituteId,_tmpInstituteNameEn,_tmpInstituteNameNp,_tmpIsVerified,_tmpMarksObtained,_tmpNameEn,_tmpNameNp,_tmpPercentage,_tmpPersonnelEducationId);
        // A row stored with serialNumber NULL, for example through the nullif path, is read here
        // by getInt.
        _item.setSerialNumber(_cursor.getInt(_cursorIndexOfSerialNumber));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen on every path,
      // including when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every mapped column is a plain string or integer, so this DAO
  // needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
