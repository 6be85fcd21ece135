/*
 * Stores police calendar records in the PoliceCalendar table and reads them back. The constructor
 * builds two objects that the methods reuse. An insertion adapter binds a record's ten columns,
 * turning its document list into JSON text through PoliceCalendarConverter. A shared DELETE
 * statement empties the table. insert and deleteAll each run their statement inside a transaction,
 * while getAll maps every row back into a record, turning the JSON back into documents and
 * restoring unique_key through a setter. clearAndInsert passes this object to the interface's
 * default code.
 */
package com.fenriria.nepalpolice.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenriria.nepalpolice.features.police.police_calendar.dto.CalendarDoc;
import com.fenriria.nepalpolice.features.police.police_calendar.dto.PoliceCalendarResponseDto;
import com.fenriria.nepalpolice.room.converter.PoliceCalendarConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the PoliceCalendar table created by AppDatabase_Impl. Every method suspends and
 * runs its SQL off the caller's thread. The calendar's documents are stored as JSON text in
 * calendar_doc, and unique_key is the local key.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PoliceCalendarDao_Impl implements PoliceCalendarDao {
  // The database every statement runs against. The adapter and the shared statement below are tied
  // to it, and each write opens and ends its transaction on it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by each insert, so the INSERT text is compiled once
  // and only rebound for each record.
  private final EntityInsertionAdapter<PoliceCalendarResponseDto> __insertionAdapterOfPoliceCalendarResponseDto;

  // One compiled DELETE reused across calls. Each use must acquire it and later release it, as
  // deleteAll does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Turns the calendar's document list into JSON text and back.
  private final PoliceCalendarConverter __policeCalendarConverter = new PoliceCalendarConverter();

  // Only builds the adapter and statement objects. Nothing touches the database until one of the
  // methods below runs.
  public PoliceCalendarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPoliceCalendarResponseDto = new EntityInsertionAdapter<PoliceCalendarResponseDto>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a key of 0 into NULL, so the database picks the key for new rows. A
        // nonzero key keeps its value, and OR REPLACE overwrites the row that has it.
        return "INSERT OR REPLACE INTO `PoliceCalendar` (`calendar_doc`,`created_by`,`created_date`,`id`,`is_published`,`modified_by`,`modified_date`,`title`,`title_np`,`unique_key`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // A nullable field binds NULL when it is absent, so its column stores NULL rather than some
      // default value.
      @Override
      public void bind(SupportSQLiteStatement stmt, PoliceCalendarResponseDto value) {
        // Positions follow the column order of the INSERT text above.
        final String _tmp;
        // A null list skips the converter and stores NULL. Otherwise the converter's text is
        // stored, and a null result from the converter also ends up as NULL through the check
        // below.
        if (value.getCalendarDoc() == null) {
          _tmp = null;
        } else {
          _tmp = __policeCalendarConverter.calendarDocToJson(value.getCalendarDoc());
        }
        if (_tmp == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, _tmp);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreatedBy());
        }
        if (value.getCreatedDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCreatedDate());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        // The Boolean is stored as 1 for true, 0 for false and NULL when unset. For example, an
        // unpublished record binds 0 at position 5.
        final Integer _tmp_1 = value.isPublished() == null ? null : (value.isPublished() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getModifiedBy() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getModifiedBy());
        }
        if (value.getModifiedDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModifiedDate());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getTitleNp() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTitleNp());
        }
        // The key is a plain int, so it is always bound. A record whose key is still 0 reaches
        // nullif as 0 and becomes a new row, while a record with key 7 replaces the row whose
        // unique_key is 7.
        stmt.bindLong(10, value.getUniqueKey());
      }
    };
    // Has no WHERE clause and no arguments, so a single compiled statement can serve every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PoliceCalendar";
        return _query;
      }
    };
  }

  // Reads every row once, when the coroutine runs, and returns a new list that later table changes
  // do not update. An empty table yields an empty list.
  @Override
  public Object getAll(final Continuation<? super List<PoliceCalendarResponseDto>> continuation) {
    final String _sql = "SELECT * FROM PoliceCalendar";
    // Taken from Room's shared query pool with zero arguments. It must be released once the cursor
    // is done, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs this read outside a transaction. The two writes below pass true instead.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PoliceCalendarResponseDto>>() {
      @Override
      public List<PoliceCalendarResponseDto> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. A missing column throws
          // here instead of letting a wrong column be read.
          final int _cursorIndexOfCalendarDoc = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar_doc");
          final int _cursorIndexOfCreatedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "created_by");
          final int _cursorIndexOfCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "is_published");
          final int _cursorIndexOfModifiedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_by");
          final int _cursorIndexOfModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "modified_date");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTitleNp = CursorUtil.getColumnIndexOrThrow(_cursor, "title_np");
          final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, "unique_key");
          final List<PoliceCalendarResponseDto> _result = new ArrayList<PoliceCalendarResponseDto>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PoliceCalendarResponseDto _item;
            final List<CalendarDoc> _tmpCalendarDoc;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCalendarDoc)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCalendarDoc);
            }
            // The converter is called even when the column is NULL, so what a NULL column reads
            // back as is decided by the converter.
            _tmpCalendarDoc = __policeCalendarConverter.jsonToCalendarDoc(_tmp);
            final String _tmpCreatedBy;
            if (_cursor.isNull(_cursorIndexOfCreatedBy)) {
              _tmpCreatedBy = null;
            } else {
              _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            }
            final String _tmpCreatedDate;
            if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
              _tmpCreatedDate = null;
            } else {
              _tmpCreatedDate = _cursor.getString(_cursorIndexOfCreatedDate);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Boolean _tmpIsPublished;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsPublished)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsPublished);
            }
            // Any nonzero stored value reads as true. For example, 1 gives true, 0 gives false and
            // NULL gives null.
            _tmpIsPublished = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpModifiedBy;
            if (_cursor.isNull(_cursorIndexOfModifiedBy)) {
              _tmpModifiedBy = null;
            } else {
              _tmpModifiedBy = _cursor.getString(_cursorIndexOfModifiedBy);
            }
            final String _tmpModifiedDate;
            if (_cursor.isNull(_cursorIndexOfModifiedDate)) {
              _tmpModifiedDate = null;
            } else {
              _tmpModifiedDate = _cursor.getString(_cursorIndexOfModifiedDate);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpTitleNp;
            if (_cursor.isNull(_cursorIndexOfTitleNp)) {
              _tmpTitleNp = null;
            } else {
              _tmpTitleNp = _cursor.getString(_cursorIndexOfTitleNp);
            }
            final int _tmpUniqueKey;
            _tmpUniqueKey = _cursor.getInt(_cursorIndexOfUniqueKey);
            _item = new PoliceCalendarResponseDto(_tmpCalendarDoc,_tmpCreatedBy,_tmpCreatedDate,_tmpId,_tmpIsPublished,_tmpModifiedBy,_tmpModifiedDate,_tmpTitle,_tmpTitleNp);
            // The constructor takes the nine data fields but not the key, so the key is set
            // afterward. A record read here therefore replaces its own row when it is inserted
            // again.
            _item.setUniqueKey(_tmpUniqueKey);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even when mapping throws, so a failed
          // read holds neither.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empties the table in one write transaction. On an empty table it changes nothing and still
  // completes.
  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Runs after endTransaction, so the shared statement goes back for reuse whether or not
          // the delete committed.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  // Writes one record through the adapter inside its own transaction. A nonzero key replaces the
  // row that already has that key.
  @Override
  public Object insert(final PoliceCalendarResponseDto cacheEntity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds the record through bind above and then runs the INSERT OR REPLACE.
          __insertionAdapterOfPoliceCalendarResponseDto.insert(cacheEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Runs the interface's own clearAndInsert: the delete and the insert commit separately.
  @Override
  public Object clearAndInsert(final PoliceCalendarResponseDto updatedData, final Continuation<? super Unit> continuation) {
    return PoliceCalendarDao.DefaultImpls.clearAndInsert(PoliceCalendarDao_Impl.this, updatedData, continuation);
  }

  // The converters used here are plain classes created by this DAO, so none has to be
  // provided to the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
