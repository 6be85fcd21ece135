/*
 * Stores and reads PmisPwfHistorySummary rows in a Room database through plain SQL, with one text
 * column per string property. The constructor builds an insertion adapter and a reusable delete
 * statement, and both share the single RoomDatabase passed in. insert, clearAndInsert and
 * deleteAll each wrap their work in a transaction on that database. get runs a one-argument SELECT
 * and maps at most one row back to an object. Every column is written and read as text or NULL, so
 * no type converters are needed.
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

import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfHistorySummary;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PmisPwfHistorySummaryDao_Impl implements PmisPwfHistorySummaryDao {
  // Database that every statement here runs against and whose transactions these methods begin and
  // end.
  private final RoomDatabase __db;

  // Binds the six entity properties into an INSERT OR REPLACE, so a row that collides with an
  // existing key or unique column replaces that row instead of failing.
  private final EntityInsertionAdapter<PmisPwfHistorySummary> __insertionAdapterOfPmisPwfHistorySummary;

  // Pooled DELETE statement; deleteAll acquires and releases it so that repeated calls can reuse
  // one compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PmisPwfHistorySummaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPmisPwfHistorySummary = new EntityInsertionAdapter<PmisPwfHistorySummary>(__db) {
      @Override
      public String createQuery() {
        // The placeholders are numbered 1 to 6 in this column order, and bind below must use the
        // same indexes.
        return "INSERT OR REPLACE INTO `PmisPwfHistorySummary` (`installment_no`,`installment_amount`,`interest_rate`,`total_principal_paid_amount`,`total_interest_paid`,`remaining_amount`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PmisPwfHistorySummary value) {
        // A null property is bound as SQL NULL rather than passed to bindString; the same check
        // repeats for each of the six columns.
        if (value.getInstallmentNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getInstallmentNumber());
        }
        if (value.getInstallmentAmount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInstallmentAmount());
        }
        if (value.getInterestRate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInterestRate());
        }
        if (value.getTotalPrincipalPaidAmount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTotalPrincipalPaidAmount());
        }
        if (value.getTotalInterestPaid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTotalInterestPaid());
        }
        if (value.getRemainingAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemainingAmount());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PmisPwfHistorySummary";
        return _query;
      }
    };
  }

  @Override
  public void insert(PmisPwfHistorySummary summary) {
    // Throws if called from inside a coroutine-based Room transaction on another thread; the
    // transaction makes the single insert commit or roll back as a unit.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPmisPwfHistorySummary.insert(summary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAndInsert(PmisPwfHistorySummary summary) {
    // The interface's default clearAndInsert runs inside this one outer transaction, so nested
    // transactions opened by the methods it calls join it and an exception rolls back all of its
    // writes together.
    __db.beginTransaction();
    try {
      PmisPwfHistorySummaryDao.DefaultImpls.clearAndInsert(this, summary);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after endTransaction in
    // the finally block, so it returns to the pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of the table; on an empty table it changes nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public PmisPwfHistorySummary get(String installmentNo) {
    final String _sql = "SELECT * FROM PmisPwfHistorySummary WHERE installment_no = ?";
    // Borrowed from Room's shared query pool with room for one argument, and handed back by
    // release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key binds SQL NULL, and installment_no = NULL is never true in SQL, so get(null)
    // matches no row and returns null.
    if (installmentNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, installmentNo);
    }
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread without copying the cursor and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read; if a column is
      // missing, getColumnIndexOrThrow throws instead of reading the wrong field.
      final int _cursorIndexOfInstallmentNo = CursorUtil.getColumnIndexOrThrow(_cursor, "installment_no");
      final int _cursorIndexOfInstallmentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "installment_amount");
      final int _cursorIndexOfInterestRate = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_rate");
      final int _cursorIndexOfTotalPrincipalPaidAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "total_principal_paid_amount");
      final int _cursorIndexOfTotalInterestPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "total_interest_paid");
      final int _cursorIndexOfRemainingAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "remaining_amount");
      final PmisPwfHistorySummary _result;
      // Only the first matching row is mapped and any further matches are ignored; when nothing
      // matches, the result stays null.
      if(_cursor.moveToFirst()) {
        final String _tmpInstallmentNumber;
        if (_cursor.isNull(_cursorIndexOfInstallmentNo)) {
          _tmpInstallmentNumber = null;
        } else {
          _tmpInstallmentNumber = _cursor.getString(_cursorIndexOfInstallmentNo);
        }
        final String _tmpInstallmentAmount;
        if (_cursor.isNull(_cursorIndexOfInstallmentAmount)) {
          _tmpInstallmentAmount = null;
        } else {
          _tmpInstallmentAmount = _cursor.getString(_cursorIndexOfInstallmentAmount);
        }
        final String _tmpInterestRate;
        if (_cursor.isNull(_cursorIndexOfInterestRate)) {
          _tmpInterestRate = null;
        } else {
          _tmpInterestRate = _cursor.getString(_cursorIndexOfInterestRate);
        }
        final String _tmpTotalPrincipalPaidAmount;
        if (_cursor.isNull(_cursorIndexOfTotalPrincipalPaidAmount)) {
          _tmpTotalPrincipalPaidAmount = null;
        } else {
          _tmpTotalPrincipalPaidAmount = _cursor.getString(_cursorIndexOfTotalPrincipalPaidAmount);
        }
        final String _tmpTotalInterestPaid;
        if (_cursor.isNull(_cursorIndexOfTotalInterestPaid)) {
          _tmpTotalInterestPaid = null;
        } else {
          _tmpTotalInterestPaid = _cursor.getString(_cursorIndexOfTotalInterestPaid);
        }
        final String _tmpRemainingAmount;
        if (_cursor.isNull(_cursorIndexOfRemainingAmount)) {
          _tmpRemainingAmount = null;
        } else {
          _tmpRemainingAmount = _cursor.getString(_cursorIndexOfRemainingAmount);
        }
        // The constructor arguments follow the same order as the column reads above, and a swap
        // here would silently put values in the wrong fields.
        _result = new PmisPwfHistorySummary(_tmpInstallmentNumber,_tmpInstallmentAmount,_tmpInterestRate,_tmpTotalPrincipalPaidAmount,_tmpTotalInterestPaid,_tmpRemainingAmount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a String with no conversion.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
