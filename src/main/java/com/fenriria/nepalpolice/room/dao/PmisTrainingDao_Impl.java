/*
 * Saves and reads PmisTraining rows in a Room database. Each row has nineteen text columns plus a
 * numeric serialNumber. The constructor prepares an insert-or-replace adapter and a shared
 * delete-all statement. insertAll and deleteAll each wrap one of these in their own transaction,
 * and clearAndInsertAll wraps the interface's default body in an outer transaction. getAll reads
 * the whole table at once and maps each cursor row to an entity: it passes the text columns to the
 * constructor and then sets the serial number through its setter.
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

import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisTraining;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PmisTrainingDao_Impl implements PmisTrainingDao {
  // Database that supplies transactions, the statement pool and the query helpers used by every
  // method here.
  private final RoomDatabase __db;

  // Insert adapter built once; its SQL and bind order must stay in step with the PmisTraining
  // columns.
  private final EntityInsertionAdapter<PmisTraining> __insertionAdapterOfPmisTraining;

  // Shared DELETE statement that deleteAll borrows through acquire and returns through release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PmisTrainingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPmisTraining = new EntityInsertionAdapter<PmisTraining>(__db) {
      @Override
      public String createQuery() {
        // Twenty columns and twenty placeholders, the last wrapped in nullif. A serial number of 0
        // is stored as NULL so SQLite generates the key, while a value such as 12 is kept and,
        // through OR REPLACE, overwrites the row that already has it.
        return "INSERT OR REPLACE INTO `PmisTraining` (`batch_no_`,`country_name`,`division`,`division_code`,`division_name`,`end_date_ad`,`end_date_bs`,`institute_name_en`,`institute_name_np`,`is_verified`,`marks_obtained`,`name_np`,`percentage`,`personnel_id`,`personnel_training_id`,`start_date_ad`,`start_date_bs`,`training_name_en`,`training_name_np`,`serialNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PmisTraining value) {
        // Positions 1 to 19 bind the text fields in the order of the column list. Reordering one
        // side without the other would store values under the wrong columns.
        if (value.getBatchNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBatchNo());
        }
        if (value.getCountryName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountryName());
        }
        if (value.getDivision() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDivision());
        }
        if (value.getDivisionCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDivisionCode());
        }
        if (value.getDivisionName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDivisionName());
        }
        if (value.getEndDateAd() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDateAd());
        }
        if (value.getEndDateBs() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEndDateBs());
        }
        if (value.getInstituteNameEn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getInstituteNameEn());
        }
        if (value.getInstituteNameNp() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInstituteNameNp());
        }
        // The verified flag is text on the entity, so it is bound with bindString like the other
        // fields rather than as a number.
        if (value.isVerified() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.isVerified());
        }
        if (value.getMarksObtained() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMarksObtained());
        }
        if (value.getNameNp() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNameNp());
        }
        if (value.getPercentage() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPercentage());
        }
        if (value.getPersonnelId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPersonnelId());
        }
        if (value.getPersonnelTrainingId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPersonnelTrainingId());
        }
        if (value.getStartDateAd() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStartDateAd());
        }
        if (value.getStartDateBs() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getStartDateBs());
        }
        if (value.getTrainingNameEn() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTrainingNameEn());
        }
        if (value.getTrainingNameNp() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getTrainingNameNp());
        }
        // Position 20 feeds the nullif placeholder, so an unset primitive serial number of 0
        // becomes NULL there.
        stmt.bindLong(20, value.getSerialNumber());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PmisTraining";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PmisTraining> PmisTraining) {
    // Stops this blocking write from running on a thread that holds a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and executes the statement once per entity in the list, all within this
      // one transaction. Nothing is visible to other connections until it ends.
      __insertionAdapterOfPmisTraining.insert(PmisTraining);
      // Marks success. If the insert throws first, this is skipped and endTransaction rolls back
      // every row of the batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAndInsertAll(final List<PmisTraining> PmisTraining) {
    // Opens the outer transaction before the default body runs, so deletes and inserts done there
    // commit as one unit.
    __db.beginTransaction();
    try {
      // Hands this DAO to the interface's default method, so that method's calls go back into the
      // generated methods here.
      PmisTrainingDao.DefaultImpls.clearAndInsertAll(PmisTrainingDao_Impl.this, PmisTraining);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed before the transaction begins.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the returned count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned to the pool only after the transaction ends, even when the delete throws, so
      // later deleteAll calls can borrow it again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PmisTraining> getAll() {
    // No WHERE or ORDER BY, so every row comes back in whatever order SQLite scans the table.
    final String _sql = "SELECT * FROM PmisTraining";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the pooled query directly and returns a cursor that must be closed in the finally block
    // below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each position is resolved once before the loop. If any expected column is absent,
      // getColumnIndexOrThrow throws before any row is read.
      final int _cursorIndexOfBatchNo = CursorUtil.getColumnIndexOrThrow(_cursor, "batch_no_");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name");
      final int _cursorIndexOfDivision = CursorUtil.getColumnIndexOrThrow(_cursor, "division");
      final int _cursorIndexOfDivisionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "division_code");
      final int _cursorIndexOfDivisionName = CursorUtil.getColumnIndexOrThrow(_cursor, "division_name");
      final int _cursorIndexOfEndDateAd = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_ad");
      final int _cursorIndexOfEndDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "end_date_bs");
      final int _cursorIndexOfInstituteNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_name_en");
      final int _cursorIndexOfInstituteNameNp = CursorUtil.getColumnIndexOrThrow(_cursor, "institute_name_np");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
      final int _cursorIndexOfMarksObtained = CursorUtil.getColumnIndexOrThrow(_cursor, "marks_obtained");
      final int _cursorIndexOfNameNp = CursorUtil.getColumnIndexOrThrow(_cursor, "name_np");
      final int _cursorIndexOfPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "percentage");
      final int _cursorIndexOfPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnel_id");
      final int _cursorIndexOfPersonnelTrainingId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnel_training_id");
      final int _cursorIndexOfStartDateAd = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_ad");
      final int _cursorIndexOfStartDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "start_date_bs");
      final int _cursorIndexOfTrainingNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "training_name_en");
      final int _cursorIndexOfTrainingNameNp = CursorUtil.getColumnIndexOrThrow(_cursor, "training_name_np");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      // Capacity comes from the cursor's row count. With no rows the loop never runs and an empty
      // list is returned.
      final List<PmisTraining> _result = new ArrayList<PmisTraining>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PmisTraining _item;
        final String _tmpBatchNo;
        // A NULL column stays null on the entity instead of being read through getString.
        if (_cursor.isNull(_cursorIndexOfBatchNo)) {
          _tmpBatchNo = null;
        } else {
          _tmpBatchNo = _cursor.getString(_cursorIndexOfBatchNo);
        }
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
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
        final String _tmpEndDateAd;
        if (_cursor.isNull(_cursorIndexOfEndDateAd)) {
          _tmpEndDateAd = null;
        } else {
          _tmpEndDateAd = _cursor.getString(_cursorIndexOfEndDateAd);
        }
        final String _tmpEndDateBs;
        if (_cursor.isNull(_cursorIndexOfEndDateBs)) {
          _tmpEndDateBs = null;
        } else {
          _tmpEndDateBs = _cursor.getString(_cursorIndexOfEndDateBs);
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
        final String _tmpPersonnelId;
        if (_cursor.isNull(_cursorIndexOfPersonnelId)) {
          _tmpPersonnelId = null;
        } else {
          _tmpPersonnelId = _cursor.getString(_cursorIndexOfPersonnelId);
        }
        final String _tmpPersonnelTrainingId;
        if (_cursor.isNull(_cursorIndexOfPersonnelTrainingId)) {
          _tmpPersonnelTrainingId = null;
        } else {
          _tmpPersonnelTrainingId = _cursor.getString(_cursorIndexOfPersonnelTrainingId);
        }
        final String _tmpStartDateAd;
        if (_cursor.isNull(_cursorIndexOfStartDateAd)) {
          _tmpStartDateAd = null;
        } else {
          _tmpStartDateAd = _cursor.getString(_cursorIndexOfStartDateAd);
        }
        final String _tmpStartDateBs;
        if (_cursor.isNull(_cursorIndexOfStartDateBs)) {
          _tmpStartDateBs = null;
        } else {
          _tmpStartDateBs = _cursor.getString(_cursorIndexOfStartDateBs);
        }
        final String _tmpTrainingNameEn;
        if (_cursor.isNull(_cursorIndexOfTrainingNameEn)) {
          _tmpTrainingNameEn = null;
        } else {
          _tmpTrainingNameEn = _cursor.getString(_cursorIndexOfTrainingNameEn);
        }
        final String _tmpTrainingNameNp;
        if (_cursor.isNull(_cursorIndexOfTrainingNameNp)) {
          _tmpTrainingNameNp = null;
        } else {
          _tmpTrainingNameNp = _cursor.getString(_cursorIndexOfTrainingNameNp);
        }
        // Arguments follow the same nineteen-field order as the columns, so a new text field must
        // be added to the constructor call, the index lookups and the bind code together.
        _item = new PmisTraining(_tmpBatchNo,_tmpCountryName,_tmpDivision,_tmpDivisionCode,_tmpDivisionName,_tmpEndDateAd,_tmpEndDateBs,_tmpInstituteNameEn,_tmpInstituteNameNp,_tmpIsVerified,_tmpMarksObtained,_tmpNameNp,_tmpPercentage,_tmpPersonnelId,_tmpPersonnelTrainingId,_tmpStartDateAd,_tmpStartDateBs,_tmpTrainingNameEn,_tmpTrainingNameNp);
        final int _tmpSerialNumber;
        // The serial number is not a constructor argument, so it is read separately; a NULL value
        // comes back as 0 from getInt.
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        _item.setSerialNumber(_tmpSerialNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether mapping finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because the entity's columns need no type conversion beyond String and
  // int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
