/*
 * Keeps a local SQLite table of award records through Room and offers four operations: bulk
 * insert-or-replace, wipe, wipe-then-insert, and read everything. The constructor builds two
 * reusable objects tied to the same RoomDatabase: an insertion adapter that turns each PmisAward
 * into one INSERT OR REPLACE row, and a shared DELETE statement. Every write runs inside a
 * database transaction, so a failure partway through commits nothing. Reads map each result row
 * back into a PmisAward by column name, with 30 text columns going through the constructor and the
 * serial number set afterwards.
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

import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisAward;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PmisAwardDao_Impl implements PmisAwardDao {
  // Database that every method opens its transactions and queries on; the adapter and shared
  // statement below are built against this same instance.
  private final RoomDatabase __db;

  // Built once and reused for every insert, so the SQL string is compiled per database rather than
  // per call.
  private final EntityInsertionAdapter<PmisAward> __insertionAdapterOfPmisAward;

  // Pooled DELETE statement; callers must acquire it before use and release it afterwards so the
  // next caller can reuse the compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only builds the SQL helpers here; nothing touches the database until one of the DAO methods is
  // called.
  public PmisAwardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPmisAward = new EntityInsertionAdapter<PmisAward>(__db) {
      @Override
      public String createQuery() {
        // Lists 31 columns with 31 placeholders, and the order here fixes the parameter numbers
        // used in bind. OR REPLACE means a row that clashes with an existing one on a unique or
        // primary key removes the old row first. The last value is wrapped in nullif(?, 0), so a
        // serial number of 0 is written as NULL while any other number is written as is.
        return "INSERT OR REPLACE INTO `PmisAward` (`auth_desig_name`,`auth_name`,`auth_name_common`,`auth_org_name`,`auth_org_name_common`,`authorized_award_type`,`authorized_office_name`,`authorized_org_type`,`authorized_position_name`,`award_date_ad`,`award_date_bs`,`award_name`,`cash_amount`,`country_name_np`,`from_dept`,`from_grade`,`from_loc`,`from_office`,`from_post`,`givenby_auth_desig`,`givenby_auth_office`,`givenby_auth_org`,`givenby_auth_person`,`givenby_post_name`,`grade_added`,`is_verified`,`letter`,`personnel_award_id`,`pos_deg_name_np`,`status`,`serialNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PmisAward value) {
        // Every text field is null-checked and bound with bindNull when absent, so a missing value
        // is stored as SQL NULL rather than causing a bind error.
        if (value.getAuthDesigName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAuthDesigName());
        }
        if (value.getAuthName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthName());
        }
        if (value.getAuthNameCommon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthNameCommon());
        }
        if (value.getAuthOrgName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthOrgName());
        }
        if (value.getAuthOrgNameCommon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthOrgNameCommon());
        }
        if (value.getAuthorizedAwardType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuthorizedAwardType());
        }
        if (value.getAuthorizedOfficeName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuthorizedOfficeName());
        }
        if (value.getAuthorizedOrgType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthorizedOrgType());
        }
        if (value.getAuthorizedPositionName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthorizedPositionName());
        }
        if (value.getAwardDateAd() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAwardDateAd());
        }
        if (value.getAwardDateBs() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAwardDateBs());
        }
        if (value.getAwardName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAwardName());
        }
        if (value.getCashAmount() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCashAmount());
        }
        if (value.getCountryNameNp() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCountryNameNp());
        }
        if (value.getFromDept() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFromDept());
        }
        if (value.getFromGrade() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFromGrade());
        }
        if (value.getFromLoc() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFromLoc());
        }
        if (value.getFromOffice() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFromOffice());
        }
        if (value.getFromPost() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getFromPost());
        }
        if (value.getGivenbyAuthDesig() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getGivenbyAuthDesig());
        }
        if (value.getGivenbyAuthOffice() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getGivenbyAuthOffice());
        }
        if (value.getGivenbyAuthOrg() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getGivenbyAuthOrg());
        }
        if (value.getGivenbyAuthPerson() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getGivenbyAuthPerson());
        }
        if (value.getGivenbyPostName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getGivenbyPostName());
        }
        if (value.getGradeAdded() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getGradeAdded());
        }
        // The verified flag is a String on the entity and is bound as text like the other fields,
        // not as a number.
        if (value.isVerified() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.isVerified());
        }
        if (value.getLetter() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getLetter());
        }
        if (value.getPersonnelAwardId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPersonnelAwardId());
        }
        if (value.getPosDegNameNp() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPosDegNameNp());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getStatus());
        }
        // The serial number is bound as a long without a null check; through nullif above, 0
        // becomes NULL in the row, while for example 7 is stored as 7.
        stmt.bindLong(31, value.getSerialNumber());
      }
    };
    // Shared statement with no parameters that removes every row of the table in one execution.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PmisAward";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PmisAward> pmisAward) {
    // Throws if the current thread is inside a coroutine-style suspending transaction, since this
    // blocking call would otherwise run outside that transaction's connection.
    __db.assertNotSuspendingTransaction();
    // Wrapping the batch in one transaction makes the whole list commit together; if any row
    // throws, setTransactionSuccessful is skipped and endTransaction rolls back every row of this
    // call.
    __db.beginTransaction();
    try {
      // Runs the adapter's INSERT OR REPLACE once per element, in list order, so when two elements
      // clash on a key the later one wins.
      __insertionAdapterOfPmisAward.insert(pmisAward);
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, committing only when the success flag was set above, so the database is never
      // left with a transaction open.
      __db.endTransaction();
    }
  }

  @Override
  public void clearAndInsertAll(final List<PmisAward> pmisAward) {
    // Any transactions opened by the methods the default body calls are nested inside this one, so
    // their work commits only when this outer transaction ends successfully.
    __db.beginTransaction();
    try {
      // Passes this instance so the default body runs against this class's own deleteAll and
      // insertAll; if it throws, the flag below is never set and all its changes roll back.
      PmisAwardDao.DefaultImpls.clearAndInsertAll(this, pmisAward);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquire happens before the transaction begins and release happens in the finally block, so
    // the pooled statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows that this call returns is ignored, so callers cannot tell how
      // many rows were removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement is never handed to another caller
      // while this transaction can still use it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PmisAward> getAll() {
    final String _sql = "SELECT * FROM PmisAward";
    // Takes a query object from Room's pool with zero bound arguments; it must go back through
    // release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument skips Room's cursor copying, and null means no cancellation signal, so
    // the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the per-row code only
      // does index reads; any column missing from the result throws immediately instead of
      // producing half-filled objects.
      final int _cursorIndexOfAuthDesigName = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_desig_name");
      final int _cursorIndexOfAuthName = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_name");
      final int _cursorIndexOfAuthNameCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_name_common");
      final int _cursorIndexOfAuthOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_org_name");
      final int _cursorIndexOfAuthOrgNameCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_org_name_common");
      final int _cursorIndexOfAuthorizedAwardType = CursorUtil.getColumnIndexOrThrow(_cursor, "authorized_award_type");
      final int _cursorIndexOfAuthorizedOfficeName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorized_office_name");
      final int _cursorIndexOfAuthorizedOrgType = CursorUtil.getColumnIndexOrThrow(_cursor, "authorized_org_type");
      final int _cursorIndexOfAuthorizedPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorized_position_name");
      final int _cursorIndexOfAwardDateAd = CursorUtil.getColumnIndexOrThrow(_cursor, "award_date_ad");
      final int _cursorIndexOfAwardDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "award_date_bs");
      final int _cursorIndexOfAwardName = CursorUtil.getColumnIndexOrThrow(_cursor, "award_name");
      final int _cursorIndexOfCashAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "cash_amount");
      final int _cursorIndexOfCountryNameNp = CursorUtil.getColumnIndexOrThrow(_cursor, "country_name_np");
      final int _cursorIndexOfFromDept = CursorUtil.getColumnIndexOrThrow(_cursor, "from_dept");
      final int _cursorIndexOfFromGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "from_grade");
      final int _cursorIndexOfFromLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "from_loc");
      final int _cursorIndexOfFromOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "from_office");
      final int _cursorIndexOfFromPost = CursorUtil.getColumnIndexOrThrow(_cursor, "from_post");
      final int _cursorIndexOfGivenbyAuthDesig = CursorUtil.getColumnIndexOrThrow(_cursor, "givenby_auth_desig");
      final int _cursorIndexOfGivenbyAuthOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "givenby_auth_office");
      final int _cursorIndexOfGivenbyAuthOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "givenby_auth_org");
      final int _cursorIndexOfGivenbyAuthPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "givenby_auth_person");
      final int _cursorIndexOfGivenbyPostName = CursorUtil.getColumnIndexOrThrow(_cursor, "givenby_post_name");
      final int _cursorIndexOfGradeAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "grade_added");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
      final int _cursorIndexOfLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "letter");
      final int _cursorIndexOfPersonnelAwardId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnel_award_id");
      final int _cursorIndexOfPosDegNameNp = CursorUtil.getColumnIndexOrThrow(_cursor, "pos_deg_name_np");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      // Sized to the row count up front so the list does not grow while rows are added.
      final List<PmisAward> _result = new ArrayList<PmisAward>(_cursor.getCount());
      // Each pass reads one row; the loop ends when moveToNext returns false, which for an empty
      // result happens on the first call.
      while(_cursor.moveToNext()) {
        final String _tmpAuthDesigName;
        // A NULL column is checked explicitly and mapped to a Java null, and the same pattern
        // repeats for every text column below.
        if (_cursor.isNull(_cursorIndexOfAuthDesigName)) {
          _tmpAuthDesigName = null;
        } else {
          _tmpAuthDesigName = _cursor.getString(_cursorIndexOfAuthDesigName);
        }
        final String _tmpAuthName;
        if (_cursor.isNull(_cursorIndexOfAuthName)) {
          _tmpAuthName = null;
        } else {
          _tmpAuthName = _cursor.getString(_cursorIndexOfAuthName);
        }
        final String _tmpAuthNameCommon;
        if (_cursor.isNull(_cursorIndexOfAuthNameCommon)) {
          _tmpAuthNameCommon = null;
        } else {
          _tmpAuthNameCommon = _cursor.getString(_cursorIndexOfAuthNameCommon);
        }
        final String _tmpAuthOrgName;
        if (_cursor.isNull(_cursorIndexOfAuthOrgName)) {
          _tmpAuthOrgName = null;
        } else {
          _tmpAuthOrgName = _cursor.getString(_cursorIndexOfAuthOrgName);
        }
        final String _tmpAuthOrgNameCommon;
        if (_cursor.isNull(_cursorIndexOfAuthOrgNameCommon)) {
          _tmpAuthOrgNameCommon = null;
        } else {
          _tmpAuthOrgNameCommon = _cursor.getString(_cursorIndexOfAuthOrgNameCommon);
        }
        final String _tmpAuthorizedAwardType;
        if (_cursor.isNull(_cursorIndexOfAuthorizedAwardType)) {
          _tmpAuthorizedAwardType = null;
        } else {
          _tmpAuthorizedAwardType = _cursor.getString(_cursorIndexOfAuthorizedAwardType);
        }
        final String _tmpAuthorizedOfficeName;
        if (_cursor.isNull(_cursorIndexOfAuthorizedOfficeName)) {
          _tmpAuthorizedOfficeName = null;
        } else {
          _tmpAuthorizedOfficeName = _cursor.getString(_cursorIndexOfAuthorizedOfficeName);
        }
        final String _tmpAuthorizedOrgType;
        if (_cursor.isNull(_cursorIndexOfAuthorizedOrgType)) {
          _tmpAuthorizedOrgType = null;
        } else {
          _tmpAuthorizedOrgType = _cursor.getString(_cursorIndexOfAuthorizedOrgType);
        }
        final String _tmpAuthorizedPositionName;
        if (_cursor.isNull(_cursorIndexOfAuthorizedPositionName)) {
          _tmpAuthorizedPositionName = null;
        } else {
          _tmpAuthorizedPositionName = _cursor.getString(_cursorIndexOfAuthorizedPositionName);
        }
        final String _tmpAwardDateAd;
        if (_cursor.isNull(_cursorIndexOfAwardDateAd)) {
          _tmpAwardDateAd = null;
        } else {
          _tmpAwardDateAd = _cursor.getString(_cursorIndexOfAwardDateAd);
        }
        final String _tmpAwardDateBs;
        if (_cursor.isNull(_cursorIndexOfAwardDateBs)) {
          _tmpAwardDateBs = null;
        } else {
          _tmpAwardDateBs = _cursor.getString(_cursorIndexOfAwardDateBs);
        }
        final String _tmpAwardName;
        if (_cursor.isNull(_cursorIndexOfAwardName)) {
          _tmpAwardName = null;
        } else {
          _tmpAwardName = _cursor.getString(_cursorIndexOfAwardName);
        }
        final String _tmpCashAmount;
        if (_cursor.isNull(_cursorIndexOfCashAmount)) {
          _tmpCashAmount = null;
        } else {
          _tmpCashAmount = _cursor.getString(_cursorIndexOfCashAmount);
        }
        final String _tmpCountryNameNp;
        if (_cursor.isNull(_cursorIndexOfCountryNameNp)) {
          _tmpCountryNameNp = null;
        } else {
          _tmpCountryNameNp = _cursor.getString(_cursorIndexOfCountryNameNp);
        }
        final String _tmpFromDept;
        if (_cursor.isNull(_cursorIndexOfFromDept)) {
          _tmpFromDept = null;
        } else {
          _tmpFromDept = _cursor.getString(_cursorIndexOfFromDept);
        }
        final String _tmpFromGrade;
        if (_cursor.isNull(_cursorIndexOfFromGrade)) {
          _tmpFromGrade = null;
        } else {
          _tmpFromGrade = _cursor.getString(_cursorIndexOfFromGrade);
        }
        final String _tmpFromLoc;
        if (_cursor.isNull(_cursorIndexOfFromLoc)) {
          _tmpFromLoc = null;
        } else {
          _tmpFromLoc = _cursor.getString(_cursorIndexOfFromLoc);
        }
        final String _tmpFromOffice;
        if (_cursor.isNull(_cursorIndexOfFromOffice)) {
          _tmpFromOffice = null;
        } else {
          _tmpFromOffice = _cursor.getString(_cursorIndexOfFromOffice);
        }
        final String _tmpFromPost;
        if (_cursor.isNull(_cursorIndexOfFromPost)) {
          _tmpFromPost = null;
        } else {
          _tmpFromPost = _cursor.getString(_cursorIndexOfFromPost);
        }
        final String _tmpGivenbyAuthDesig;
        if (_cursor.isNull(_cursorIndexOfGivenbyAuthDesig)) {
          _tmpGivenbyAuthDesig = null;
        } else {
          _tmpGivenbyAuthDesig = _cursor.getString(_cursorIndexOfGivenbyAuthDesig);
        }
        final String _tmpGivenbyAuthOffice;
        if (_cursor.isNull(_cursorIndexOfGivenbyAuthOffice)) {
          _tmpGivenbyAuthOffice = null;
        } else {
          _tmpGivenbyAuthOffice = _cursor.getString(_cursorIndexOfGivenbyAuthOffice);
        }
        final String _tmpGivenbyAuthOrg;
        if (_cursor.isNull(_cursorIndexOfGivenbyAuthOrg)) {
          _tmpGivenbyAuthOrg = null;
        } else {
          _tmpGivenbyAuthOrg = _cursor.getString(_cursorIndexOfGivenbyAuthOrg);
        }
        final String _tmpGivenbyAuthPerson;
        if (_cursor.isNull(_cursorIndexOfGivenbyAuthPerson)) {
          _tmpGivenbyAuthPerson = null;
        } else {
          _tmpGivenbyAuthPerson = _cursor.getString(_cursorIndexOfGivenbyAuthPerson);
        }
        final String _tmpGivenbyPostName;
        if (_cursor.isNull(_cursorIndexOfGivenbyPostName)) {
          _tmpGivenbyPostName = null;
        } else {
          _tmpGivenbyPostName = _cursor.getString(_cursorIndexOfGivenbyPostName);
        }
        final String _tmpGradeAdded;
        if (_cursor.isNull(_cursorIndexOfGradeAdded)) {
          _tmpGradeAdded = null;
        } else {
          _tmpGradeAdded = _cursor.getString(_cursorIndexOfGradeAdded);
        }
        // The verified flag is read back as text, matching how it was bound on insert.
        final String _tmpIsVerified;
        if (_cursor.isNull(_cursorIndexOfIsVerified)) {
          _tmpIsVerified = null;
        } else {
          _tmpIsVerified = _cursor.getString(_cursorIndexOfIsVerified);
        }
        final String _tmpLetter;
        if (_cursor.isNull(_cursorIndexOfLetter)) {
          _tmpLetter = null;
        } else {
          _tmpLetter = _cursor.getString(_cursorIndexOfLetter);
        }
        final String _tmpPersonnelAwardId;
        if (_cursor.isNull(_cursorIndexOfPersonnelAwardId)) {
          _tmpPersonnelAwardId = null;
        } else {
          _tmpPersonnelAwardId = _cursor.getString(_cursorIndexOfPersonnelAwardId);
        }
        final String _tmpPosDegNameNp;
        if (_cursor.isNull(_cursorIndexOfPosDegNameNp)) {
          _tmpPosDegNameNp = null;
        } else {
          _tmpPosDegNameNp = _cursor.getString(_cursorIndexOfPosDegNameNp);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        // Constructor arguments follow the same 30-field order as the insert bindings; the serial
        // number is not among them.
        final PmisAward _item = new PmisAward(_tmpAuthDesigName,_tmpAuthName,_tmpAuthNameCommon,_tmpAuthOrgName,_tmpAuthOrgNameCommon,_tmpAuthorizedAwardType,_tmpAuthorizedOfficeName,_tmpAuthorizedOrgType,_tmpAuthorizedPositionName,_tmpAwardDateAd,_tmpAwardDateBs,_tmpAwardName,_tmpCashAmount,_tmpCountryNameNp,_tmpFromDept,_tmpFromGrade,_tmpFromLoc,_tmpFromOffice,_tmpFromPost,_tmpGivenbyAuthDesig,_tmpGivenbyAuthOffice,_tmpGivenbyAuthOrg,_tmpGivenbyAuthPerson,_tmpGivenbyPostName,_tmpGradeAdded,_tmpIsVerified,_tmpLetter,_tmpPersonnelAwardId,_tmpPosDegNameNp,_tmpStatus);
        // Set through a setter after construction, since the constructor has no parameter for it.
        // It is read with getInt while it was bound with bindLong, so values beyond int range
        // would not survive the round trip intact.
        _item.setSerialNumber(_cursor.getInt(_cursorIndexOfSerialNumber));
        _result.add(_item);
      }
      // Returned from inside the try, so the finally block still closes the cursor and releases
      // the query before the caller receives the list.
      return _result;
    } finally {
      // Closing the cursor first frees its window; the query is then released so the pool can hand
      // it out again.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is stored as plain text or a number, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
