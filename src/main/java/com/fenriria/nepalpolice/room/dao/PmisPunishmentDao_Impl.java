/*
 * Persists and reloads PmisPunishment records through the Room library, with 23 nullable text
 * columns plus a serial number. The constructor prepares an insert adapter and a shared delete
 * statement. insertAll, deleteAll and getAll reuse these objects against the one RoomDatabase.
 * insertAll writes a whole list in a single transaction. clearAndInsertAll runs the interface's
 * default body inside an outer transaction, so its writes succeed or fail as one unit. getAll maps
 * each row back, passing the 23 text columns to the constructor in column order and setting the
 * serial number afterwards.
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

import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPunishment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PmisPunishmentDao_Impl implements PmisPunishmentDao {
  // This is the database that every statement and transaction in this class runs against.
  private final RoomDatabase __db;

  // The adapter compiles the INSERT OR REPLACE once and binds each entity through bind below.
  private final EntityInsertionAdapter<PmisPunishment> __insertionAdapterOfPmisPunishment;

  // The DELETE statement is compiled once and lent out through acquire and release, so repeated
  // deleteAll calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PmisPunishmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPmisPunishment = new EntityInsertionAdapter<PmisPunishment>(__db) {
      @Override
      public String createQuery() {
        // The 24 placeholders line up one-to-one with the column list. The first 23 take text or
        // NULL. The last one passes the serial number through nullif, so 0 is stored as NULL. If a
        // uniqueness conflict occurs, OR REPLACE deletes the clashing row before inserting the new
        // one.
        return "INSERT OR REPLACE INTO `PmisPunishment` (`auth_desig_name`,`auth_name`,`auth_office`,`auth_org_name`,`auth_position`,`authorized_office_name`,`authorized_org_type`,`authorized_position_name`,`from_dept`,`from_grade`,`from_loc`,`from_office`,`from_post`,`is_verified`,`letter`,`personnel_punishment_id`,`punishment_date_from_ad`,`punishment_date_from_bs`,`punishment_date_to_ad`,`punishment_date_to_bs`,`punishment_name`,`review_name_np`,`status`,`serialNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PmisPunishment value) {
        // Each getter is tested for null because bindString cannot take null. A null value is
        // bound as SQL NULL instead. Parameter numbers must keep the column-list order; swapping
        // two numbers would silently store values under the wrong columns.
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
        if (value.getAuthOffice() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthOffice());
        }
        if (value.getAuthOrgName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthOrgName());
        }
        if (value.getAuthPosition() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthPosition());
        }
        if (value.getAuthorizedOfficeName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAuthorizedOfficeName());
        }
        if (value.getAuthorizedOrgType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuthorizedOrgType());
        }
        if (value.getAuthorizedPositionName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthorizedPositionName());
        }
        if (value.getFromDept() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFromDept());
        }
        if (value.getFromGrade() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFromGrade());
        }
        if (value.getFromLoc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFromLoc());
        }
        if (value.getFromOffice() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFromOffice());
        }
        if (value.getFromPost() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFromPost());
        }
        // is_verified is held as a String, not a boolean, so it is bound and read back as text
        // like the other fields.
        if (value.isVerified() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.isVerified());
        }
        if (value.getLetter() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLetter());
        }
        // personnel_punishment_id is text too, so an id such as "42" is stored as a string and not
        // as a number.
        if (value.getPersonnelPunishmentId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPersonnelPunishmentId());
        }
        if (value.getPunishmentDateFromAd() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPunishmentDateFromAd());
        }
        if (value.getPunishmentDateFromBs() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPunishmentDateFromBs());
        }
        if (value.getPunishmentDateToAd() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPunishmentDateToAd());
        }
        if (value.getPunishmentDateToBs() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPunishmentDateToBs());
        }
        if (value.getPunishmentName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getPunishmentName());
        }
        if (value.getReviewNameNp() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getReviewNameNp());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getStatus());
        }
        // The serial number is a primitive and cannot be null, so it is bound directly as a long;
        // the query's nullif turns a 0 into NULL.
        stmt.bindLong(24, value.getSerialNumber());
      }
    };
    // The DELETE has no WHERE clause, so running it empties the whole PmisPunishment table.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PmisPunishment";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PmisPunishment> pmisPunishment) {
    // Room throws here if this blocking call is made from inside a coroutine-suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter inserts every element of the list inside this one transaction. If any row
      // fails, the exception skips setTransactionSuccessful, and none of the list is kept. An
      // empty list writes nothing and commits.
      __insertionAdapterOfPmisPunishment.insert(pmisPunishment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAndInsertAll(final List<PmisPunishment> pmisPunishment) {
    __db.beginTransaction();
    try {
      // This line delegates to the interface's default body. The surrounding transaction makes the
      // body's writes commit together, or roll back together if it throws.
      PmisPunishmentDao.DefaultImpls.clearAndInsertAll(PmisPunishmentDao_Impl.this, pmisPunishment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // acquire lends out the shared compiled DELETE, which must be returned through release once
    // the work is done.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is returned by executeUpdateDelete but is not used here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in finally returns the statement even when the delete throws, so it is never
      // left checked out.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PmisPunishment> getAll() {
    final String _sql = "SELECT * FROM PmisPunishment";
    // acquire takes a pooled query holder sized for zero bound arguments, and it is returned to
    // the pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false keeps the live cursor rather than a copy, and null means there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once before the loop. getColumnIndexOrThrow throws if the
      // table lacks a named column, so a schema mismatch fails at once instead of reading the
      // wrong data.
      final int _cursorIndexOfAuthDesigName = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_desig_name");
      final int _cursorIndexOfAuthName = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_name");
      final int _cursorIndexOfAuthOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_office");
      final int _cursorIndexOfAuthOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_org_name");
      final int _cursorIndexOfAuthPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "auth_position");
      final int _cursorIndexOfAuthorizedOfficeName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorized_office_name");
      final int _cursorIndexOfAuthorizedOrgType = CursorUtil.getColumnIndexOrThrow(_cursor, "authorized_org_type");
      final int _cursorIndexOfAuthorizedPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorized_position_name");
      final int _cursorIndexOfFromDept = CursorUtil.getColumnIndexOrThrow(_cursor, "from_dept");
      final int _cursorIndexOfFromGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "from_grade");
      final int _cursorIndexOfFromLoc = CursorUtil.getColumnIndexOrThrow(_cursor, "from_loc");
      final int _cursorIndexOfFromOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "from_office");
      final int _cursorIndexOfFromPost = CursorUtil.getColumnIndexOrThrow(_cursor, "from_post");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
      final int _cursorIndexOfLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "letter");
      final int _cursorIndexOfPersonnelPunishmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnel_punishment_id");
      final int _cursorIndexOfPunishmentDateFromAd = CursorUtil.getColumnIndexOrThrow(_cursor, "punishment_date_from_ad");
      final int _cursorIndexOfPunishmentDateFromBs = CursorUtil.getColumnIndexOrThrow(_cursor, "punishment_date_from_bs");
      final int _cursorIndexOfPunishmentDateToAd = CursorUtil.getColumnIndexOrThrow(_cursor, "punishment_date_to_ad");
      final int _cursorIndexOfPunishmentDateToBs = CursorUtil.getColumnIndexOrThrow(_cursor, "punishment_date_to_bs");
      final int _cursorIndexOfPunishmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "punishment_name");
      final int _cursorIndexOfReviewNameNp = CursorUtil.getColumnIndexOrThrow(_cursor, "review_name_np");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      // The list is presized to the row count. An empty table returns an empty list and not null.
      final List<PmisPunishment> _result = new ArrayList<PmisPunishment>(_cursor.getCount());
      // With no ORDER BY in the query, SQL does not fix the order in which these rows arrive.
      while(_cursor.moveToNext()) {
        final PmisPunishment _item;
        final String _tmpAuth_desig_name;
        // Every text column follows the same pattern: a SQL NULL becomes a Java null, and anything
        // else is read with getString.
        if (_cursor.isNull(_cursorIndexOfAuthDesigName)) {
          _tmpAuth_desig_name = null;
        } else {
          _tmpAuth_desig_name = _cursor.getString(_cursorIndexOfAuthDesigName);
        }
        final String _tmpAuth_name;
        if (_cursor.isNull(_cursorIndexOfAuthName)) {
          _tmpAuth_name = null;
        } else {
          _tmpAuth_name = _cursor.getString(_cursorIndexOfAuthName);
        }
        final String _tmpAuth_office;
        if (_cursor.isNull(_cursorIndexOfAuthOffice)) {
          _tmpAuth_office = null;
        } else {
          _tmpAuth_office = _cursor.getString(_cursorIndexOfAuthOffice);
        }
        final String _tmpAuth_org_name;
        if (_cursor.isNull(_cursorIndexOfAuthOrgName)) {
          _tmpAuth_org_name = null;
        } else {
          _tmpAuth_org_name = _cursor.getString(_cursorIndexOfAuthOrgName);
        }
        final String _tmpAuth_position;
        if (_cursor.isNull(_cursorIndexOfAuthPosition)) {
          _tmpAuth_position = null;
        } else {
          _tmpAuth_position = _cursor.getString(_cursorIndexOfAuthPosition);
        }
        final String _tmpAuthorized_office_name;
        if (_cursor.isNull(_cursorIndexOfAuthorizedOfficeName)) {
          _tmpAuthorized_office_name = null;
        } else {
          _tmpAuthorized_office_name = _cursor.getString(_cursorIndexOfAuthorizedOfficeName);
        }
        final String _tmpAuthorized_org_type;
        if (_cursor.isNull(_cursorIndexOfAuthorizedOrgType)) {
          _tmpAuthorized_org_type = null;
        } else {
          _tmpAuthorized_org_type = _cursor.getString(_cursorIndexOfAuthorizedOrgType);
        }
        final String _tmpAuthorized_position_name;
        if (_cursor.isNull(_cursorIndexOfAuthorizedPositionName)) {
          _tmpAuthorized_position_name = null;
        } else {
          _tmpAuthorized_position_name = _cursor.getString(_cursorIndexOfAuthorizedPositionName);
        }
        final String _tmpFrom_dept;
        if (_cursor.isNull(_cursorIndexOfFromDept)) {
          _tmpFrom_dept = null;
        } else {
          _tmpFrom_dept = _cursor.getString(_cursorIndexOfFromDept);
        }
        final String _tmpFrom_grade;
        if (_cursor.isNull(_cursorIndexOfFromGrade)) {
          _tmpFrom_grade = null;
        } else {
          _tmpFrom_grade = _cursor.getString(_cursorIndexOfFromGrade);
        }
        final String _tmpFrom_loc;
        if (_cursor.isNull(_cursorIndexOfFromLoc)) {
          _tmpFrom_loc = null;
        } else {
          _tmpFrom_loc = _cursor.getString(_cursorIndexOfFromLoc);
        }
        final String _tmpFrom_office;
        if (_cursor.isNull(_cursorIndexOfFromOffice)) {
          _tmpFrom_office = null;
        } else {
          _tmpFrom_office = _cursor.getString(_cursorIndexOfFromOffice);
        }
        final String _tmpFrom_post;
        if (_cursor.isNull(_cursorIndexOfFromPost)) {
          _tmpFrom_post = null;
        } else {
          _tmpFrom_post = _cursor.getString(_cursorIndexOfFromPost);
        }
        final String _tmpIs_verified;
        if (_cursor.isNull(_cursorIndexOfIsVerified)) {
          _tmpIs_verified = null;
        } else {
          _tmpIs_verified = _cursor.getString(_cursorIndexOfIsVerified);
        }
        final String _tmpLetter;
        if (_cursor.isNull(_cursorIndexOfLetter)) {
          _tmpLetter = null;
        } else {
          _tmpLetter = _cursor.getString(_cursorIndexOfLetter);
        }
        final String _tmpPersonnel_punishment_id;
        if (_cursor.isNull(_cursorIndexOfPersonnelPunishmentId)) {
          _tmpPersonnel_punishment_id = null;
        } else {
          _tmpPersonnel_punishment_id = _cursor.getString(_cursorIndexOfPersonnelPunishmentId);
        }
        final String _tmpPunishment_date_from_ad;
        if (_cursor.isNull(_cursorIndexOfPunishmentDateFromAd)) {
          _tmpPunishment_date_from_ad = null;
        } else {
          _tmpPunishment_date_from_ad = _cursor.getString(_cursorIndexOfPunishmentDateFromAd);
        }
        final String _tmpPunishment_date_from_bs;
        if (_cursor.isNull(_cursorIndexOfPunishmentDateFromBs)) {
          _tmpPunishment_date_from_bs = null;
        } else {
          _tmpPunishment_date_from_bs = _cursor.getString(_cursorIndexOfPunishmentDateFromBs);
        }
        final String _tmpPunishment_date_to_ad;
        if (_cursor.isNull(_cursorIndexOfPunishmentDateToAd)) {
          _tmpPunishment_date_to_ad = null;
        } else {
          _tmpPunishment_date_to_ad = _cursor.getString(_cursorIndexOfPunishmentDateToAd);
        }
        final String _tmpPunishment_date_to_bs;
        if (_cursor.isNull(_cursorIndexOfPunishmentDateToBs)) {
          _tmpPunishment_date_to_bs = null;
        } else {
          _tmpPunishment_date_to_bs = _cursor.getString(_cursorIndexOfPunishmentDateToBs);
        }
        final String _tmpPunishment_name;
        if (_cursor.isNull(_cursorIndexOfPunishmentName)) {
          _tmpPunishment_name = null;
        } else {
          _tmpPunishment_name = _cursor.getString(_cursorIndexOfPunishmentName);
        }
        final String _tmpReview_name_np;
        if (_cursor.isNull(_cursorIndexOfReviewNameNp)) {
          _tmpReview_name_np = null;
        } else {
          _tmpReview_name_np = _cursor.getString(_cursorIndexOfReviewNameNp);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        // The 23 values are passed positionally in the same order as the columns, so the
        // constructor's parameter order has to match that order.
        _item = new PmisPunishment(_tmpAuth_desig_name,_tmpAuth_name,_tmpAuth_office,_tmpAuth_org_name,_tmpAuth_position,_tmpAuthorized_office_name,_tmpAuthorized_org_type,_tmpAuthorized_position_name,_tmpFrom_dept,_tmpFrom_grade,_tmpFrom_loc,_tmpFrom_office,_tmpFrom_post,_tmpIs_verified,_tmpLetter,_tmpPersonnel_punishment_id,_tmpPunishment_date_from_ad,_tmpPunishment_date_from_bs,_tmpPunishment_date_to_ad,_tmpPunishment_date_to_bs,_tmpPunishment_name,_tmpReview_name_np,_tmpStatus);
        final int _tmpSerialNumber;
        // serialNumber is not a constructor argument, so it is read on its own and applied with
        // the setter.
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        _item.setSerialNumber(_tmpSerialNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query holder released even when mapping throws partway
      // through.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a String or an int.
    return Collections.emptyList();
  }
}
