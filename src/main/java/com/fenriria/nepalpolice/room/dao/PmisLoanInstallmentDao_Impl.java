/*
 * Stores and reads PmisLoanInstallment rows through Room. An INSERT OR REPLACE adapter writes six
 * text columns and a serial number, a shared DELETE statement empties the table, and getAll
 * rebuilds each row as a PmisLoanInstallment. Writes run in transactions on the shared database,
 * and clearAndInsertAll wraps the interface's default body in one outer transaction so the DAO
 * calls it makes commit together.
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

import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisLoanInstallment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PmisLoanInstallmentDao_Impl implements PmisLoanInstallmentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PmisLoanInstallment> __insertionAdapterOfPmisLoanInstallment;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PmisLoanInstallmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPmisLoanInstallment = new EntityInsertionAdapter<PmisLoanInstallment>(__db) {
      @Override
      public String createQuery() {
        // Placeholders match the columns by position, so miti is bound at index 4 and the serial
        // number at index 7. nullif(?, 0) writes a serial number of 0 as NULL, and OR REPLACE
        // overwrites a row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `PmisLoanInstallment` (`balance`,`interest`,`loan`,`miti`,`principle`,`repayment`,`serialNumber`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PmisLoanInstallment value) {
        // Null strings are bound with bindNull because bindString does not take null; indices 1 to
        // 6 follow the column list.
        if (value.getBalance() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBalance());
        }
        if (value.getInterest() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInterest());
        }
        if (value.getLoan() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLoan());
        }
        if (value.getMiti() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMiti());
        }
        if (value.getPrinciple() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrinciple());
        }
        if (value.getRepayment() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRepayment());
        }
        stmt.bindLong(7, value.getSerialNumber());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PmisLoanInstallment";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PmisLoanInstallment> posts) {
    __db.assertNotSuspendingTransaction();
    // All rows of the list are written in one transaction; a throw on any row skips
    // setTransactionSuccessful, and endTransaction rolls the whole list back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPmisLoanInstallment.insert(posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAndInsertAll(final List<PmisLoanInstallment> posts) {
    // Outer transaction around the interface default body, which is called with this DAO so its
    // calls on this instance nest inside and commit or roll back as one.
    __db.beginTransaction();
    try {
      PmisLoanInstallmentDao.DefaultImpls.clearAndInsertAll(PmisLoanInstallmentDao_Impl.this, posts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after it in finally, so the pooled statement is
    // returned even if the delete throws.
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
  public List<PmisLoanInstallment> getAll() {
    final String _sql = "SELECT * FROM PmisLoanInstallment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name because SELECT * fixes no order; a missing column throws here,
      // before any row is read.
      final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
      final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
      final int _cursorIndexOfLoan = CursorUtil.getColumnIndexOrThrow(_cursor, "loan");
      final int _cursorIndexOfMiti = CursorUtil.getColumnIndexOrThrow(_cursor, "miti");
      final int _cursorIndexOfPrinciple = CursorUtil.getColumnIndexOrThrow(_cursor, "principle");
      final int _cursorIndexOfRepayment = CursorUtil.getColumnIndexOrThrow(_cursor, "repayment");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final List<PmisLoanInstallment> _result = new ArrayList<PmisLoanInstallment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PmisLoanInstallment _item;
        final String _tmpBalance;
        // Each of the six text columns keeps a SQL NULL as a Java null; an empty table yields an
        // empty list.
        if (_cursor.isNull(_cursorIndexOfBalance)) {
          _tmpBalance = null;
        } else {
          _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
        }
        final String _tmpInterest;
        if (_cursor.isNull(_cursorIndexOfInterest)) {
          _tmpInterest = null;
        } else {
          _tmpInterest = _cursor.getString(_cursorIndexOfInterest);
        }
        final String _tmpLoan;
        if (_cursor.isNull(_cursorIndexOfLoan)) {
          _tmpLoan = null;
        } else {
          _tmpLoan = _cursor.getString(_cursorIndexOfLoan);
        }
        final String _tmpMiti;
        if (_cursor.isNull(_cursorIndexOfMiti)) {
          _tmpMiti = null;
        } else {
          _tmpMiti = _cursor.getString(_cursorIndexOfMiti);
        }
        final String _tmpPrinciple;
        if (_cursor.isNull(_cursorIndexOfPrinciple)) {
          _tmpPrinciple = null;
        } else {
          _tmpPrinciple = _cursor.getString(_cursorIndexOfPrinciple);
        }
        final String _tmpRepayment;
        if (_cursor.isNull(_cursorIndexOfRepayment)) {
          _tmpRepayment = null;
        } else {
          _tmpRepayment = _cursor.getString(_cursorIndexOfRepayment);
        }
        // Constructor order is balance, interest, loan, miti, principle, repayment, matching the
        // insert's column order; the serial number is set separately through its setter.
        _item = new PmisLoanInstallment(_tmpBalance,_tmpInterest,_tmpLoan,_tmpMiti,_tmpPrinciple,_tmpRepayment);
        _item.setSerialNumber(_cursor.getInt(_cursorIndexOfSerialNumber));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Close and release run on every path, so neither the cursor nor the pooled query is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty: the columns are strings and a number, which need no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
