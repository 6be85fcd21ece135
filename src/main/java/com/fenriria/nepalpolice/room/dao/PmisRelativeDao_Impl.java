/*
 * Saves and loads PmisRelative rows in a Room database. The insertion adapter writes five string
 * properties as text plus a serial number, which is stored as NULL when it is 0. getAll rebuilds
 * each object from the five text columns and then sets its serial number from the integer column.
 * insertAll, clearAndInsertAll and deleteAll all run inside transactions on the one RoomDatabase
 * given to the constructor.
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

import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisRelative;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PmisRelativeDao_Impl implements PmisRelativeDao {
  // Database whose transactions and queries every method here uses.
  private final RoomDatabase __db;

  // Inserts relatives with INSERT OR REPLACE, so a row that collides on a key or unique column
  // overwrites the stored one.
  private final EntityInsertionAdapter<PmisRelative> __insertionAdapterOfPmisRelative;

  // Shared DELETE statement that deleteAll acquires and then releases.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PmisRelativeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPmisRelative = new EntityInsertionAdapter<PmisRelative>(__db) {
      @Override
      public String createQuery() {
        // A bound serial number of 0 becomes NULL through nullif, and any other value is stored
        // unchanged; the first five placeholders match the listed column order.
        return "INSERT OR REPLACE INTO `PmisRelative` (`nameInEnglish`,`nameInNepali`,`relation`,`occupation`,`religion`,`serialNumber`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PmisRelative value) {
        // Null strings are bound as SQL NULL. getNata's value is stored in the relation column,
        // and getAll reads that column back into the same property.
        if (value.getNameEn() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNameEn());
        }
        if (value.getNameNp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNameNp());
        }
        if (value.getNata() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNata());
        }
        if (value.getOccupation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getOccupation());
        }
        if (value.getReligion() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReligion());
        }
        // The serial number is bound directly, with no null check.
        stmt.bindLong(6, value.getSerialNumber());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PmisRelative";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<PmisRelative> pmisRelative) {
    // One transaction covers the whole list, so a failure on any element discards every row of
    // that call.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPmisRelative.insert(pmisRelative);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAndInsertAll(List<PmisRelative> pmisRelative) {
    // The interface's default clearAndInsertAll runs within this transaction, so the nested
    // transactions it triggers join this one and a failure undoes all of its writes at once.
    __db.beginTransaction();
    try {
      PmisRelativeDao.DefaultImpls.clearAndInsertAll(this, pmisRelative);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released only after endTransaction in the finally block, so it goes back to
    // the pool even if the delete fails.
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
  public List<PmisRelative> getAll() {
    final String _sql = "SELECT * FROM PmisRelative";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is found by column name once; the relation column feeds the Nata field, and a
      // missing column throws.
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameInEnglish");
      final int _cursorIndexOfNameNp = CursorUtil.getColumnIndexOrThrow(_cursor, "nameInNepali");
      final int _cursorIndexOfNata = CursorUtil.getColumnIndexOrThrow(_cursor, "relation");
      final int _cursorIndexOfOccupation = CursorUtil.getColumnIndexOrThrow(_cursor, "occupation");
      final int _cursorIndexOfReligion = CursorUtil.getColumnIndexOrThrow(_cursor, "religion");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      // The list is presized to the cursor's row count, so an empty table returns an empty list.
      final List<PmisRelative> _result = new ArrayList<PmisRelative>(_cursor.getCount());
      while(_cursor.moveToNext()) {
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
        final String _tmpNata;
        if (_cursor.isNull(_cursorIndexOfNata)) {
          _tmpNata = null;
        } else {
          _tmpNata = _cursor.getString(_cursorIndexOfNata);
        }
        final String _tmpOccupation;
        if (_cursor.isNull(_cursorIndexOfOccupation)) {
          _tmpOccupation = null;
        } else {
          _tmpOccupation = _cursor.getString(_cursorIndexOfOccupation);
        }
        final String _tmpReligion;
        if (_cursor.isNull(_cursorIndexOfReligion)) {
          _tmpReligion = null;
        } else {
          _tmpReligion = _cursor.getString(_cursorIndexOfReligion);
        }
        // The constructor receives the five text values in column order, and the serial number is
        // applied afterward through the setter.
        final PmisRelative _item = new PmisRelative(_tmpNameEn,_tmpNameNp,_tmpNata,_tmpOccupation,_tmpReligion);
        final int _tmpSerialNumber;
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        _item.setSerialNumber(_tmpSerialNumber);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because no column needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
