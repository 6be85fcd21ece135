/*
 * Keeps one table of personal-detail records in a Room database on SQLite and moves whole rows
 * between it and PmisPersonalDetails objects. Writes go through an INSERT OR REPLACE that fills 55
 * columns, a DELETE that empties the table, and clearAndInsert, which runs the interface's default
 * logic. Each of these three opens a transaction on the shared RoomDatabase. Reads either run the
 * SELECT once on the caller's thread (get) or wrap it in LiveData that re-runs after table changes
 * (getLiveData). Both readers map only the first row, or return null when the table is empty. The
 * constructor builds two reusable statement holders; the insert column list, the bind positions
 * and the reader constructor calls must keep the same column order.
 */
package com.fenriria.nepalpolice.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPersonalDetails;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Both warning kinds are silenced for the whole class, so a deprecated Room call added anywhere in
 * this class will also go unreported.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PmisPersonalDetailsDao_Impl implements PmisPersonalDetailsDao {
  // Database that every method here works through: it opens and ends the transactions, runs the
  // queries and supplies the invalidation tracker that getLiveData uses to refresh.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE text and the bind routine that copies one entity's 55 values into
  // it; one instance is made in the constructor and used by every insert call.
  private final EntityInsertionAdapter<PmisPersonalDetails> __insertionAdapterOfPmisPersonalDetails;

  // Holds the DELETE statement for deleteAll. Callers must pair acquire with release so that the
  // compiled statement is handed back and can be reused by the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Only creates the two statement holders; no SQL runs here. Each holder builds its statement
  // from createQuery when the statement is first used.
  public PmisPersonalDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter: createQuery supplies the SQL once, and bind is called for each entity
    // passed to insert to fill that SQL's placeholders.
    this.__insertionAdapterOfPmisPersonalDetails = new EntityInsertionAdapter<PmisPersonalDetails>(__db) {
      @Override
      public String createQuery() {
        // Lists 55 columns and 55 placeholders in a single order that bind must follow:
        // placeholder n takes column n, so adding a column anywhere shifts every later bind index.
        // The last placeholder is wrapped in nullif(?, 0), so a serialNumber of 0 is written as
        // SQL NULL while 7 stays 7. OR REPLACE means a row that breaks a unique or primary-key
        // constraint is deleted and replaced by the new row, instead of the insert failing.
        return "INSERT OR REPLACE INTO `PmisPersonalDetails` (`birth_district_id`,`blood_grp_name`,`cif_number`,`citizenship_number`,`code`,`contact_phone`,`current_kaaj_date_bs`,`current_kaaj_office_name`,`current_position_date_bs`,`current_position_name`,`current_position_name_en`,`dob_ad`,`dob_bs`,`email`,`enfullname`,`first_name`,`fullname`,`gender`,`last_name`,`mig_district`,`mig_fed_ward_no`,`mig_mun`,`mig_province`,`mobile_no_personal`,`mobile_number`,`pan_number`,`perma_fed_district_id`,`perma_fed_mun_id`,`perma_fed_province_id`,`perma_fed_ward_no`,`permanent_district_name`,`permanent_tole_name`,`permanent_vdc_mun`,`permanent_vdc_mun_name`,`permanent_ward_no`,`permanent_zone_name`,`photopath`,`police_id_number`,`police_number`,`provident_fund_number`,`retire_date_ad`,`retire_date_bs`,`status`,`temp_district_name`,`temp_fed_district_id`,`temp_fed_mun_id`,`temp_fed_province_id`,`temp_fed_ward_no`,`temp_tole_name`,`temp_vdc_mun_name`,`temp_ward_no`,`temp_zone_name`,`working_office_name`,`working_office_name_en`,`serialNumber`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PmisPersonalDetails value) {
        if (value.getBirthDistrictId() == null) {
          // Bind indices are 1-based as in SQLite, so birth_district_id, the first name in the
          // column list, takes index 1. The pairs then advance together up to
          // working_office_name_en at 54.
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBirthDistrictId());
        }
        if (value.getBloodGrpName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBloodGrpName());
        }
        if (value.getCifNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCifNumber());
        }
        if (value.getCitizenshipNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCitizenshipNumber());
        }
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getContactPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getContactPhone());
        }
        if (value.getCurrentKaajDateBs() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrentKaajDateBs());
        }
        if (value.getCurrentKaajOfficeName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCurrentKaajOfficeName());
        }
        if (value.getCurrentPositionDateBs() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCurrentPositionDateBs());
        }
        if (value.getCurrentPositionName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrentPositionName());
        }
        if (value.getCurrentPositionNameEn() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCurrentPositionNameEn());
        }
        // dob_ad and dob_bs are bound as plain text. Nothing here parses or checks a date format,
        // so whatever string the entity holds is stored as it is.
        if (value.getDobAd() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDobAd());
        }
        if (value.getDobBs() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDobBs());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmail());
        }
        if (value.getEnfullname() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEnfullname());
        }
        // first_name, fullname, last_name and enfullname are each bound from their own getter.
        // Nothing here builds fullname from the parts, so the stored values can differ from one
        // another.
        if (value.getFirstName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getFirstName());
        }
        if (value.getFullname() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFullname());
        }
        if (value.getGender() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getGender());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getLastName());
        }
        // Indices 20 to 23 take the four mig_ values, each checked on its own. A partly filled
        // group is therefore stored with NULL only in the slots whose getters returned null.
        if (value.getMigDistrict() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMigDistrict());
        }
        if (value.getMigFedWardNo() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMigFedWardNo());
        }
        if (value.getMigMun() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMigMun());
        }
        if (value.getMigProvince() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMigProvince());
        }
        if (value.getMobileNoPersonal() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMobileNoPersonal());
        }
        // mobile_no_personal at 24 and mobile_number at 25 are separate columns filled from
        // separate getters; neither value is derived from or checked against the other.
        if (value.getMobileNumber() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMobileNumber());
        }
        if (value.getPanNumber() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getPanNumber());
        }
        // The perma_fed_ identifiers at 27 to 30 are bound with bindString like every other text
        // field. Any numeric treatment would depend on the column's declared type, not on this
        // code.
        if (value.getPermaFedDistrictId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getPermaFedDistrictId());
        }
        if (value.getPermaFedMunId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getPermaFedMunId());
        }
        if (value.getPermaFedProvinceId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getPermaFedProvinceId());
        }
        if (value.getPermaFedWardNo() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getPermaFedWardNo());
        }
        // permanent_district_name at 31 follows the four perma_fed_ values. In the temp_ group
        // further down the order is reversed: temp_district_name at 44 comes before the temp_fed_
        // values at 45 to 48. Keep this in mind when matching indices by eye.
        if (value.getPermanentDistrictName() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPermanentDistrictName());
        }
        if (value.getPermanentToleName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPermanentToleName());
        }
        if (value.getPermanentVdcMun() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getPermanentVdcMun());
        }
        if (value.getPermanentVdcMunName() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getPermanentVdcMunName());
        }
        if (value.getPermanentWardNo() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPermanentWardNo());
        }
        if (value.getPermanentZoneName() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPermanentZoneName());
        }
        // photopath is stored as the given string. No file is opened, checked or copied here.
        if (value.getPhotopath() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getPhotopath());
        }
        if (value.getPoliceIdNumber() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getPoliceIdNumber());
        }
        if (value.getPoliceNumber() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getPoliceNumber());
        }
        if (value.getProvidentFundNumber() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getProvidentFundNumber());
        }
        // retire_date_ad and retire_date_bs are written from two independent getters, so nothing
        // here keeps the pair consistent with each other.
        if (value.getRetireDateAd() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getRetireDateAd());
        }
        if (value.getRetireDateBs() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getRetireDateBs());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getStatus());
        }
        // Indices 44 to 52 hold the temp_ group in the same order as the temp_ names in the column
        // list.
        if (value.getTempDistrictName() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getTempDistrictName());
        }
        if (value.getTempFedDistrictId() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getTempFedDistrictId());
        }
        if (value.getTempFedMunId() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getTempFedMunId());
        }
        if (value.getTempFedProvinceId() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getTempFedProvinceId());
        }
        if (value.getTempFedWardNo() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getTempFedWardNo());
        }
        if (value.getTempToleName() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getTempToleName());
        }
        if (value.getTempVdcMunName() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getTempVdcMunName());
        }
        if (value.getTempWardNo() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getTempWardNo());
        }
        if (value.getTempZoneName() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getTempZoneName());
        }
        // working_office_name and working_office_name_en, like current_position_name and its _en
        // twin at 10 and 11, are separate columns, each written from its own getter.
        if (value.getWorkingOfficeName() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getWorkingOfficeName());
        }
        if (value.getWorkingOfficeNameEn() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getWorkingOfficeNameEn());
        }
        // serialNumber is bound with bindLong and no null branch, so a value is bound every time.
        // The SQL's nullif then turns 0 into NULL: a 0 becomes NULL and 12 stays 12.
        stmt.bindLong(55, value.getSerialNumber());
      }
    };
    // Parameterless statement; its createQuery text is read when the holder builds the statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row of PmisPersonalDetails is removed, whatever its
        // serialNumber.
        final String _query = "DELETE FROM PmisPersonalDetails";
        return _query;
      }
    };
  }

  // Writes one entity through the shared adapter inside a transaction. If binding or executing
  // throws, setTransactionSuccessful is skipped and endTransaction rolls the write back, so a
  // partly failed insert leaves the table as it was.
  @Override
  public void insert(final PmisPersonalDetails pmisPersonalDetails) {
    // Throws IllegalStateException when called from within Room's coroutine (suspending)
    // transaction context, where a blocking call like this one is not allowed to run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because of OR REPLACE, an entity that collides with an existing row on a unique or
      // primary-key constraint replaces that row and does not add a second one.
      __insertionAdapterOfPmisPersonalDetails.insert(pmisPersonalDetails);
      // Marking success before endTransaction is what lets the insert commit; without this call
      // the write would be rolled back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction opened above is never left open.
      __db.endTransaction();
    }
  }

  // Runs the interface's default clearAndInsert logic inside one transaction opened here. Its
  // database work therefore either commits together or, if it throws, is rolled back together.
  // Unlike insert and deleteAll, this method does not call assertNotSuspendingTransaction before
  // beginning.
  @Override
  public void clearAndInsert(final PmisPersonalDetails user) {
    __db.beginTransaction();
    try {
      // Passes this DAO as the receiver, so any insert or deleteAll calls the default logic makes
      // run through the methods in this class. Their own begin/end pairs then nest inside this
      // outer transaction, which commits only after the setTransactionSuccessful below.
      PmisPersonalDetailsDao.DefaultImpls.clearAndInsert(PmisPersonalDetailsDao_Impl.this, user);
      __db.setTransactionSuccessful();
    } finally {
      // Always closes the outer transaction. If the delegate threw, success was never marked and
      // the work is rolled back.
      __db.endTransaction();
    }
  }

  // Empties the table using the shared compiled DELETE. The statement is acquired before the
  // transaction begins and released only after the transaction ends.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before beginTransaction, so if acquiring fails there is no open transaction that
    // would need ending.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is discarded. On an empty table this deletes 0 rows and is not
      // an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally after endTransaction, so the statement is handed back even when
      // the delete throws, and the next deleteAll can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns LiveData that runs the SELECT when observed and again whenever the invalidation
  // tracker reports a change to PmisPersonalDetails, for example after an insert or deleteAll
  // commits. Each run emits the mapped first row, or null.
  @Override
  public LiveData<PmisPersonalDetails> getLiveData() {
    final String _sql = "SELECT * FROM PmisPersonalDetails";
    // Takes zero bind arguments. This pooled query is kept for the lifetime of the LiveData and
    // returned only in finalize below, because the callable reuses it on every refresh.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The one-element table array tells the tracker which table to watch. false means each run of
    // the callable is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"PmisPersonalDetails"}, false, new Callable<PmisPersonalDetails>() {
      @Override
      public PmisPersonalDetails call() throws Exception {
        // false asks DBUtil not to copy the cursor into memory first. null passes no cancellation
        // signal, so a run cannot be cancelled from here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the table's column order does
          // not matter. A missing column throws IllegalArgumentException here, before any row is
          // read, and the finally below still closes the cursor.
          final int _cursorIndexOfBirthDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_district_id");
          final int _cursorIndexOfBloodGrpName = CursorUtil.getColumnIndexOrThrow(_cursor, "blood_grp_name");
          final int _cursorIndexOfCifNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cif_number");
          final int _cursorIndexOfCitizenshipNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "citizenship_number");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone");
          final int _cursorIndexOfCurrentKaajDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "current_kaaj_date_bs");
          final int _cursorIndexOfCurrentKaajOfficeName = CursorUtil.getColumnIndexOrThrow(_cursor, "current_kaaj_office_name");
          final int _cursorIndexOfCurrentPositionDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position_date_bs");
          final int _cursorIndexOfCurrentPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position_name");
          final int _cursorIndexOfCurrentPositionNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position_name_en");
          final int _cursorIndexOfDobAd = CursorUtil.getColumnIndexOrThrow(_cursor, "dob_ad");
          final int _cursorIndexOfDobBs = CursorUtil.getColumnIndexOrThrow(_cursor, "dob_bs");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfEnfullname = CursorUtil.getColumnIndexOrThrow(_cursor, "enfullname");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
          final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
          final int _cursorIndexOfMigDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "mig_district");
          final int _cursorIndexOfMigFedWardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mig_fed_ward_no");
          final int _cursorIndexOfMigMun = CursorUtil.getColumnIndexOrThrow(_cursor, "mig_mun");
          final int _cursorIndexOfMigProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "mig_province");
          final int _cursorIndexOfMobileNoPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_no_personal");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
          final int _cursorIndexOfPanNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_number");
          final int _cursorIndexOfPermaFedDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "perma_fed_district_id");
          final int _cursorIndexOfPermaFedMunId = CursorUtil.getColumnIndexOrThrow(_cursor, "perma_fed_mun_id");
          final int _cursorIndexOfPermaFedProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "perma_fed_province_id");
          final int _cursorIndexOfPermaFedWardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "perma_fed_ward_no");
          final int _cursorIndexOfPermanentDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "permanent_district_name");
          final int _cursorIndexOfPermanentToleName = CursorUtil.getColumnIndexOrThrow(_cursor, "permanent_tole_name");
          final int _cursorIndexOfPermanentVdcMun = CursorUtil.getColumnIndexOrThrow(_cursor, "permanent_vdc_mun");
          final int _cursorIndexOfPermanentVdcMunName = CursorUtil.getColumnIndexOrThrow(_cursor, "permanent_vdc_mun_name");
          final int _cursorIndexOfPermanentWardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "permanent_ward_no");
          final int _cursorIndexOfPermanentZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "permanent_zone_name");
          final int _cursorIndexOfPhotopath = CursorUtil.getColumnIndexOrThrow(_cursor, "photopath");
          final int _cursorIndexOfPoliceIdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "police_id_number");
          final int _cursorIndexOfPoliceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "police_number");
          final int _cursorIndexOfProvidentFundNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "provident_fund_number");
          final int _cursorIndexOfRetireDateAd = CursorUtil.getColumnIndexOrThrow(_cursor, "retire_date_ad");
          final int _cursorIndexOfRetireDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "retire_date_bs");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfTempDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_district_name");
          final int _cursorIndexOfTempFedDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_fed_district_id");
          final int _cursorIndexOfTempFedMunId = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_fed_mun_id");
          final int _cursorIndexOfTempFedProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_fed_province_id");
          final int _cursorIndexOfTempFedWardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_fed_ward_no");
          final int _cursorIndexOfTempToleName = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_tole_name");
          final int _cursorIndexOfTempVdcMunName = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_vdc_mun_name");
          final int _cursorIndexOfTempWardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_ward_no");
          final int _cursorIndexOfTempZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_zone_name");
          final int _cursorIndexOfWorkingOfficeName = CursorUtil.getColumnIndexOrThrow(_cursor, "working_office_name");
          final int _cursorIndexOfWorkingOfficeNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "working_office_name_en");
          // serialNumber is looked up like the text columns, but it is read later with getInt and
          // passed to a setter, not to the constructor.
          final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
          final PmisPersonalDetails _result;
          // moveToFirst returns false on an empty table, which gives a null emission. When it
          // succeeds, only that first row is mapped and further rows are not read. The SELECT has
          // no ORDER BY, so when there are several rows SQLite decides which one comes first.
          if(_cursor.moveToFirst()) {
            final String _tmpBirthDistrictId;
            // isNull is checked first so that a stored NULL becomes Java null explicitly, instead
            // of depending on how getString handles NULL. Every text column below repeats this
            // pattern.
            if (_cursor.isNull(_cursorIndexOfBirthDistrictId)) {
              _tmpBirthDistrictId = null;
            } else {
              _tmpBirthDistrictId = _cursor.getString(_cursorIndexOfBirthDistrictId);
            }
            final String _tmpBloodGrpName;
            if (_cursor.isNull(_cursorIndexOfBloodGrpName)) {
              _tmpBloodGrpName = null;
            } else {
              _tmpBloodGrpName = _cursor.getString(_cursorIndexOfBloodGrpName);
            }
            final String _tmpCifNumber;
            if (_cursor.isNull(_cursorIndexOfCifNumber)) {
              _tmpCifNumber = null;
            } else {
              _tmpCifNumber = _cursor.getString(_cursorIndexOfCifNumber);
            }
            final String _tmpCitizenshipNumber;
            if (_cursor.isNull(_cursorIndexOfCitizenshipNumber)) {
              _tmpCitizenshipNumber = null;
            } else {
              _tmpCitizenshipNumber = _cursor.getString(_cursorIndexOfCitizenshipNumber);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpContactPhone;
            if (_cursor.isNull(_cursorIndexOfContactPhone)) {
              _tmpContactPhone = null;
            } else {
              _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
            }
            final String _tmpCurrentKaajDateBs;
            if (_cursor.isNull(_cursorIndexOfCurrentKaajDateBs)) {
              _tmpCurrentKaajDateBs = null;
            } else {
              _tmpCurrentKaajDateBs = _cursor.getString(_cursorIndexOfCurrentKaajDateBs);
            }
            final String _tmpCurrentKaajOfficeName;
            if (_cursor.isNull(_cursorIndexOfCurrentKaajOfficeName)) {
              _tmpCurrentKaajOfficeName = null;
            } else {
              _tmpCurrentKaajOfficeName = _cursor.getString(_cursorIndexOfCurrentKaajOfficeName);
            }
            final String _tmpCurrentPositionDateBs;
            if (_cursor.isNull(_cursorIndexOfCurrentPositionDateBs)) {
              _tmpCurrentPositionDateBs = null;
            } else {
              _tmpCurrentPositionDateBs = _cursor.getString(_cursorIndexOfCurrentPositionDateBs);
            }
            final String _tmpCurrentPositionName;
            if (_cursor.isNull(_cursorIndexOfCurrentPositionName)) {
              _tmpCurrentPositionName = null;
            } else {
              _tmpCurrentPositionName = _cursor.getString(_cursorIndexOfCurrentPositionName);
            }
            final String _tmpCurrentPositionNameEn;
            if (_cursor.isNull(_cursorIndexOfCurrentPositionNameEn)) {
              _tmpCurrentPositionNameEn = null;
            } else {
              _tmpCurrentPositionNameEn = _cursor.getString(_cursorIndexOfCurrentPositionNameEn);
            }
            // Dates come back as the same strings insert stored; nothing here converts them
            // between forms.
            final String _tmpDobAd;
            if (_cursor.isNull(_cursorIndexOfDobAd)) {
              _tmpDobAd = null;
            } else {
              _tmpDobAd = _cursor.getString(_cursorIndexOfDobAd);
            }
            final String _tmpDobBs;
            if (_cursor.isNull(_cursorIndexOfDobBs)) {
              _tmpDobBs = null;
            } else {
              _tmpDobBs = _cursor.getString(_cursorIndexOfDobBs);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpEnfullname;
            if (_cursor.isNull(_cursorIndexOfEnfullname)) {
              _tmpEnfullname = null;
            } else {
              _tmpEnfullname = _cursor.getString(_cursorIndexOfEnfullname);
            }
            final String _tmpFirstName;
            if (_cursor.isNull(_cursorIndexOfFirstName)) {
              _tmpFirstName = null;
            } else {
              _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            }
            final String _tmpFullname;
            if (_cursor.isNull(_cursorIndexOfFullname)) {
              _tmpFullname = null;
            } else {
              _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
            }
            final String _tmpGender;
            if (_cursor.isNull(_cursorIndexOfGender)) {
              _tmpGender = null;
            } else {
              _tmpGender = _cursor.getString(_cursorIndexOfGender);
            }
            final String _tmpLastName;
            if (_cursor.isNull(_cursorIndexOfLastName)) {
              _tmpLastName = null;
            } else {
              _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            }
            final String _tmpMigDistrict;
            if (_cursor.isNull(_cursorIndexOfMigDistrict)) {
              _tmpMigDistrict = null;
            } else {
              _tmpMigDistrict = _cursor.getString(_cursorIndexOfMigDistrict);
            }
            final String _tmpMigFedWardNo;
            if (_cursor.isNull(_cursorIndexOfMigFedWardNo)) {
              _tmpMigFedWardNo = null;
            } else {
              _tmpMigFedWardNo = _cursor.getString(_cursorIndexOfMigFedWardNo);
            }
            final String _tmpMigMun;
            if (_cursor.isNull(_cursorIndexOfMigMun)) {
              _tmpMigMun = null;
            } else {
              _tmpMigMun = _cursor.getString(_cursorIndexOfMigMun);
            }
            final String _tmpMigProvince;
            if (_cursor.isNull(_cursorIndexOfMigProvince)) {
              _tmpMigProvince = null;
            } else {
              _tmpMigProvince = _cursor.getString(_cursorIndexOfMigProvince);
            }
            final String _tmpMobileNoPersonal;
            if (_cursor.isNull(_cursorIndexOfMobileNoPersonal)) {
              _tmpMobileNoPersonal = null;
            } else {
              _tmpMobileNoPersonal = _cursor.getString(_cursorIndexOfMobileNoPersonal);
            }
            final String _tmpMobileNumber;
            if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
              _tmpMobileNumber = null;
            } else {
              _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            }
            final String _tmpPanNumber;
            if (_cursor.isNull(_cursorIndexOfPanNumber)) {
              _tmpPanNumber = null;
            } else {
              _tmpPanNumber = _cursor.getString(_cursorIndexOfPanNumber);
            }
            final String _tmpPermaFedDistrictId;
            if (_cursor.isNull(_cursorIndexOfPermaFedDistrictId)) {
              _tmpPermaFedDistrictId = null;
            } else {
              _tmpPermaFedDistrictId = _cursor.getString(_cursorIndexOfPermaFedDistrictId);
            }
            final String _tmpPermaFedMunId;
            if (_cursor.isNull(_cursorIndexOfPermaFedMunId)) {
              _tmpPermaFedMunId = null;
            } else {
              _tmpPermaFedMunId = _cursor.getString(_cursorIndexOfPermaFedMunId);
            }
            final String _tmpPermaFedProvinceId;
            if (_cursor.isNull(_cursorIndexOfPermaFedProvinceId)) {
              _tmpPermaFedProvinceId = null;
            } else {
              _tmpPermaFedProvinceId = _cursor.getString(_cursorIndexOfPermaFedProvinceId);
            }
            final String _tmpPermaFedWardNo;
            if (_cursor.isNull(_cursorIndexOfPermaFedWardNo)) {
              _tmpPermaFedWardNo = null;
            } else {
              _tmpPermaFedWardNo = _cursor.getString(_cursorIndexOfPermaFedWardNo);
            }
            final String _tmpPermanentDistrictName;
            if (_cursor.isNull(_cursorIndexOfPermanentDistrictName)) {
              _tmpPermanentDistrictName = null;
            } else {
              _tmpPermanentDistrictName = _cursor.getString(_cursorIndexOfPermanentDistrictName);
            }
            final String _tmpPermanentToleName;
            if (_cursor.isNull(_cursorIndexOfPermanentToleName)) {
              _tmpPermanentToleName = null;
            } else {
              _tmpPermanentToleName = _cursor.getString(_cursorIndexOfPermanentToleName);
            }
            final String _tmpPermanentVdcMun;
            if (_cursor.isNull(_cursorIndexOfPermanentVdcMun)) {
              _tmpPermanentVdcMun = null;
            } else {
              _tmpPermanentVdcMun = _cursor.getString(_cursorIndexOfPermanentVdcMun);
            }
            final String _tmpPermanentVdcMunName;
            if (_cursor.isNull(_cursorIndexOfPermanentVdcMunName)) {
              _tmpPermanentVdcMunName = null;
            } else {
              _tmpPermanentVdcMunName = _cursor.getString(_cursorIndexOfPermanentVdcMunName);
            }
            final String _tmpPermanentWardNo;
            if (_cursor.isNull(_cursorIndexOfPermanentWardNo)) {
              _tmpPermanentWardNo = null;
            } else {
              _tmpPermanentWardNo = _cursor.getString(_cursorIndexOfPermanentWardNo);
            }
            final String _tmpPermanentZoneName;
            if (_cursor.isNull(_cursorIndexOfPermanentZoneName)) {
              _tmpPermanentZoneName = null;
            } else {
              _tmpPermanentZoneName = _cursor.getString(_cursorIndexOfPermanentZoneName);
            }
            final String _tmpPhotopath;
            if (_cursor.isNull(_cursorIndexOfPhotopath)) {
              _tmpPhotopath = null;
            } else {
              _tmpPhotopath = _cursor.getString(_cursorIndexOfPhotopath);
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
            final String _tmpProvidentFundNumber;
            if (_cursor.isNull(_cursorIndexOfProvidentFundNumber)) {
              _tmpProvidentFundNumber = null;
            } else {
              _tmpProvidentFundNumber = _cursor.getString(_cursorIndexOfProvidentFundNumber);
            }
            final String _tmpRetireDateAd;
            if (_cursor.isNull(_cursorIndexOfRetireDateAd)) {
              _tmpRetireDateAd = null;
            } else {
              _tmpRetireDateAd = _cursor.getString(_cursorIndexOfRetireDateAd);
            }
            final String _tmpRetireDateBs;
            if (_cursor.isNull(_cursorIndexOfRetireDateBs)) {
              _tmpRetireDateBs = null;
            } else {
              _tmpRetireDateBs = _cursor.getString(_cursorIndexOfRetireDateBs);
            }
            // status is returned as text, and no value of it is interpreted or checked by this
            // method.
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpTempDistrictName;
            if (_cursor.isNull(_cursorIndexOfTempDistrictName)) {
              _tmpTempDistrictName = null;
            } else {
              _tmpTempDistrictName = _cursor.getString(_cursorIndexOfTempDistrictName);
            }
            final String _tmpTempFedDistrictId;
            if (_cursor.isNull(_cursorIndexOfTempFedDistrictId)) {
              _tmpTempFedDistrictId = null;
            } else {
              _tmpTempFedDistrictId = _cursor.getString(_cursorIndexOfTempFedDistrictId);
            }
            final String _tmpTempFedMunId;
            if (_cursor.isNull(_cursorIndexOfTempFedMunId)) {
              _tmpTempFedMunId = null;
            } else {
              _tmpTempFedMunId = _cursor.getString(_cursorIndexOfTempFedMunId);
            }
            final String _tmpTempFedProvinceId;
            if (_cursor.isNull(_cursorIndexOfTempFedProvinceId)) {
              _tmpTempFedProvinceId = null;
            } else {
              _tmpTempFedProvinceId = _cursor.getString(_cursorIndexOfTempFedProvinceId);
            }
            final String _tmpTempFedWardNo;
            if (_cursor.isNull(_cursorIndexOfTempFedWardNo)) {
              _tmpTempFedWardNo = null;
            } else {
              _tmpTempFedWardNo = _cursor.getString(_cursorIndexOfTempFedWardNo);
            }
            final String _tmpTempToleName;
            if (_cursor.isNull(_cursorIndexOfTempToleName)) {
              _tmpTempToleName = null;
            } else {
              _tmpTempToleName = _cursor.getString(_cursorIndexOfTempToleName);
            }
            final String _tmpTempVdcMunName;
            if (_cursor.isNull(_cursorIndexOfTempVdcMunName)) {
              _tmpTempVdcMunName = null;
            } else {
              _tmpTempVdcMunName = _cursor.getString(_cursorIndexOfTempVdcMunName);
            }
            final String _tmpTempWardNo;
            if (_cursor.isNull(_cursorIndexOfTempWardNo)) {
              _tmpTempWardNo = null;
            } else {
              _tmpTempWardNo = _cursor.getString(_cursorIndexOfTempWardNo);
            }
            final String _tmpTempZoneName;
            if (_cursor.isNull(_cursorIndexOfTempZoneName)) {
              _tmpTempZoneName = null;
            } else {
              _tmpTempZoneName = _cursor.getString(_cursorIndexOfTempZoneName);
            }
            final String _tmpWorkingOfficeName;
            if (_cursor.isNull(_cursorIndexOfWorkingOfficeName)) {
              _tmpWorkingOfficeName = null;
            } else {
              _tmpWorkingOfficeName = _cursor.getString(_cursorIndexOfWorkingOfficeName);
            }
            final String _tmpWorkingOfficeNameEn;
            if (_cursor.isNull(_cursorIndexOfWorkingOfficeNameEn)) {
              _tmpWorkingOfficeNameEn = null;
            } else {
              _tmpWorkingOfficeNameEn = _cursor.getString(_cursorIndexOfWorkingOfficeNameEn);
            }
            // Takes the 54 text values in column-list order. All arguments are String, so swapping
            // two would still compile and quietly exchange the fields. The order must match the
            // entity's constructor position by position.
            _result = new PmisPersonalDetails(_tmpBirthDistrictId,_tmpBloodGrpName,_tmpCifNumber,_tmpCitizenshipNumber,_tmpCode,_tmpContactPhone,_tmpCurrentKaajDateBs,_tmpCurrentKaajOfficeName,_tmpCurrentPositionDateBs,_tmpCurrentPositionName,_tmpCurrentPositionNameEn,_tmpDobAd,_tmpDobBs,_tmpEmail,_tmpEnfullname,_tmpFirstName,_tmpFullname,_tmpGender,_tmpLastName,_tmpMigDistrict,_tmpMigFedWardNo,_tmpMigMun,_tmpMigProvince,_tmpMobileNoPersonal,_tmpMobileNumber,_tmpPanNumber,_tmpPermaFedDistrictId,_tmpPermaFedMunId,_tmpPermaFedProvinceId,_tmpPermaFedWardNo,_tmpPermanentDistrictName,_tmpPermanentToleName,_tmpPermanentVdcMun,_tmpPermanentVdcMunName,_tmpPermanentWardNo,_tmpPermanentZoneName,_tmpPhotopath,_tmpPoliceIdNumber,_tmpPoliceNumber,_tmpProvidentFundNumber,_tmpRetireDateAd,_tmpRetireDateBs,_tmpStatus,_tmpTempDistrictName,_tmpTempFedDistrictId,_tmpTempFedMunId,_tmpTempFedProvinceId,_tmpTempFedWardNo,_tmpTempToleName,_tmpTempVdcMunName,_tmpTempWardNo,_tmpTempZoneName,_tmpWorkingOfficeName,_tmpWorkingOfficeNameEn);
            // Read with getInt and no isNull check, then set after construction because the
            // constructor has no parameter for it. The insert side bound this value with bindLong.
            _result.setSerialNumber(_cursor.getInt(_cursorIndexOfSerialNumber));
          } else {
            // With an empty table the observer receives null, so observers must handle a missing
            // record.
            _result = null;
          }
          return _result;
        } finally {
          // Closes the cursor on every run, including when mapping throws. The query object is
          // kept for the next refresh.
          _cursor.close();
        }
      }

      // Returns the pooled query only when the callable is garbage-collected, because every
      // refresh reuses it. When this happens depends on the collector, not on when observers
      // detach.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking form of the getLiveData query. It runs the same SELECT on the calling thread, returns
  // the first row or null, and returns the pooled query to the pool at the end of each call.
  @Override
  public PmisPersonalDetails get() {
    final String _sql = "SELECT * FROM PmisPersonalDetails";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same guard as insert: throws if called from a suspending-transaction context.
    __db.assertNotSuspendingTransaction();
    // Cursor without an in-memory copy and without a cancellation signal, as in getLiveData.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups are inside try, so a missing column throws after the cursor exists and the
      // finally block still closes it and releases the query.
      final int _cursorIndexOfBirthDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_district_id");
      final int _cursorIndexOfBloodGrpName = CursorUtil.getColumnIndexOrThrow(_cursor, "blood_grp_name");
      final int _cursorIndexOfCifNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cif_number");
      final int _cursorIndexOfCitizenshipNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "citizenship_number");
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfContactPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "contact_phone");
      final int _cursorIndexOfCurrentKaajDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "current_kaaj_date_bs");
      final int _cursorIndexOfCurrentKaajOfficeName = CursorUtil.getColumnIndexOrThrow(_cursor, "current_kaaj_office_name");
      final int _cursorIndexOfCurrentPositionDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position_date_bs");
      final int _cursorIndexOfCurrentPositionName = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position_name");
      final int _cursorIndexOfCurrentPositionNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "current_position_name_en");
      final int _cursorIndexOfDobAd = CursorUtil.getColumnIndexOrThrow(_cursor, "dob_ad");
      final int _cursorIndexOfDobBs = CursorUtil.getColumnIndexOrThrow(_cursor, "dob_bs");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfEnfullname = CursorUtil.getColumnIndexOrThrow(_cursor, "enfullname");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
      final int _cursorIndexOfMigDistrict = CursorUtil.getColumnIndexOrThrow(_cursor, "mig_district");
      final int _cursorIndexOfMigFedWardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mig_fed_ward_no");
      final int _cursorIndexOfMigMun = CursorUtil.getColumnIndexOrThrow(_cursor, "mig_mun");
      final int _cursorIndexOfMigProvince = CursorUtil.getColumnIndexOrThrow(_cursor, "mig_province");
      final int _cursorIndexOfMobileNoPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_no_personal");
      final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_number");
      final int _cursorIndexOfPanNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "pan_number");
      final int _cursorIndexOfPermaFedDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "perma_fed_district_id");
      final int _cursorIndexOfPermaFedMunId = CursorUtil.getColumnIndexOrThrow(_cursor, "perma_fed_mun_id");
      final int _cursorIndexOfPermaFedProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "perma_fed_province_id");
      final int _cursorIndexOfPermaFedWardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "perma_fed_ward_no");
      final int _cursorIndexOfPermanentDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "permanent_district_name");
      final int _cursorIndexOfPermanentToleName = CursorUtil.getColumnIndexOrThrow(_cursor, "permanent_tole_name");
      final int _cursorIndexOfPermanentVdcMun = CursorUtil.getColumnIndexOrThrow(_cursor, "permanent_vdc_mun");
      final int _cursorIndexOfPermanentVdcMunName = CursorUtil.getColumnIndexOrThrow(_cursor, "permanent_vdc_mun_name");
      final int _cursorIndexOfPermanentWardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "permanent_ward_no");
      final int _cursorIndexOfPermanentZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "permanent_zone_name");
      final int _cursorIndexOfPhotopath = CursorUtil.getColumnIndexOrThrow(_cursor, "photopath");
      final int _cursorIndexOfPoliceIdNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "police_id_number");
      final int _cursorIndexOfPoliceNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "police_number");
      final int _cursorIndexOfProvidentFundNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "provident_fund_number");
      final int _cursorIndexOfRetireDateAd = CursorUtil.getColumnIndexOrThrow(_cursor, "retire_date_ad");
      final int _cursorIndexOfRetireDateBs = CursorUtil.getColumnIndexOrThrow(_cursor, "retire_date_bs");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfTempDistrictName = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_district_name");
      final int _cursorIndexOfTempFedDistrictId = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_fed_district_id");
      final int _cursorIndexOfTempFedMunId = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_fed_mun_id");
      final int _cursorIndexOfTempFedProvinceId = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_fed_province_id");
      final int _cursorIndexOfTempFedWardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_fed_ward_no");
      final int _cursorIndexOfTempToleName = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_tole_name");
      final int _cursorIndexOfTempVdcMunName = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_vdc_mun_name");
      final int _cursorIndexOfTempWardNo = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_ward_no");
      final int _cursorIndexOfTempZoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "temp_zone_name");
      final int _cursorIndexOfWorkingOfficeName = CursorUtil.getColumnIndexOrThrow(_cursor, "working_office_name");
      final int _cursorIndexOfWorkingOfficeNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "working_office_name_en");
      final int _cursorIndexOfSerialNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNumber");
      final PmisPersonalDetails _result;
      // Same rule as getLiveData: false on an empty table leads to a null return, and only the
      // first row yielded is mapped.
      if(_cursor.moveToFirst()) {
        final String _tmpBirthDistrictId;
        if (_cursor.isNull(_cursorIndexOfBirthDistrictId)) {
          _tmpBirthDistrictId = null;
        } else {
          _tmpBirthDistrictId = _cursor.getString(_cursorIndexOfBirthDistrictId);
        }
        final String _tmpBloodGrpName;
        if (_cursor.isNull(_cursorIndexOfBloodGrpName)) {
          _tmpBloodGrpName = null;
        } else {
          _tmpBloodGrpName = _cursor.getString(_cursorIndexOfBloodGrpName);
        }
        final String _tmpCifNumber;
        if (_cursor.isNull(_cursorIndexOfCifNumber)) {
          _tmpCifNumber = null;
        } else {
          _tmpCifNumber = _cursor.getString(_cursorIndexOfCifNumber);
        }
        final String _tmpCitizenshipNumber;
        if (_cursor.isNull(_cursorIndexOfCitizenshipNumber)) {
          _tmpCitizenshipNumber = null;
        } else {
          _tmpCitizenshipNumber = _cursor.getString(_cursorIndexOfCitizenshipNumber);
        }
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpContactPhone;
        if (_cursor.isNull(_cursorIndexOfContactPhone)) {
          _tmpContactPhone = null;
        } else {
          _tmpContactPhone = _cursor.getString(_cursorIndexOfContactPhone);
        }
        final String _tmpCurrentKaajDateBs;
        if (_cursor.isNull(_cursorIndexOfCurrentKaajDateBs)) {
          _tmpCurrentKaajDateBs = null;
        } else {
          _tmpCurrentKaajDateBs = _cursor.getString(_cursorIndexOfCurrentKaajDateBs);
        }
        final String _tmpCurrentKaajOfficeName;
        if (_cursor.isNull(_cursorIndexOfCurrentKaajOfficeName)) {
          _tmpCurrentKaajOfficeName = null;
        } else {
          _tmpCurrentKaajOfficeName = _cursor.getString(_cursorIndexOfCurrentKaajOfficeName);
        }
        final String _tmpCurrentPositionDateBs;
        if (_cursor.isNull(_cursorIndexOfCurrentPositionDateBs)) {
          _tmpCurrentPositionDateBs = null;
        } else {
          _tmpCurrentPositionDateBs = _cursor.getString(_cursorIndexOfCurrentPositionDateBs);
        }
        final String _tmpCurrentPositionName;
        if (_cursor.isNull(_cursorIndexOfCurrentPositionName)) {
          _tmpCurrentPositionName = null;
        } else {
          _tmpCurrentPositionName = _cursor.getString(_cursorIndexOfCurrentPositionName);
        }
        final String _tmpCurrentPositionNameEn;
        if (_cursor.isNull(_cursorIndexOfCurrentPositionNameEn)) {
          _tmpCurrentPositionNameEn = null;
        } else {
          _tmpCurrentPositionNameEn = _cursor.getString(_cursorIndexOfCurrentPositionNameEn);
        }
        // Values come back the way insert bound them: text stays text and NULL comes back as null.
        // An entity saved with every text field null reads back with every text field null.
        final String _tmpDobAd;
        if (_cursor.isNull(_cursorIndexOfDobAd)) {
          _tmpDobAd = null;
        } else {
          _tmpDobAd = _cursor.getString(_cursorIndexOfDobAd);
        }
        final String _tmpDobBs;
        if (_cursor.isNull(_cursorIndexOfDobBs)) {
          _tmpDobBs = null;
        } else {
          _tmpDobBs = _cursor.getString(_cursorIndexOfDobBs);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpEnfullname;
        if (_cursor.isNull(_cursorIndexOfEnfullname)) {
          _tmpEnfullname = null;
        } else {
          _tmpEnfullname = _cursor.getString(_cursorIndexOfEnfullname);
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpFullname;
        if (_cursor.isNull(_cursorIndexOfFullname)) {
          _tmpFullname = null;
        } else {
          _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        }
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpMigDistrict;
        if (_cursor.isNull(_cursorIndexOfMigDistrict)) {
          _tmpMigDistrict = null;
        } else {
          _tmpMigDistrict = _cursor.getString(_cursorIndexOfMigDistrict);
        }
        final String _tmpMigFedWardNo;
        if (_cursor.isNull(_cursorIndexOfMigFedWardNo)) {
          _tmpMigFedWardNo = null;
        } else {
          _tmpMigFedWardNo = _cursor.getString(_cursorIndexOfMigFedWardNo);
        }
        final String _tmpMigMun;
        if (_cursor.isNull(_cursorIndexOfMigMun)) {
          _tmpMigMun = null;
        } else {
          _tmpMigMun = _cursor.getString(_cursorIndexOfMigMun);
        }
        final String _tmpMigProvince;
        if (_cursor.isNull(_cursorIndexOfMigProvince)) {
          _tmpMigProvince = null;
        } else {
          _tmpMigProvince = _cursor.getString(_cursorIndexOfMigProvince);
        }
        final String _tmpMobileNoPersonal;
        if (_cursor.isNull(_cursorIndexOfMobileNoPersonal)) {
          _tmpMobileNoPersonal = null;
        } else {
          _tmpMobileNoPersonal = _cursor.getString(_cursorIndexOfMobileNoPersonal);
        }
        final String _tmpMobileNumber;
        if (_cursor.isNull(_cursorIndexOfMobileNumber)) {
          _tmpMobileNumber = null;
        } else {
          _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
        }
        final String _tmpPanNumber;
        if (_cursor.isNull(_cursorIndexOfPanNumber)) {
          _tmpPanNumber = null;
        } else {
          _tmpPanNumber = _cursor.getString(_cursorIndexOfPanNumber);
        }
        final String _tmpPermaFedDistrictId;
        if (_cursor.isNull(_cursorIndexOfPermaFedDistrictId)) {
          _tmpPermaFedDistrictId = null;
        } else {
          _tmpPermaFedDistrictId = _cursor.getString(_cursorIndexOfPermaFedDistrictId);
        }
        final String _tmpPermaFedMunId;
        if (_cursor.isNull(_cursorIndexOfPermaFedMunId)) {
          _tmpPermaFedMunId = null;
        } else {
          _tmpPermaFedMunId = _cursor.getString(_cursorIndexOfPermaFedMunId);
        }
        final String _tmpPermaFedProvinceId;
        if (_cursor.isNull(_cursorIndexOfPermaFedProvinceId)) {
          _tmpPermaFedProvinceId = null;
        } else {
          _tmpPermaFedProvinceId = _cursor.getString(_cursorIndexOfPermaFedProvinceId);
        }
        final String _tmpPermaFedWardNo;
        if (_cursor.isNull(_cursorIndexOfPermaFedWardNo)) {
          _tmpPermaFedWardNo = null;
        } else {
          _tmpPermaFedWardNo = _cursor.getString(_cursorIndexOfPermaFedWardNo);
        }
        final String _tmpPermanentDistrictName;
        if (_cursor.isNull(_cursorIndexOfPermanentDistrictName)) {
          _tmpPermanentDistrictName = null;
        } else {
          _tmpPermanentDistrictName = _cursor.getString(_cursorIndexOfPermanentDistrictName);
        }
        final String _tmpPermanentToleName;
        if (_cursor.isNull(_cursorIndexOfPermanentToleName)) {
          _tmpPermanentToleName = null;
        } else {
          _tmpPermanentToleName = _cursor.getString(_cursorIndexOfPermanentToleName);
        }
        final String _tmpPermanentVdcMun;
        if (_cursor.isNull(_cursorIndexOfPermanentVdcMun)) {
          _tmpPermanentVdcMun = null;
        } else {
          _tmpPermanentVdcMun = _cursor.getString(_cursorIndexOfPermanentVdcMun);
        }
        final String _tmpPermanentVdcMunName;
        if (_cursor.isNull(_cursorIndexOfPermanentVdcMunName)) {
          _tmpPermanentVdcMunName = null;
        } else {
          _tmpPermanentVdcMunName = _cursor.getString(_cursorIndexOfPermanentVdcMunName);
        }
        final String _tmpPermanentWardNo;
        if (_cursor.isNull(_cursorIndexOfPermanentWardNo)) {
          _tmpPermanentWardNo = null;
        } else {
          _tmpPermanentWardNo = _cursor.getString(_cursorIndexOfPermanentWardNo);
        }
        final String _tmpPermanentZoneName;
        if (_cursor.isNull(_cursorIndexOfPermanentZoneName)) {
          _tmpPermanentZoneName = null;
        } else {
          _tmpPermanentZoneName = _cursor.getString(_cursorIndexOfPermanentZoneName);
        }
        final String _tmpPhotopath;
        if (_cursor.isNull(_cursorIndexOfPhotopath)) {
          _tmpPhotopath = null;
        } else {
          _tmpPhotopath = _cursor.getString(_cursorIndexOfPhotopath);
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
        final String _tmpProvidentFundNumber;
        if (_cursor.isNull(_cursorIndexOfProvidentFundNumber)) {
          _tmpProvidentFundNumber = null;
        } else {
          _tmpProvidentFundNumber = _cursor.getString(_cursorIndexOfProvidentFundNumber);
        }
        final String _tmpRetireDateAd;
        if (_cursor.isNull(_cursorIndexOfRetireDateAd)) {
          _tmpRetireDateAd = null;
        } else {
          _tmpRetireDateAd = _cursor.getString(_cursorIndexOfRetireDateAd);
        }
        final String _tmpRetireDateBs;
        if (_cursor.isNull(_cursorIndexOfRetireDateBs)) {
          _tmpRetireDateBs = null;
        } else {
          _tmpRetireDateBs = _cursor.getString(_cursorIndexOfRetireDateBs);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpTempDistrictName;
        if (_cursor.isNull(_cursorIndexOfTempDistrictName)) {
          _tmpTempDistrictName = null;
        } else {
          _tmpTempDistrictName = _cursor.getString(_cursorIndexOfTempDistrictName);
        }
        final String _tmpTempFedDistrictId;
        if (_cursor.isNull(_cursorIndexOfTempFedDistrictId)) {
          _tmpTempFedDistrictId = null;
        } else {
          _tmpTempFedDistrictId = _cursor.getString(_cursorIndexOfTempFedDistrictId);
        }
        final String _tmpTempFedMunId;
        if (_cursor.isNull(_cursorIndexOfTempFedMunId)) {
          _tmpTempFedMunId = null;
        } else {
          _tmpTempFedMunId = _cursor.getString(_cursorIndexOfTempFedMunId);
        }
        final String _tmpTempFedProvinceId;
        if (_cursor.isNull(_cursorIndexOfTempFedProvinceId)) {
          _tmpTempFedProvinceId = null;
        } else {
          _tmpTempFedProvinceId = _cursor.getString(_cursorIndexOfTempFedProvinceId);
        }
        final String _tmpTempFedWardNo;
        if (_cursor.isNull(_cursorIndexOfTempFedWardNo)) {
          _tmpTempFedWardNo = null;
        } else {
          _tmpTempFedWardNo = _cursor.getString(_cursorIndexOfTempFedWardNo);
        }
        final String _tmpTempToleName;
        if (_cursor.isNull(_cursorIndexOfTempToleName)) {
          _tmpTempToleName = null;
        } else {
          _tmpTempToleName = _cursor.getString(_cursorIndexOfTempToleName);
        }
        final String _tmpTempVdcMunName;
        if (_cursor.isNull(_cursorIndexOfTempVdcMunName)) {
          _tmpTempVdcMunName = null;
        } else {
          _tmpTempVdcMunName = _cursor.getString(_cursorIndexOfTempVdcMunName);
        }
        final String _tmpTempWardNo;
        if (_cursor.isNull(_cursorIndexOfTempWardNo)) {
          _tmpTempWardNo = null;
        } else {
          _tmpTempWardNo = _cursor.getString(_cursorIndexOfTempWardNo);
        }
        final String _tmpTempZoneName;
        if (_cursor.isNull(_cursorIndexOfTempZoneName)) {
          _tmpTempZoneName = null;
        } else {
          _tmpTempZoneName = _cursor.getString(_cursorIndexOfTempZoneName);
        }
        final String _tmpWorkingOfficeName;
        if (_cursor.isNull(_cursorIndexOfWorkingOfficeName)) {
          _tmpWorkingOfficeName = null;
        } else {
          _tmpWorkingOfficeName = _cursor.getString(_cursorIndexOfWorkingOfficeName);
        }
        final String _tmpWorkingOfficeNameEn;
        if (_cursor.isNull(_cursorIndexOfWorkingOfficeNameEn)) {
          _tmpWorkingOfficeNameEn = null;
        } else {
          _tmpWorkingOfficeNameEn = _cursor.getString(_cursorIndexOfWorkingOfficeNameEn);
        }
        // Same 54-argument order as in getLiveData. If the entity's constructor changes, both call
        // sites must change to match.
        _result = new PmisPersonalDetails(_tmpBirthDistrictId,_tmpBloodGrpName,_tmpCifNumber,_tmpCitizenshipNumber,_tmpCode,_tmpContactPhone,_tmpCurrentKaajDateBs,_tmpCurrentKaajOfficeName,_tmpCurrentPositionDateBs,_tmpCurrentPositionName,_tmpCurrentPositionNameEn,_tmpDobAd,_tmpDobBs,_tmpEmail,_tmpEnfullname,_tmpFirstName,_tmpFullname,_tmpGender,_tmpLastName,_tmpMigDistrict,_tmpMigFedWardNo,_tmpMigMun,_tmpMigProvince,_tmpMobileNoPersonal,_tmpMobileNumber,_tmpPanNumber,_tmpPermaFedDistrictId,_tmpPermaFedMunId,_tmpPermaFedProvinceId,_tmpPermaFedWardNo,_tmpPermanentDistrictName,_tmpPermanentToleName,_tmpPermanentVdcMun,_tmpPermanentVdcMunName,_tmpPermanentWardNo,_tmpPermanentZoneName,_tmpPhotopath,_tmpPoliceIdNumber,_tmpPoliceNumber,_tmpProvidentFundNumber,_tmpRetireDateAd,_tmpRetireDateBs,_tmpStatus,_tmpTempDistrictName,_tmpTempFedDistrictId,_tmpTempFedMunId,_tmpTempFedProvinceId,_tmpTempFedWardNo,_tmpTempToleName,_tmpTempVdcMunName,_tmpTempWardNo,_tmpTempZoneName,_tmpWorkingOfficeName,_tmpWorkingOfficeNameEn);
        // Set after construction because the constructor has no serialNumber parameter; read as an
        // int with no null check.
        _result.setSerialNumber(_cursor.getInt(_cursorIndexOfSerialNumber));
      } else {
        // An empty table gives null, so callers must check the return value before using it.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, so the query goes back to the pool only
      // after its cursor is finished. Both steps run even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports the type converters this DAO needs. The list is empty because every column is bound
  // and read with the statement's and cursor's built-in string and integer methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
