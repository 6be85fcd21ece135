/*
 * Stores PmisService records in one SQLite table and reads them back, implementing PmisServiceDao
 * on top of the Room library. The constructor prepares two reusable statements on the shared
 * RoomDatabase: an INSERT OR REPLACE whose positional parameters are filled from a record's
 * getters, and a DELETE with no condition. insertAll, deleteAll and clearAndInsertAll each run
 * inside a transaction that commits only if setTransactionSuccessful is reached before
 * endTransaction, so an exception part-way rolls the work back. getAll runs SELECT *, looks up
 * each column index by name once, then rebuilds one PmisService per row, turning SQL NULL into
 * Java null and setting the serial number through its setter.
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

import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All three fields below are assigned once in the constructor and never reassigned, and no method
 * keeps state between calls; every statement, query and transaction in the class runs on the same
 * __db.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PmisServiceDao_Impl implements PmisServiceDao {
  // The database handed in by the caller; the insertion adapter and the delete statement are both
  // built on it, and every transaction here begins and ends on it, so all writes in this class are
  // committed or rolled back through it.
  private final RoomDatabase __db;

  // Owns the INSERT OR REPLACE text and the per-record bind logic; insertAll hands it the whole
  // list, and it reuses one compiled statement for every element instead of preparing the SQL
  // again for each row.
  private final EntityInsertionAdapter<PmisService> __insertionAdapterOfPmisService;

  // Holds the DELETE that deleteAll runs; SharedSQLiteStatement hands out its compiled statement
  // through acquire and expects it back through release, which is why deleteAll releases it in a
  // finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only stores the database and builds the two statement objects; no SQL runs here, since each
  // createQuery is asked for its text when its statement is first needed.
  public PmisServiceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two things to EntityInsertionAdapter: the SQL text through
    // createQuery and the mapping of one record onto its parameters through bind; the insertion
    // itself, including acquiring and releasing the statement, is left to the adapter's insert.
    this.__insertionAdapterOfPmisService = new EntityInsertionAdapter<PmisService>(__db) {
      // The column list and the placeholders are positional: the n-th column receives parameter n,
      // and bind below fills parameters 1 to 68 in that same order, so a column added, removed or
      // moved here must be changed identically in bind and read back by the same name in getAll.
      // OR REPLACE means a row that collides with an existing one on a unique or primary key
      // removes the old row and inserts the new one instead of failing.
      @Override
      public String createQuery() {
        // The final parameter, bound with the serial number, passes through nullif(?, 0): a value
        // of 5 is stored as 5, while a value of 0 reaches the table as SQL NULL instead of 0.
        return "INSERT OR REPLACE INTO `PmisService` (`activityDateAd`,`activityDateBs`,`activityReasonId`,`activityReasonName`,`activityType`,`activityTypeId`,`authDesigName`,`authDesignation`,`authName`,`authOrgName`,`authOrgaisation`,`authorizedOfficeName`,`authorizedOrgName`,`authorizedOrgType`,`authorizedPositionName`,`cancelledDateAd`,`cancelledDateBs`,`code`,`currentOffice`,`currentOfficeId`,`currentPosition`,`displayOrder`,`fromLocation`,`fromLocationId`,`fromOffice`,`fromOfficeId`,`fromPositionId`,`fromPost`,`fromServiceType`,`fromServiceTypeId`,`fromSpecialSectorName`,`fullName`,`groupActivityId`,`incharge`,`isCancelled`,`isVerified`,`letter`,`name`,`nameall`,`orderDateBs`,`personId`,`personnelActivityId`,`personnelId`,`policeIdNumber`,`policeNumber`,`remarks`,`replacedCode`,`replacedPersonnelId`,`replacedPersonnelName`,`replacedPoliceIdNumber`,`reportingDateAd`,`reportingDateBs`,`seniorityNumber`,`status`,`toGrade`,`toInchargeType`,`toLocation`,`toLocationId`,`toOffice`,`toOfficeId`,`toOfficeTinpuste`,`toPositionId`,`toPost`,`toPostTinpuste`,`toServiceType`,`toServiceTypeId`,`toSpecialSectorName`,`serialNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Fills the statement for one record: at each of positions 1 to 67 a null getter result is
      // bound with bindNull and any other value with bindString, so each of those properties is
      // written as text or NULL; position 68 takes the serial number with bindLong and has no null
      // branch.
      @Override
      public void bind(SupportSQLiteStatement stmt, PmisService value) {
        // Position 1 pairs with the first column in the list, activityDateAd. The null check is
        // needed because bindString is not given null values, so a record with no activity date
        // writes SQL NULL here, and getAll turns that back into null.
        if (value.getActivityDateAd() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getActivityDateAd());
        }
        if (value.getActivityDateBs() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getActivityDateBs());
        }
        if (value.getActivityReasonId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getActivityReasonId());
        }
        if (value.getActivityReasonName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActivityReasonName());
        }
        if (value.getActivityType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActivityType());
        }
        if (value.getActivityTypeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getActivityTypeId());
        }
        if (value.getAuthDesigName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuthDesigName());
        }
        if (value.getAuthDesignation() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthDesignation());
        }
        if (value.getAuthName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAuthName());
        }
        if (value.getAuthOrgName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAuthOrgName());
        }
        // Position 11 is the column authOrgaisation, spelled the same way in the getter, the SQL
        // text and the getAll lookup; changing that spelling in only one of these places would
        // make getAll's column lookup throw.
        if (value.getAuthOrgaisation() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAuthOrgaisation());
        }
        if (value.getAuthorizedOfficeName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAuthorizedOfficeName());
        }
        if (value.getAuthorizedOrgName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAuthorizedOrgName());
        }
        if (value.getAuthorizedOrgType() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAuthorizedOrgType());
        }
        if (value.getAuthorizedPositionName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAuthorizedPositionName());
        }
        // This bind code treats no text property as required: a record with a null
        // cancelledDateAd, code or fullName gets NULL bound for those positions rather than being
        // rejected.
        if (value.getCancelledDateAd() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCancelledDateAd());
        }
        if (value.getCancelledDateBs() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCancelledDateBs());
        }
        if (value.getCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCode());
        }
        if (value.getCurrentOffice() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCurrentOffice());
        }
        if (value.getCurrentOfficeId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCurrentOfficeId());
        }
        if (value.getCurrentPosition() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getCurrentPosition());
        }
        if (value.getDisplayOrder() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDisplayOrder());
        }
        if (value.getFromLocation() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFromLocation());
        }
        if (value.getFromLocationId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getFromLocationId());
        }
        if (value.getFromOffice() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFromOffice());
        }
        if (value.getFromOfficeId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getFromOfficeId());
        }
        if (value.getFromPositionId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getFromPositionId());
        }
        if (value.getFromPost() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getFromPost());
        }
        if (value.getFromServiceType() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getFromServiceType());
        }
        if (value.getFromServiceTypeId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFromServiceTypeId());
        }
        if (value.getFromSpecialSectorName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFromSpecialSectorName());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getFullName());
        }
        if (value.getGroupActivityId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getGroupActivityId());
        }
        if (value.getIncharge() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getIncharge());
        }
        // isCancelled and isVerified go through the same text path as the names and dates:
        // whatever string the record holds is written unchanged, and getAll hands the same string
        // back, so these values travel as strings, not booleans, in both directions.
        if (value.isCancelled() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.isCancelled());
        }
        if (value.isVerified() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.isVerified());
        }
        if (value.getLetter() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getLetter());
        }
        if (value.getName() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getName());
        }
        if (value.getNameall() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getNameall());
        }
        if (value.getOrderDateBs() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getOrderDateBs());
        }
        if (value.getPersonId() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getPersonId());
        }
        if (value.getPersonnelActivityId() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getPersonnelActivityId());
        }
        if (value.getPersonnelId() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getPersonnelId());
        }
        if (value.getPoliceIdNumber() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getPoliceIdNumber());
        }
        if (value.getPoliceNumber() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getPoliceNumber());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getRemarks());
        }
        if (value.getReplacedCode() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getReplacedCode());
        }
        if (value.getReplacedPersonnelId() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getReplacedPersonnelId());
        }
        if (value.getReplacedPersonnelName() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getReplacedPersonnelName());
        }
        if (value.getReplacedPoliceIdNumber() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getReplacedPoliceIdNumber());
        }
        if (value.getReportingDateAd() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getReportingDateAd());
        }
        if (value.getReportingDateBs() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getReportingDateBs());
        }
        if (value.getSeniorityNumber() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getSeniorityNumber());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getStatus());
        }
        if (value.getToGrade() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getToGrade());
        }
        if (value.getToInchargeType() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getToInchargeType());
        }
        if (value.getToLocation() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getToLocation());
        }
        if (value.getToLocationId() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getToLocationId());
        }
        if (value.getToOffice() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getToOffice());
        }
        if (value.getToOfficeId() == null) {
          stmt.bindNull(60);
        } else {
          stmt.bindString(60, value.getToOfficeId());
        }
        // The parameter order follows the column list, not any grouping by meaning:
        // toOfficeTinpuste at 61 sits between toOfficeId at 60 and toPositionId at 62, and
        // toPostTinpuste at 64 follows toPost at 63.
        if (value.getToOfficeTinpuste() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getToOfficeTinpuste());
        }
        if (value.getToPositionId() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getToPositionId());
        }
        if (value.getToPost() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getToPost());
        }
        if (value.getToPostTinpuste() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getToPostTinpuste());
        }
        if (value.getToServiceType() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getToServiceType());
        }
        if (value.getToServiceTypeId() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getToServiceTypeId());
        }
        // Position 67 is the last text parameter; the step after it fills 68, the nullif parameter
        // at the end of the VALUES list.
        if (value.getToSpecialSectorName() == null) {
          stmt.bindNull(67);
        } else {
          stmt.bindString(67, value.getToSpecialSectorName());
        }
        // The serial number is bound as a number rather than text and has no null check; together
        // with nullif in the SQL, a serial number of 12 stores 12 and a serial number of 0 stores
        // NULL.
        stmt.bindLong(68, value.getSerialNumber());
      }
    };
    // Shared so that repeated deleteAll calls can reuse one compiled DELETE rather than preparing
    // it on each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause the statement removes every row of PmisService; on an already empty
        // table it changes nothing and raises no error.
        final String _query = "DELETE FROM PmisService";
        return _query;
      }
    };
  }

  // Writes every record of the list in one transaction: either all of them are stored or, if any
  // insert throws, none are. An empty list just opens and commits a transaction with no changes.
  // If two records in the list collide on a unique key, the later one replaces the earlier because
  // of OR REPLACE.
  @Override
  public void insertAll(final List<PmisService> services) {
    // Room's guard against running this blocking call in the wrong place while a suspending
    // transaction is active; it throws instead of proceeding.
    __db.assertNotSuspendingTransaction();
    // The transaction is what makes the list atomic; without it each insert would commit on its
    // own, and a failure at the tenth record would leave the first nine stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPmisService.insert(services);
      // Marks the work for commit; it is reached only if insert returned normally, so an exception
      // skips it and endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // In finally so the transaction is always closed, whether insert succeeded or threw;
      // skipping it would leave the database inside an open transaction.
      __db.endTransaction();
    }
  }

  // Runs the interface's own clearAndInsertAll body inside one transaction, so every database step
  // that body takes commits together or not at all.
  @Override
  public void clearAndInsertAll(final List<PmisService> services) {
    // Opened before the body runs, so each step the body takes belongs to this one transaction.
    __db.beginTransaction();
    try {
      // DefaultImpls holds the body declared in PmisServiceDao; passing this instance means any
      // DAO methods that body calls run here, inside the transaction already opened, and join it
      // rather than committing separately.
      PmisServiceDao.DefaultImpls.clearAndInsertAll(PmisServiceDao_Impl.this, services);
      // Reached only when the body returns without throwing; any exception from it skips this
      // line, and the finally block then rolls the whole sequence back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes every row in its own transaction, reusing the shared DELETE statement.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and handed back only after it ends, so
    // it stays held for the whole delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed; deleteAll discards it, so callers
      // cannot tell an empty table from a full one.
      _stmt.executeUpdateDelete();
      // Only a delete that completed is committed; an exception from executeUpdateDelete skips
      // this line and the rows stay in place after the rollback.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and inside finally, so the shared statement is returned
      // even when the delete throws; skipping it would keep the statement marked in use, and later
      // calls would compile fresh statements instead of reusing this one.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Reads the whole table into a new list, one PmisService per row, in the order SQLite returns
  // them; no ORDER BY is given, so that order is not fixed by this query.
  @Override
  public List<PmisService> getAll() {
    final String _sql = "SELECT * FROM PmisService";
    // Takes a pooled query object for SQL with 0 bind arguments; it must be handed back with
    // release, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same guard as in insertAll, here placed before the blocking read.
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor first, and null means no cancellation
    // signal, so the read cannot be cancelled part-way.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop, rather than on every row;
      // getColumnIndexOrThrow throws if a name is absent from the result, so a renamed column
      // fails here at once instead of reading the wrong data.
      final int _cursorIndexOfActivityDateAd = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDateAd");
      final int _cursorIndexOfActivityDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "activityDateBs");
      final int _cursorIndexOfActivityReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityReasonId");
      final int _cursorIndexOfActivityReasonName = CursorUtil.getColumnIndexOrThrow(_cursor, "activityReasonName");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfActivityTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "activityTypeId");
      final int _cursorIndexOfAuthDesigName = CursorUtil.getColumnIndexOrThrow(_cursor, "authDesigName");
      final int _cursorIndexOfAuthDesignation = CursorUtil.getColumnIndexOrThrow(_cursor, "authDesignation");
      final int _cursorIndexOfAuthName = CursorUtil.getColumnIndexOrThrow(_cursor, "authName");
      final int _cursorIndexOfAuthOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "authOrgName");
      final int _cursorIndexOfAuthOrgaisation = CursorUtil.getColumnIndexOrThrow(_cursor, "authOrgaisation");
      final int _cursorIndexOfAuthorizedOfficeName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizedOfficeName");
      final int _cursorIndexOfAuthorizedOrgName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizedOrgName");
      final int _cursorIndexOfAuthorizedOrgType = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizedOrgType");
      final int _cursorIndexOfAuthorizedPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizedPositionName");
      final int _cursorIndexOfCancelledDateAd = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledDateAd");
      final int _cursorIndexOfCancelledDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "cancelledDateBs");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfCurrentOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "currentOffice");
      final int _cursorIndexOfCurrentOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "currentOfficeId");
      final int _cursorIndexOfCurrentPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPosition");
      final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
      final int _cursorIndexOfFromLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLocation");
      final int _cursorIndexOfFromLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromLocationId");
      final int _cursorIndexOfFromOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "fromOffice");
      final int _cursorIndexOfFromOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromOfficeId");
      final int _cursorIndexOfFromPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPositionId");
      final int _cursorIndexOfFromPost = CursorUtil.getColumnIndexOrThrow(_cursor, "fromPost");
      final int _cursorIndexOfFromServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServiceType");
      final int _cursorIndexOfFromServiceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServiceTypeId");
      final int _cursorIndexOfFromSpecialSectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromSpecialSectorName");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "fullName");
      final int _cursorIndexOfGroupActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupActivityId");
      final int _cursorIndexOfIncharge = CursorUtil.getColumnIndexOrThrow(_cursor, "incharge");
      final int _cursorIndexOfIsCancelled = CursorUtil.getColumnIndexOrThrow(_cursor, "isCancelled");
      final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "isVerified");
      final int _cursorIndexOfLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "letter");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameall = CursorUtil.getColumnIndexOrThrow(_cursor, "nameall");
      final int _cursorIndexOfOrderDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "orderDateBs");
      final int _cursorIndexOfPersonId = CursorUtil.getColumnIndexOrThrow(_cursor, "personId");
      final int _cursorIndexOfPersonnelActivityId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnelActivityId");
      final int _cursorIndexOfPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "personnelId");
      final int _cursorIndexOfPoliceIdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "policeIdNumber");
      final int _cursorIndexOfPoliceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "policeNumber");
      final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "remarks");
      final int _cursorIndexOfReplacedCode = CursorUtil.getColumnIndexOrThrow(_cursor, "replacedCode");
      final int _cursorIndexOfReplacedPersonnelId = CursorUtil.getColumnIndexOrThrow(_cursor, "replacedPersonnelId");
      final int _cursorIndexOfReplacedPersonnelName = CursorUtil.getColumnIndexOrThrow(_cursor, "replacedPersonnelName");
      final int _cursorIndexOfReplacedPoliceIdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "replacedPoliceIdNumber");
      final int _cursorIndexOfReportingDateAd = CursorUtil.getColumnIndexOrThrow(_cursor, "reportingDateAd");
      final int _cursorIndexOfReportingDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "reportingDateBs");
      final int _cursorIndexOfSeniorityNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "seniorityNumber");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfToGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "toGrade");
      final int _cursorIndexOfToInchargeType = CursorUtil.getColumnIndexOrThrow(_cursor, "toInchargeType");
      final int _cursorIndexOfToLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "toLocation");
      final int _cursorIndexOfToLocationId = CursorUtil.getColumnIndexOrThrow(_cursor, "toLocationId");
      final int _cursorIndexOfToOffice = CursorUtil.getColumnIndexOrThrow(_cursor, "toOffice");
      final int _cursorIndexOfToOfficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "toOfficeId");
      final int _cursorIndexOfToOfficeTinpuste = CursorUtil.getColumnIndexOrThrow(_cursor, "toOfficeTinpuste");
      final int _cursorIndexOfToPositionId = CursorUtil.getColumnIndexOrThrow(_cursor, "toPositionId");
      final int _cursorIndexOfToPost = CursorUtil.getColumnIndexOrThrow(_cursor, "toPost");
      final int _cursorIndexOfToPostTinpuste = CursorUtil.getColumnIndexOrThrow(_cursor, "toPostTinpuste");
      final int _cursorIndexOfToServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "toServiceType");
      final int _cursorIndexOfToServiceTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "toServiceTypeId");
      final int _cursorIndexOfToSpecialSectorName = CursorUtil.getColumnIndexOrThrow(_cursor, "toSpecialSectorName");
      // serialNumber is looked up last like the rest; its index does not depend on where the
      // column sits in the table, because every lookup here is by name.
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      // The list is sized to the row count up front; for an empty table getCount is 0, the loop
      // below never runs, and an empty list is returned rather than null.
      final List<PmisService> _result = new ArrayList<PmisService>(_cursor.getCount());
      // moveToNext starts from before the first row and returns false after the last, so each pass
      // builds exactly one record from the current row.
      while (_cursor.moveToNext()) {
        final String _tmpActivityDateAd;
        // Each text column is checked with isNull first so that SQL NULL becomes Java null; the
        // same two-branch pattern repeats for every column down to toSpecialSectorName.
        if (_cursor.isNull(_cursorIndexOfActivityDateAd)) {
          _tmpActivityDateAd = null;
        } else {
          _tmpActivityDateAd = _cursor.getString(_cursorIndexOfActivityDateAd);
        }
        final String _tmpActivityDateBs;
        if (_cursor.isNull(_cursorIndexOfActivityDateBs)) {
          _tmpActivityDateBs = null;
        } else {
          _tmpActivityDateBs = _cursor.getString(_cursorIndexOfActivityDateBs);
        }
        final String _tmpActivityReasonId;
        if (_cursor.isNull(_cursorIndexOfActivityReasonId)) {
          _tmpActivityReasonId = null;
        } else {
          _tmpActivityReasonId = _cursor.getString(_cursorIndexOfActivityReasonId);
        }
        final String _tmpActivityReasonName;
        if (_cursor.isNull(_cursorIndexOfActivityReasonName)) {
          _tmpActivityReasonName = null;
        } else {
          _tmpActivityReasonName = _cursor.getString(_cursorIndexOfActivityReasonName);
        }
        final String _tmpActivityType;
        if (_cursor.isNull(_cursorIndexOfActivityType)) {
          _tmpActivityType = null;
        } else {
          _tmpActivityType = _cursor.getString(_cursorIndexOfActivityType);
        }
        final String _tmpActivityTypeId;
        if (_cursor.isNull(_cursorIndexOfActivityTypeId)) {
          _tmpActivityTypeId = null;
        } else {
          _tmpActivityTypeId = _cursor.getString(_cursorIndexOfActivityTypeId);
        }
        final String _tmpAuthDesigName;
        if (_cursor.isNull(_cursorIndexOfAuthDesigName)) {
          _tmpAuthDesigName = null;
        } else {
          _tmpAuthDesigName = _cursor.getString(_cursorIndexOfAuthDesigName);
        }
        final String _tmpAuthDesignation;
        if (_cursor.isNull(_cursorIndexOfAuthDesignation)) {
          _tmpAuthDesignation = null;
        } else {
          _tmpAuthDesignation = _cursor.getString(_cursorIndexOfAuthDesignation);
        }
        final String _tmpAuthName;
        if (_cursor.isNull(_cursorIndexOfAuthName)) {
          _tmpAuthName = null;
        } else {
          _tmpAuthName = _cursor.getString(_cursorIndexOfAuthName);
        }
        final String _tmpAuthOrgName;
        if (_cursor.isNull(_cursorIndexOfAuthOrgName)) {
          _tmpAuthOrgName = null;
        } else {
          _tmpAuthOrgName = _cursor.getString(_cursorIndexOfAuthOrgName);
        }
        final String _tmpAuthOrgaisation;
        if (_cursor.isNull(_cursorIndexOfAuthOrgaisation)) {
          _tmpAuthOrgaisation = null;
        } else {
          _tmpAuthOrgaisation = _cursor.getString(_cursorIndexOfAuthOrgaisation);
        }
        final String _tmpAuthorizedOfficeName;
        if (_cursor.isNull(_cursorIndexOfAuthorizedOfficeName)) {
          _tmpAuthorizedOfficeName = null;
        } else {
          _tmpAuthorizedOfficeName = _cursor.getString(_cursorIndexOfAuthorizedOfficeName);
        }
        final String _tmpAuthorizedOrgName;
        if (_cursor.isNull(_cursorIndexOfAuthorizedOrgName)) {
          _tmpAuthorizedOrgName = null;
        } else {
          _tmpAuthorizedOrgName = _cursor.getString(_cursorIndexOfAuthorizedOrgName);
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
        final String _tmpCancelledDateAd;
        if (_cursor.isNull(_cursorIndexOfCancelledDateAd)) {
          _tmpCancelledDateAd = null;
        } else {
          _tmpCancelledDateAd = _cursor.getString(_cursorIndexOfCancelledDateAd);
        }
        final String _tmpCancelledDateBs;
        if (_cursor.isNull(_cursorIndexOfCancelledDateBs)) {
          _tmpCancelledDateBs = null;
        } else {
          _tmpCancelledDateBs = _cursor.getString(_cursorIndexOfCancelledDateBs);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpCurrentOffice;
        if (_cursor.isNull(_cursorIndexOfCurrentOffice)) {
          _tmpCurrentOffice = null;
        } else {
          _tmpCurrentOffice = _cursor.getString(_cursorIndexOfCurrentOffice);
        }
        final String _tmpCurrentOfficeId;
        if (_cursor.isNull(_cursorIndexOfCurrentOfficeId)) {
          _tmpCurrentOfficeId = null;
        } else {
          _tmpCurrentOfficeId = _cursor.getString(_cursorIndexOfCurrentOfficeId);
        }
        final String _tmpCurrentPosition;
        if (_cursor.isNull(_cursorIndexOfCurrentPosition)) {
          _tmpCurrentPosition = null;
        } else {
          _tmpCurrentPosition = _cursor.getString(_cursorIndexOfCurrentPosition);
        }
        final String _tmpDisplayOrder;
        if (_cursor.isNull(_cursorIndexOfDisplayOrder)) {
          _tmpDisplayOrder = null;
        } else {
          _tmpDisplayOrder = _cursor.getString(_cursorIndexOfDisplayOrder);
        }
        final String _tmpFromLocation;
        if (_cursor.isNull(_cursorIndexOfFromLocation)) {
          _tmpFromLocation = null;
        } else {
          _tmpFromLocation = _cursor.getString(_cursorIndexOfFromLocation);
        }
        final String _tmpFromLocationId;
        if (_cursor.isNull(_cursorIndexOfFromLocationId)) {
          _tmpFromLocationId = null;
        } else {
          _tmpFromLocationId = _cursor.getString(_cursorIndexOfFromLocationId);
        }
        final String _tmpFromOffice;
        if (_cursor.isNull(_cursorIndexOfFromOffice)) {
          _tmpFromOffice = null;
        } else {
          _tmpFromOffice = _cursor.getString(_cursorIndexOfFromOffice);
        }
        final String _tmpFromOfficeId;
        if (_cursor.isNull(_cursorIndexOfFromOfficeId)) {
          _tmpFromOfficeId = null;
        } else {
          _tmpFromOfficeId = _cursor.getString(_cursorIndexOfFromOfficeId);
        }
        final String _tmpFromPositionId;
        if (_cursor.isNull(_cursorIndexOfFromPositionId)) {
          _tmpFromPositionId = null;
        } else {
          _tmpFromPositionId = _cursor.getString(_cursorIndexOfFromPositionId);
        }
        final String _tmpFromPost;
        if (_cursor.isNull(_cursorIndexOfFromPost)) {
          _tmpFromPost = null;
        } else {
          _tmpFromPost = _cursor.getString(_cursorIndexOfFromPost);
        }
        final String _tmpFromServiceType;
        if (_cursor.isNull(_cursorIndexOfFromServiceType)) {
          _tmpFromServiceType = null;
        } else {
          _tmpFromServiceType = _cursor.getString(_cursorIndexOfFromServiceType);
        }
        final String _tmpFromServiceTypeId;
        if (_cursor.isNull(_cursorIndexOfFromServiceTypeId)) {
          _tmpFromServiceTypeId = null;
        } else {
          _tmpFromServiceTypeId = _cursor.getString(_cursorIndexOfFromServiceTypeId);
        }
        final String _tmpFromSpecialSectorName;
        if (_cursor.isNull(_cursorIndexOfFromSpecialSectorName)) {
          _tmpFromSpecialSectorName = null;
        } else {
          _tmpFromSpecialSectorName = _cursor.getString(_cursorIndexOfFromSpecialSectorName);
        }
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final String _tmpGroupActivityId;
        if (_cursor.isNull(_cursorIndexOfGroupActivityId)) {
          _tmpGroupActivityId = null;
        } else {
          _tmpGroupActivityId = _cursor.getString(_cursorIndexOfGroupActivityId);
        }
        final String _tmpIncharge;
        if (_cursor.isNull(_cursorIndexOfIncharge)) {
          _tmpIncharge = null;
        } else {
          _tmpIncharge = _cursor.getString(_cursorIndexOfIncharge);
        }
        // isCancelled is read back as the same string that bind wrote, with no conversion to a
        // boolean.
        final String _tmpIsCancelled;
        if (_cursor.isNull(_cursorIndexOfIsCancelled)) {
          _tmpIsCancelled = null;
        } else {
          _tmpIsCancelled = _cursor.getString(_cursorIndexOfIsCancelled);
        }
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
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameall;
        if (_cursor.isNull(_cursorIndexOfNameall)) {
          _tmpNameall = null;
        } else {
          _tmpNameall = _cursor.getString(_cursorIndexOfNameall);
        }
        final String _tmpOrderDateBs;
        if (_cursor.isNull(_cursorIndexOfOrderDateBs)) {
          _tmpOrderDateBs = null;
        } else {
          _tmpOrderDateBs = _cursor.getString(_cursorIndexOfOrderDateBs);
        }
        final String _tmpPersonId;
        if (_cursor.isNull(_cursorIndexOfPersonId)) {
          _tmpPersonId = null;
        } else {
          _tmpPersonId = _cursor.getString(_cursorIndexOfPersonId);
        }
        final String _tmpPersonnelActivityId;
        if (_cursor.isNull(_cursorIndexOfPersonnelActivityId)) {
          _tmpPersonnelActivityId = null;
        } else {
          _tmpPersonnelActivityId = _cursor.getString(_cursorIndexOfPersonnelActivityId);
        }
        final String _tmpPersonnelId;
        if (_cursor.isNull(_cursorIndexOfPersonnelId)) {
          _tmpPersonnelId = null;
        } else {
          _tmpPersonnelId = _cursor.getString(_cursorIndexOfPersonnelId);
        }
        final String _tmpPoliceIdNumber;
        if (_cursor.isNull(_cursorIndexOfPoliceIdNumber)) {
          _tmpPoliceIdNumber = null;
        } else {
          _tmpPoliceIdNumber = _cursor.getString(_cursorIndexOfPoliceIdNumber);
        }
        final String _tmpPoliceNumber;
        if (_cursor.isNull(_cursorIndexOfPoliceNumber)) {
          _tmpPoliceNumber = null;
        } else {
          _tmpPoliceNumber = _cursor.getString(_cursorIndexOfPoliceNumber);
        }
        final String _tmpRemarks;
        if (_cursor.isNull(_cursorIndexOfRemarks)) {
          _tmpRemarks = null;
        } else {
          _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        }
        final String _tmpReplacedCode;
        if (_cursor.isNull(_cursorIndexOfReplacedCode)) {
          _tmpReplacedCode = null;
        } else {
          _tmpReplacedCode = _cursor.getString(_cursorIndexOfReplacedCode);
        }
        final String _tmpReplacedPersonnelId;
        if (_cursor.isNull(_cursorIndexOfReplacedPersonnelId)) {
          _tmpReplacedPersonnelId = null;
        } else {
          _tmpReplacedPersonnelId = _cursor.getString(_cursorIndexOfReplacedPersonnelId);
        }
        final String _tmpReplacedPersonnelName;
        if (_cursor.isNull(_cursorIndexOfReplacedPersonnelName)) {
          _tmpReplacedPersonnelName = null;
        } else {
          _tmpReplacedPersonnelName = _cursor.getString(_cursorIndexOfReplacedPersonnelName);
        }
        final String _tmpReplacedPoliceIdNumber;
        if (_cursor.isNull(_cursorIndexOfReplacedPoliceIdNumber)) {
          _tmpReplacedPoliceIdNumber = null;
        } else {
          _tmpReplacedPoliceIdNumber = _cursor.getString(_cursorIndexOfReplacedPoliceIdNumber);
        }
        final String _tmpReportingDateAd;
        if (_cursor.isNull(_cursorIndexOfReportingDateAd)) {
          _tmpReportingDateAd = null;
        } else {
          _tmpReportingDateAd = _cursor.getString(_cursorIndexOfReportingDateAd);
        }
        final String _tmpReportingDateBs;
        if (_cursor.isNull(_cursorIndexOfReportingDateBs)) {
          _tmpReportingDateBs = null;
        } else {
          _tmpReportingDateBs = _cursor.getString(_cursorIndexOfReportingDateBs);
        }
        final String _tmpSeniorityNumber;
        if (_cursor.isNull(_cursorIndexOfSeniorityNumber)) {
          _tmpSeniorityNumber = null;
        } else {
          _tmpSeniorityNumber = _cursor.getString(_cursorIndexOfSeniorityNumber);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpToGrade;
        if (_cursor.isNull(_cursorIndexOfToGrade)) {
          _tmpToGrade = null;
        } else {
          _tmpToGrade = _cursor.getString(_cursorIndexOfToGrade);
        }
        final String _tmpToInchargeType;
        if (_cursor.isNull(_cursorIndexOfToInchargeType)) {
          _tmpToInchargeType = null;
        } else {
          _tmpToInchargeType = _cursor.getString(_cursorIndexOfToInchargeType);
        }
        final String _tmpToLocation;
        if (_cursor.isNull(_cursorIndexOfToLocation)) {
          _tmpToLocation = null;
        } else {
          _tmpToLocation = _cursor.getString(_cursorIndexOfToLocation);
        }
        final String _tmpToLocationId;
        if (_cursor.isNull(_cursorIndexOfToLocationId)) {
          _tmpToLocationId = null;
        } else {
          _tmpToLocationId = _cursor.getString(_cursorIndexOfToLocationId);
        }
        final String _tmpToOffice;
        if (_cursor.isNull(_cursorIndexOfToOffice)) {
          _tmpToOffice = null;
        } else {
          _tmpToOffice = _cursor.getString(_cursorIndexOfToOffice);
        }
        final String _tmpToOfficeId;
        if (_cursor.isNull(_cursorIndexOfToOfficeId)) {
          _tmpToOfficeId = null;
        } else {
          _tmpToOfficeId = _cursor.getString(_cursorIndexOfToOfficeId);
        }
        final String _tmpToOfficeTinpuste;
        if (_cursor.isNull(_cursorIndexOfToOfficeTinpuste)) {
          _tmpToOfficeTinpuste = null;
        } else {
          _tmpToOfficeTinpuste = _cursor.getString(_cursorIndexOfToOfficeTinpuste);
        }
        final String _tmpToPositionId;
        if (_cursor.isNull(_cursorIndexOfToPositionId)) {
          _tmpToPositionId = null;
        } else {
          _tmpToPositionId = _cursor.getString(_cursorIndexOfToPositionId);
        }
        final String _tmpToPost;
        if (_cursor.isNull(_cursorIndexOfToPost)) {
          _tmpToPost = null;
        } else {
          _tmpToPost = _cursor.getString(_cursorIndexOfToPost);
        }
        final String _tmpToPostTinpuste;
        if (_cursor.isNull(_cursorIndexOfToPostTinpuste)) {
          _tmpToPostTinpuste = null;
        } else {
          _tmpToPostTinpuste = _cursor.getString(_cursorIndexOfToPostTinpuste);
        }
        final String _tmpToServiceType;
        if (_cursor.isNull(_cursorIndexOfToServiceType)) {
          _tmpToServiceType = null;
        } else {
          _tmpToServiceType = _cursor.getString(_cursorIndexOfToServiceType);
        }
        final String _tmpToServiceTypeId;
        if (_cursor.isNull(_cursorIndexOfToServiceTypeId)) {
          _tmpToServiceTypeId = null;
        } else {
          _tmpToServiceTypeId = _cursor.getString(_cursorIndexOfToServiceTypeId);
        }
        // The last nullable read; with the reads above it supplies the 67 constructor arguments,
        // in the same order as bind positions 1 to 67.
        final String _tmpToSpecialSectorName;
        if (_cursor.isNull(_cursorIndexOfToSpecialSectorName)) {
          _tmpToSpecialSectorName = null;
        } else {
          _tmpToSpecialSectorName = _cursor.getString(_cursorIndexOfToSpecialSectorName);
        }
        // Arguments are positional and must follow the constructor's parameter order, which here
        // matches bind positions 1 to 67; swapping two adjacent String arguments would still
        // compile and would put each value into the other's property. serialNumber is not a
        // constructor parameter and is set afterwards.
        final PmisService _item = new PmisService(_tmpActivityDateAd,_tmpActivityDateBs,_tmpActivityReasonId,_tmpActivityReasonName,_tmpActivityType,_tmpActivityTypeId,_tmpAuthDesigName,_tmpAuthDesignation,_tmpAuthName,_tmpAuthOrgName,_tmpAuthOrgaisation,_tmpAuthorizedOfficeName,_tmpAuthorizedOrgName,_tmpAuthorizedOrgType,_tmpAuthorizedPositionName,_tmpCancelledDateAd,_tmpCancelledDateBs,_tmpCode,_tmpCurrentOffice,_tmpCurrentOfficeId,_tmpCurrentPosition,_tmpDisplayOrder,_tmpFromLocation,_tmpFromLocationId,_tmpFromOffice,_tmpFromOfficeId,_tmpFromPositionId,_tmpFromPost,_tmpFromServiceType,_tmpFromServiceTypeId,_tmpFromSpecialSectorName,_tmpFullName,_tmpGroupActivityId,_tmpIncharge,_tmpIsCancelled,_tmpIsVerified,_tmpLetter,_tmpName,_tmpNameall,_tmpOrderDateBs,_tmpPersonId,_tmpPersonnelActivityId,_tmpPersonnelId,_tmpPoliceIdNumber,_tmpPoliceNumber,_tmpRemarks,_tmpReplacedCode,_tmpReplacedPersonnelId,_tmpReplacedPersonnelName,_tmpReplacedPoliceIdNumber,_tmpReportingDateAd,_tmpReportingDateBs,_tmpSeniorityNumber,_tmpStatus,_tmpToGrade,_tmpToInchargeType,_tmpToLocation,_tmpToLocationId,_tmpToOffice,_tmpToOfficeId,_tmpToOfficeTinpuste,_tmpToPositionId,_tmpToPost,_tmpToPostTinpuste,_tmpToServiceType,_tmpToServiceTypeId,_tmpToSpecialSectorName);
        final int _tmpSerialNumber;
        // getInt has no null branch; on Android's SQLite cursor a NULL serialNumber reads as 0, so
        // a row stored with NULL there comes back with serial number 0.
        _tmpSerialNumber = _cursor.getInt(_cursorIndexOfSerialNumber);
        // Set after construction because the constructor does not take it; without this line the
        // item would keep whatever serial number the constructor leaves it with.
        _item.setSerialNumber(_tmpSerialNumber);
        _result.add(_item);
      }
      // Returned only after the loop finishes; the finally block still closes the cursor and
      // releases the query before the caller receives the list.
      return _result;
    } finally {
      // Closing the cursor in finally frees the result set even when a column lookup or a row read
      // throws.
      _cursor.close();
      // Hands the query object back to Room's pool so a later acquire can reuse it.
      _statement.release();
    }
  }

  // Returns an empty list because every value this class reads or writes is a String or an int
  // handled by the cursor and statement directly, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
