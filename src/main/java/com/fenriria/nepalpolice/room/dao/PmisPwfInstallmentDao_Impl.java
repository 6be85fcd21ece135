/*
 * Persists lists of PmisPwfInstallment rows in a Room database and reads the whole table back.
 * Seven text columns map one-to-one to string properties. An eighth column, serialNumber, is bound
 * as a long on insert, with 0 stored as NULL; on read it comes back as an int and is set through a
 * setter after construction. insertAll, clearAndInsertAll and deleteAll share one RoomDatabase and
 * each runs inside a transaction on it. getAll maps every row of the table into a new list.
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

import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfInstallment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PmisPwfInstallmentDao_Impl implements PmisPwfInstallmentDao {
  // Database shared by the insertion adapter, the delete statement and every query below.
  private final RoomDatabase __db;

  // Writes each installment with INSERT OR REPLACE, so a row that collides with an existing key
  // replaces that row instead of raising a conflict.
  private final EntityInsertionAdapter<PmisPwfInstallment> __insertionAdapterOfPmisPwfInstallment;

  // Reusable DELETE statement; deleteAll acquires it and releases it back for later calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PmisPwfInstallmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPmisPwfInstallment = new EntityInsertionAdapter<PmisPwfInstallment>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a serial number of 0 as NULL, while any other value, for example 5,
        // is stored as given; the other seven placeholders follow the column order listed.
        return "INSERT OR REPLACE INTO `PmisPwfInstallment` (`computer_code`,`installment_no`,`installment_status`,`interest_rate`,`item_type_name`,`loan_amt`,`loan_date_bs`,`serialNumber`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PmisPwfInstallment value) {
        // A null string property becomes SQL NULL; the same check guards each of the first seven
        // indexes.
        if (value.getComputerCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getComputerCode());
        }
        if (value.getInstallmentNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInstallmentNo());
        }
        if (value.getInstallmentStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInstallmentStatus());
        }
        if (value.getInterestRate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInterestRate());
        }
        if (value.getItemTypeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getItemTypeName());
        }
        if (value.getLoanAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLoanAmount());
        }
        if (value.getLoanDateBs() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLoanDateBs());
        }
        // The serial number is bound with no null check, unlike the string columns, and the nullif
        // in the query decides whether it is stored.
        stmt.bindLong(8, value.getSerialNumber());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PmisPwfInstallment";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<PmisPwfInstallment> pmisPwfInstallment) {
    // The whole list goes in under one transaction, so if any row fails, none of the list is kept;
    // an empty list commits with nothing written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPmisPwfInstallment.insert(pmisPwfInstallment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAndInsertAll(List<PmisPwfInstallment> pmisPwfInstallment) {
    // The interface's default clearAndInsertAll runs inside this outer transaction, so nested
    // transactions from the methods it calls join it and a failure partway rolls back every change
    // it made.
    __db.beginTransaction();
    try {
      PmisPwfInstallmentDao.DefaultImpls.clearAndInsertAll(this, pmisPwfInstallment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released after it ends, in the
    // finally block, so an exception from the delete still returns it to the pool.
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
  public List<PmisPwfInstallment> getAll() {
    final String _sql = "SELECT * FROM PmisPwfInstallment";
    // The pooled query takes zero bind arguments and is handed back by release in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name once before the loop, and a missing column throws
      // here rather than misreading rows.
      final int _cursorIndexOfComputerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "computer_code");
      final int _cursorIndexOfInstallmentNo = CursorUtil.getColumnIndexOrThrow(_cursor, "installment_no");
      final int _cursorIndexOfInstallmentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "installment_status");
      final int _cursorIndexOfInterestRate = CursorUtil.getColumnIndexOrThrow(_cursor, "interest_rate");
      final int _cursorIndexOfItemTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type_name");
      final int _cursorIndexOfLoanAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_amt");
      final int _cursorIndexOfLoanDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_date_bs");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      // The list is presized to the row count, so an empty table yields an empty list, not null.
      final List<PmisPwfInstallment> _result = new ArrayList<PmisPwfInstallment>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once; with no ORDER
      // BY, the order is whatever SQLite returns.
      while(_cursor.moveToNext()) {
        final String _tmpComputerCode;
        if (_cursor.isNull(_cursorIndexOfComputerCode)) {
          _tmpComputerCode = null;
        } else {
          _tmpComputerCode = _cursor.getString(_cursorIndexOfComputerCode);
        }
        final String _tmpInstallmentNo;
        if (_cursor.isNull(_cursorIndexOfInstallmentNo)) {
          _tmpInstallmentNo = null;
        } else {
          _tmpInstallmentNo = _cursor.getString(_cursorIndexOfInstallmentNo);
        }
        final String _tmpInstallmentStatus;
        if (_cursor.isNull(_cursorIndexOfInstallmentStatus)) {
          _tmpInstallmentStatus = null;
        } else {
          _tmpInstallmentStatus = _cursor.getString(_cursorIndexOfInstallmentStatus);
        }
        final String _tmpInterestRate;
        if (_cursor.isNull(_cursorIndexOfInterestRate)) {
          _tmpInterestRate = null;
        } else {
          _tmpInterestRate = _cursor.getString(_cursorIndexOfInterestRate);
        }
        final String _tmpItemTypeName;
        if (_cursor.isNull(_cursorIndexOfItemTypeName)) {
          _tmpItemTypeName = null;
        } else {
          _tmpItemTypeName = _cursor.getString(_cursorIndexOfItemTypeName);
        }
        final String _tmpLoanAmount;
        if (_cursor.isNull(_cursorIndexOfLoanAmount)) {
          _tmpLoanAmount = null;
        } else {
          _tmpLoanAmount = _cursor.getString(_cursorIndexOfLoanAmount);
        }
        final String _tmpLoanDateBs;
        if (_cursor.isNull(_cursorIndexOfLoanDateBs)) {
          _tmpLoanDateBs = null;
        } else {
          _tmpLoanDateBs = _cursor.getString(_cursorIndexOfLoanDateBs);
        }
        // The constructor takes only the seven string columns, so serialNumber is read separately
        // and applied through the setter before the item is added.
        final PmisPwfInstallment _item = new PmisPwfInstallment(_tmpComputerCode,_tmpInstallmentNo,_tmpInstallmentStatus,_tmpInterestRate,_tmpItemTypeName,_tmpLoanAmount,_tmpLoanDateBs);
        final int _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        _item.setSerialNumber(_tmpSerialNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether the loop finishes or throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column is a String or an integer and needs no converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
