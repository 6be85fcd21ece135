/*
 * Saves and reads PmisSfwpInstallment rows in a Room database. The constructor prepares two
 * reusable statements: an insert-or-replace adapter and a delete-all statement. insertAll,
 * deleteAll and clearAndInsertAll run these inside transactions on the shared database. getAll
 * reads the whole table into a list at once, while getAllInPages returns a factory whose data
 * sources read the same query a page at a time and watch the table for changes. Both read paths
 * build each entity from its six text columns and then set the serial number.
 */
package com.fenriria.nepalpolice.room.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisSfwpInstallment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PmisSfwpInstallmentDao_Impl implements PmisSfwpInstallmentDao {
  // Database that every method here uses for its transactions, statement pool and table
  // invalidation tracking.
  private final RoomDatabase __db;

  // Compiles the insert once and binds one entity per row, so every insertAll call reuses the same
  // prepared SQL.
  private final EntityInsertionAdapter<PmisSfwpInstallment> __insertionAdapterOfPmisSfwpInstallment;

  // Pooled DELETE statement that deleteAll borrows and hands back in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PmisSfwpInstallmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPmisSfwpInstallment = new EntityInsertionAdapter<PmisSfwpInstallment>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PmisSfwpInstallment` (`AccumulatedTotal`,`Amount`,`ContributionMonth`,`DepositedDate`,`DepostingUnit`,`InterestAccured`,`serialNumber`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PmisSfwpInstallment value) {
        // Bind positions 1 to 7 must follow the column order of the INSERT above. A null field
        // binds NULL explicitly because bindString rejects null.
        if (value.getAccumulatedTotal() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccumulatedTotal());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAmount());
        }
        if (value.getContributionMonth() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContributionMonth());
        }
        if (value.getDepositedDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDepositedDate());
        }
        if (value.getDepositingUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDepositingUnit());
        }
        if (value.getInterestAccrued() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInterestAccrued());
        }
        // The serial number is a primitive, so it is always bound as a number, and an unset value
        // of 0 is what nullif turns into NULL.
        stmt.bindLong(7, value.getSerialNumber());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PmisSfwpInstallment";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<PmisSfwpInstallment> PmisSfwpInstallment) {
    // Room's guard that stops this blocking write from running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the list is written inside one transaction, so an exception partway
      // through leaves none of them committed. An empty list commits nothing.
      __insertionAdapterOfPmisSfwpInstallment.insert(PmisSfwpInstallment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAndInsertAll(final List<PmisSfwpInstallment> PmisSfwpInstallment) {
    // The interface's default body runs inside this transaction, so its writes commit together or,
    // if it throws, roll back together. Any transactions it opens nest inside this one.
    __db.beginTransaction();
    try {
      // The default method is given this DAO, so its calls reach the generated insert and delete
      // code in this class.
      PmisSfwpInstallmentDao.DefaultImpls.clearAndInsertAll(PmisSfwpInstallmentDao_Impl.this, PmisSfwpInstallment);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The pooled statement is taken before the transaction and released only after endTransaction,
    // so no other caller gets it while it is in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded; on an empty table this simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<PmisSfwpInstallment> getAll() {
    final String _sql = "SELECT * FROM PmisSfwpInstallment";
    // Zero bind arguments. The query object comes from Room's pool and goes back in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once per query rather than per row. The lookup throws if
      // the result lacks a column.
      final int _cursorIndexOfAccumulatedTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "AccumulatedTotal");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "Amount");
      final int _cursorIndexOfContributionMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "ContributionMonth");
      final int _cursorIndexOfDepositedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "DepositedDate");
      // Looks up the column name used in the INSERT above, not the getter name.
      final int _cursorIndexOfDepositingUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "DepostingUnit");
      final int _cursorIndexOfInterestAccrued = CursorUtil.getColumnIndexOrThrow(_cursor, "InterestAccured");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      // Presized from the row count. An empty table yields an empty list, never null.
      final List<PmisSfwpInstallment> _result = new ArrayList<PmisSfwpInstallment>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PmisSfwpInstallment _item;
        final String _tmpAccumulatedTotal;
        if (_cursor.isNull(_cursorIndexOfAccumulatedTotal)) {
          _tmpAccumulatedTotal = null;
        } else {
          _tmpAccumulatedTotal = _cursor.getString(_cursorIndexOfAccumulatedTotal);
        }
        final String _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        }
        final String _tmpContributionMonth;
        if (_cursor.isNull(_cursorIndexOfContributionMonth)) {
          _tmpContributionMonth = null;
        } else {
          _tmpContributionMonth = _cursor.getString(_cursorIndexOfContributionMonth);
        }
        final String _tmpDepositedDate;
        if (_cursor.isNull(_cursorIndexOfDepositedDate)) {
          _tmpDepositedDate = null;
        } else {
          _tmpDepositedDate = _cursor.getString(_cursorIndexOfDepositedDate);
        }
        final String _tmpDepositingUnit;
        if (_cursor.isNull(_cursorIndexOfDepositingUnit)) {
          _tmpDepositingUnit = null;
        } else {
          _tmpDepositingUnit = _cursor.getString(_cursorIndexOfDepositingUnit);
        }
        final String _tmpInterestAccrued;
        if (_cursor.isNull(_cursorIndexOfInterestAccrued)) {
          _tmpInterestAccrued = null;
        } else {
          _tmpInterestAccrued = _cursor.getString(_cursorIndexOfInterestAccrued);
        }
        // The constructor takes only the six text fields; the serial number is applied afterward
        // through its setter.
        _item = new PmisSfwpInstallment(_tmpAccumulatedTotal,_tmpAmount,_tmpContributionMonth,_tmpDepositedDate,_tmpDepositingUnit,_tmpInterestAccrued);
        final int _tmpSerialNumber;
        // getInt yields 0 when the column is NULL.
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

  @Override
  public DataSource.Factory<Integer, PmisSfwpInstallment> getAllInPages() {
    final String _sql = "SELECT * FROM PmisSfwpInstallment";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each create call returns a new data source, and all of them share the one query object
    // acquired above.
    return new DataSource.Factory<Integer, PmisSfwpInstallment>() {
      @Override
      public LimitOffsetDataSource<PmisSfwpInstallment> create() {
        // The flags run reads outside a transaction and register an observer on the named table.
        // Any write to that table, such as deleteAll, invalidates the source so the pager creates
        // a new one. The source wraps the query in LIMIT and OFFSET, so with a page size of 20 the
        // second page reads rows 20 through 39.
        return new LimitOffsetDataSource<PmisSfwpInstallment>(__db, _statement, false, true, "PmisSfwpInstallment") {
          @Override
          protected List<PmisSfwpInstallment> convertRows(Cursor cursor) {
            final int _cursorIndexOfAccumulatedTotal = CursorUtil.getColumnIndexOrThrow(cursor, "AccumulatedTotal");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(cursor, "Amount");
            final int _cursorIndexOfContributionMonth = CursorUtil.getColumnIndexOrThrow(cursor, "ContributionMonth");
            final int _cursorIndexOfDepositedDate = CursorUtil.getColumnIndexOrThrow(cursor, "DepositedDate");
            final int _cursorIndexOfDepositingUnit = CursorUtil.getColumnIndexOrThrow(cursor, "DepostingUnit");
            final int _cursorIndexOfInterestAccrued = CursorUtil.getColumnIndexOrThrow(cursor, "InterestAccured");
            final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(cursor, "serialNumber");
            final List<PmisSfwpInstallment> _result = new ArrayList<PmisSfwpInstallment>(cursor.getCount());
            while(cursor.moveToNext()) {
              final PmisSfwpInstallment _item;
              final String _tmpAccumulatedTotal;
              if (cursor.isNull(_cursorIndexOfAccumulatedTotal)) {
                _tmpAccumulatedTotal = null;
              } else {
                _tmpAccumulatedTotal = cursor.getString(_cursorIndexOfAccumulatedTotal);
              }
              final String _tmpAmount;
              if (cursor.isNull(_cursorIndexOfAmount)) {
                _tmpAmount = null;
              } else {
                _tmpAmount = cursor.getString(_cursorIndexOfAmount);
              }
              final String _tmpContributionMonth;
              if (cursor.isNull(_cursorIndexOfContributionMonth)) {
                _tmpContributionMonth = null;
              } else {
                _tmpContributionMonth = cursor.getString(_cursorIndexOfContributionMonth);
              }
              final String _tmpDepositedDate;
              if (cursor.isNull(_cursorIndexOfDepositedDate)) {
                _tmpDepositedDate = null;
              } else {
                _tmpDepositedDate = cursor.getString(_cursorIndexOfDepositedDate);
              }
              final String _tmpDepositingUnit;
              if (cursor.isNull(_cursorIndexOfDepositingUnit)) {
                _tmpDepositingUnit = null;
              } else {
                _tmpDepositingUnit = cursor.getString(_cursorIndexOfDepositingUnit);
              }
              final String _tmpInterestAccrued;
              if (cursor.isNull(_cursorIndexOfInterestAccrued)) {
                _tmpInterestAccrued = null;
              } else {
                _tmpInterestAccrued = cursor.getString(_cursorIndexOfInterestAccrued);
              }
              _item = new PmisSfwpInstallment(_tmpAccumulatedTotal,_tmpAmount,_tmpContributionMonth,_tmpDepositedDate,_tmpDepositingUnit,_tmpInterestAccrued);
              final int _tmpSerialNumber;
              _tmpSerialNumber = cursor.getInt(_cursorIndexOfSerialNumber);
              _item.setSerialNumber(_tmpSerialNumber);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  // No type converters are needed because every column maps to a String or an int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
