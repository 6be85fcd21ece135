/*
 * Saves and queries PmisPwfHistory installment payments through the Room library. The constructor
 * builds an insert adapter and a shared delete statement, which the write methods reuse. insertAll
 * and deleteAll each run in their own transaction. clearAndInsert puts the interface's default
 * body inside one outer transaction. getAll selects only the rows for a given installment number,
 * sorted by payment date, and builds each object from all seven columns through the constructor.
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

import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PmisPwfHistoryDao_Impl implements PmisPwfHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PmisPwfHistory> __insertionAdapterOfPmisPwfHistory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PmisPwfHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPmisPwfHistory = new EntityInsertionAdapter<PmisPwfHistory>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif here, so rnum is written exactly as given, including 0. If a row
        // conflicts on a uniqueness constraint, OR REPLACE deletes it and inserts the new one.
        return "INSERT OR REPLACE INTO `PmisPwfHistory` (`rnum`,`installment_number`,`payment_mode`,`payment_date_in_bs`,`principal_deduction`,`interest`,`payment_amount`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PmisPwfHistory value) {
        // rnum is a primitive int, so it is bound without a null check.
        stmt.bindLong(1, value.getRnum());
        if (value.getInstallmentNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInstallmentNumber());
        }
        if (value.getPaymentMode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPaymentMode());
        }
        if (value.getPaymentDateInBs() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaymentDateInBs());
        }
        // Principal, interest and amount are kept as text, so any arithmetic on them needs parsing
        // first; SQL sorting on them would compare them as strings.
        if (value.getPrincipalDeduction() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPrincipalDeduction());
        }
        if (value.getInterest() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInterest());
        }
        if (value.getPaymentAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPaymentAmount());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PmisPwfHistory";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PmisPwfHistory> pmisPwfHistoryList) {
    // Room throws here if this blocking call is made from inside a coroutine-suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. A failure on any element rolls back every
      // row from this call.
      __insertionAdapterOfPmisPwfHistory.insert(pmisPwfHistoryList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAndInsert(final List<PmisPwfHistory> pmisPwfHistoryList) {
    __db.beginTransaction();
    try {
      // If the delegated default body throws, setTransactionSuccessful is skipped and its writes
      // are rolled back.
      PmisPwfHistoryDao.DefaultImpls.clearAndInsert(PmisPwfHistoryDao_Impl.this, pmisPwfHistoryList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The DELETE has no WHERE clause, so every payment row is removed, whatever its installment
      // number.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is returned after the transaction ends, even on failure, so later
      // calls can acquire it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PmisPwfHistory> getAll(final String installmentNumber) {
    // The comparison installment_number = ? is never true when the argument is NULL, because NULL
    // = NULL is not true in SQL. A null installmentNumber therefore returns an empty list, even
    // for rows stored with a null installment number. Rows come ordered by their Bikram Sambat
    // payment date, which begins with the year.
    final String _sql = "SELECT * FROM PmisPwfHistory WHERE installment_number = ? ORDER BY payment_date_in_bs ASC";
    // The holder is sized for the one placeholder, and it goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (installmentNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, installmentNumber);
    }
    __db.assertNotSuspendingTransaction();
    // false keeps the live cursor instead of a copy, and null means there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow fails right away if the table lacks one of these columns, rather
      // than reading the wrong field.
      final int _cursorIndexOfRnum = CursorUtil.getColumnIndexOrThrow(_cursor, "rnum");
      final int _cursorIndexOfInstallmentNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "installment_number");
      final int _cursorIndexOfPaymentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_mode");
      final int _cursorIndexOfPaymentDateInBs = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_date_in_bs");
      final int _cursorIndexOfPrincipalDeduction = CursorUtil.getColumnIndexOrThrow(_cursor, "principal_deduction");
      final int _cursorIndexOfInterest = CursorUtil.getColumnIndexOrThrow(_cursor, "interest");
      final int _cursorIndexOfPaymentAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_amount");
      // The list is presized to the number of matching rows; when nothing matches, the result is
      // an empty list.
      final List<PmisPwfHistory> _result = new ArrayList<PmisPwfHistory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PmisPwfHistory _item;
        final int _tmpRnum;
        // getInt reads rnum with no null test, unlike the text columns below.
        _tmpRnum = _cursor.getInt(_cursorIndexOfRnum);
        final String _tmpInstallment_number;
        if (_cursor.isNull(_cursorIndexOfInstallmentNumber)) {
          _tmpInstallment_number = null;
        } else {
          _tmpInstallment_number = _cursor.getString(_cursorIndexOfInstallmentNumber);
        }
        final String _tmpPayment_mode;
        if (_cursor.isNull(_cursorIndexOfPaymentMode)) {
          _tmpPayment_mode = null;
        } else {
          _tmpPayment_mode = _cursor.getString(_cursorIndexOfPaymentMode);
        }
        final String _tmpPayment_date_in_bs;
        if (_cursor.isNull(_cursorIndexOfPaymentDateInBs)) {
          _tmpPayment_date_in_bs = null;
        } else {
          _tmpPayment_date_in_bs = _cursor.getString(_cursorIndexOfPaymentDateInBs);
        }
        final String _tmpPrincipal_deduction;
        if (_cursor.isNull(_cursorIndexOfPrincipalDeduction)) {
          _tmpPrincipal_deduction = null;
        } else {
          _tmpPrincipal_deduction = _cursor.getString(_cursorIndexOfPrincipalDeduction);
        }
        final String _tmpInterest;
        if (_cursor.isNull(_cursorIndexOfInterest)) {
          _tmpInterest = null;
        } else {
          _tmpInterest = _cursor.getString(_cursorIndexOfInterest);
        }
        final String _tmpPayment_amount;
        if (_cursor.isNull(_cursorIndexOfPaymentAmount)) {
          _tmpPayment_amount = null;
        } else {
          _tmpPayment_amount = _cursor.getString(_cursorIndexOfPaymentAmount);
        }
        // All seven values go through the constructor in column order, so no setter call is needed
        // afterwards.
        _item = new PmisPwfHistory(_tmpRnum,_tmpInstallment_number,_tmpPayment_mode,_tmpPayment_date_in_bs,_tmpPrincipal_deduction,_tmpInterest,_tmpPayment_amount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps straight to an int or a String.
    return Collections.emptyList();
  }
}
