/*
 * Stores and reads PmisLoanSummary rows through the Room library. The constructor builds an insert
 * adapter and a shared delete statement once, and the methods reuse them against the same
 * RoomDatabase. Each write runs inside a database transaction. clearAndInsert wraps the
 * interface's default body in one outer transaction, so whatever that body writes commits or rolls
 * back together. getAll rebuilds each row as an object and sets the serial number afterwards,
 * because the constructor takes only the summary text.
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

import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisLoanSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PmisLoanSummaryDao_Impl implements PmisLoanSummaryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PmisLoanSummary> __insertionAdapterOfPmisLoanSummary;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PmisLoanSummaryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPmisLoanSummary = new EntityInsertionAdapter<PmisLoanSummary>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound serial number of 0 into NULL and leaves any other value as it is.
        // OR REPLACE makes a uniqueness conflict delete the existing row and write the new one
        // instead of failing.
        return "INSERT OR REPLACE INTO `PmisLoanSummary` (`loan_summary`,`serialNumber`) VALUES (?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PmisLoanSummary value) {
        if (value.getLoanSummary() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoanSummary());
        }
        // The serial number goes through the nullif in the query, so 0 is stored as NULL and 7 is
        // stored as 7.
        stmt.bindLong(2, value.getSerialNumber());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PmisLoanSummary";
        return _query;
      }
    };
  }

  @Override
  public void insert(final PmisLoanSummary loanSummary) {
    // Room throws here if this blocking call is made from inside a coroutine-suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPmisLoanSummary.insert(loanSummary);
      // Marking success before endTransaction commits the insert; if the insert throws, this line
      // is skipped and the transaction is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAndInsert(final PmisLoanSummary loanSummary) {
    __db.beginTransaction();
    try {
      // If the default body throws, setTransactionSuccessful is skipped and endTransaction rolls
      // back every write made inside it.
      PmisLoanSummaryDao.DefaultImpls.clearAndInsert(PmisLoanSummaryDao_Impl.this, loanSummary);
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
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The compiled delete is released only after the transaction ends, so the next deleteAll
      // call can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PmisLoanSummary> getAll() {
    final String _sql = "SELECT * FROM PmisLoanSummary";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false keeps the live cursor instead of a copied one, and null means there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoanSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "loan_summary");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final List<PmisLoanSummary> _result = new ArrayList<PmisLoanSummary>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PmisLoanSummary _item;
        final String _tmpLoanSummary;
        if (_cursor.isNull(_cursorIndexOfLoanSummary)) {
          _tmpLoanSummary = null;
        } else {
          _tmpLoanSummary = _cursor.getString(_cursorIndexOfLoanSummary);
        }
        _item = new PmisLoanSummary(_tmpLoanSummary);
        final int _tmpSerialNumber;
        // serialNumber is not a constructor argument, so it is read separately and set on the
        // built object.
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        _item.setSerialNumber(_tmpSerialNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps straight to a String or an int.
    return Collections.emptyList();
  }
}
