/*
 * Implements AppDatabase on top of Room and SQLite: it declares and creates 21 tables plus a
 * bookkeeping table, checks an upgraded file's tables against the expected layout, empties every
 * table on request, and hands out lazily built DAO objects. createOpenHelper wraps an anonymous
 * RoomOpenHelper.Delegate in a SupportSQLiteOpenHelper, and Room drives that delegate:
 * createAllTables and onCreate for a new file, onPreMigrate, the migrations, onValidateSchema and
 * onPostMigrate when the stored version differs, and onOpen once the file is usable.
 * createInvalidationTracker lists the same 21 tables, so edits to the schema must be mirrored
 * there, in dropAllTables, in clearAllTables and in onValidateSchema. The DAO getters share the
 * instance monitor and volatile fields, so each DAO is built at most once per database object.
 */
package com.fenriria.nepalpolice.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fenriria.nepalpolice.room.dao.EmergencyCategoryDao;
import com.fenriria.nepalpolice.room.dao.EmergencyCategoryDao_Impl;
import com.fenriria.nepalpolice.room.dao.EmergencyDetailDao;
import com.fenriria.nepalpolice.room.dao.EmergencyDetailDao_Impl;
import com.fenriria.nepalpolice.room.dao.NotificationDao;
import com.fenriria.nepalpolice.room.dao.NotificationDao_Impl;
import com.fenriria.nepalpolice.room.dao.PmisAwardDao;
import com.fenriria.nepalpolice.room.dao.PmisAwardDao_Impl;
import com.fenriria.nepalpolice.room.dao.PmisEducationDao;
import com.fenriria.nepalpolice.room.dao.PmisEducationDao_Impl;
import com.fenriria.nepalpolice.room.dao.PmisJobDao;
import com.fenriria.nepalpolice.room.dao.PmisJobDao_Impl;
import com.fenriria.nepalpolice.room.dao.PmisLoanInstallmentDao;
import com.fenriria.nepalpolice.room.dao.PmisLoanInstallmentDao_Impl;
import com.fenriria.nepalpolice.room.dao.PmisLoanSummaryDao;
import com.fenriria.nepalpolice.room.dao.PmisLoanSummaryDao_Impl;
import com.fenriria.nepalpolice.room.dao.PmisPersonalDetailsDao;
import com.fenriria.nepalpolice.room.dao.PmisPersonalDetailsDao_Impl;
import com.fenriria.nepalpolice.room.dao.PmisPunishmentDao;
import com.fenriria.nepalpolice.room.dao.PmisPunishmentDao_Impl;
import com.fenriria.nepalpolice.room.dao.PmisPwfHistoryDao;
import com.fenriria.nepalpolice.room.dao.PmisPwfHistoryDao_Impl;
import com.fenriria.nepalpolice.room.dao.PmisPwfHistorySummaryDao;
import com.fenriria.nepalpolice.room.dao.PmisPwfHistorySummaryDao_Impl;
import com.fenriria.nepalpolice.room.dao.PmisPwfInstallmentDao;
import com.fenriria.nepalpolice.room.dao.PmisPwfInstallmentDao_Impl;
import com.fenriria.nepalpolice.room.dao.PmisRelativeDao;
import com.fenriria.nepalpolice.room.dao.PmisRelativeDao_Impl;
import com.fenriria.nepalpolice.room.dao.PmisServiceDao;
import com.fenriria.nepalpolice.room.dao.PmisServiceDao_Impl;
import com.fenriria.nepalpolice.room.dao.PmisSfwpInstallmentDao;
import com.fenriria.nepalpolice.room.dao.PmisSfwpInstallmentDao_Impl;
import com.fenriria.nepalpolice.room.dao.PmisTrainingDao;
import com.fenriria.nepalpolice.room.dao.PmisTrainingDao_Impl;
import com.fenriria.nepalpolice.room.dao.PoliceCalendarDao;
import com.fenriria.nepalpolice.room.dao.PoliceCalendarDao_Impl;
import com.fenriria.nepalpolice.room.dao.PoliceStationDao;
import com.fenriria.nepalpolice.room.dao.PoliceStationDao_Impl;
import com.fenriria.nepalpolice.room.dao.TrackedLocationDao;
import com.fenriria.nepalpolice.room.dao.TrackedLocationDao_Impl;
import com.fenriria.nepalpolice.room.dao.TrackedRouteDao;
import com.fenriria.nepalpolice.room.dao.TrackedRouteDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database object: every DAO built below receives this instance in its constructor, so
 * all of them share the open helper, the transaction methods and the invalidation tracker that
 * this class sets up. The suppressions only silence unchecked and deprecation warnings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cache for notificationDao(). It stays null until the first call and is then never reassigned.
  // It is volatile so the unlocked null check in the getter sees either null or a fully
  // constructed object, never a half-built one.
  private volatile NotificationDao _notificationDao;

  // Cache for emergencyCategoryDao(), filled on first use under the lock on this. Like every field
  // of this kind, it is written only inside the synchronized block of its getter.
  private volatile EmergencyCategoryDao _emergencyCategoryDao;

  // Cache for emergencyDetailDao(). The volatile write in the getter publishes the new object to
  // threads that take the fast path and never enter the lock.
  private volatile EmergencyDetailDao _emergencyDetailDao;

  // Cache for policeStationDao(), built lazily so that opening the database does not construct
  // DAOs nobody asks for.
  private volatile PoliceStationDao _policeStationDao;

  // Cache for pmisRelativeDao(). The fields follow one pattern: null means not built yet, and once
  // set a field keeps the same object for the life of this database instance.
  private volatile PmisRelativeDao _pmisRelativeDao;

  private volatile PmisEducationDao _pmisEducationDao;

  private volatile PmisTrainingDao _pmisTrainingDao;

  private volatile PmisAwardDao _pmisAwardDao;

  private volatile PmisServiceDao _pmisServiceDao;

  private volatile PmisPunishmentDao _pmisPunishmentDao;

  // Cache for pmisPwfInstallmentDao(). It is separate from the two PmisPwfHistory caches below,
  // which back getters with a doubled "pmisPmis" prefix.
  private volatile PmisPwfInstallmentDao _pmisPwfInstallmentDao;

  private volatile PmisLoanInstallmentDao _pmisLoanInstallmentDao;

  private volatile PmisLoanSummaryDao _pmisLoanSummaryDao;

  private volatile PmisSfwpInstallmentDao _pmisSfwpInstallmentDao;

  private volatile PmisJobDao _pmisJobDao;

  private volatile PmisPersonalDetailsDao _pmisPersonalDetailsDao;

  // Cache for the getter pmisPmisPwfHistoryDao(). The field name drops one "Pmis", so searching
  // for the field name alone will not find the getter that fills it.
  private volatile PmisPwfHistoryDao _pmisPwfHistoryDao;

  // Cache for pmisPmisPwfHistorySummaryDao(). As with the field above, the getter's name carries a
  // doubled prefix that the field does not.
  private volatile PmisPwfHistorySummaryDao _pmisPwfHistorySummaryDao;

  // Cache for policeCalendarDao(). The calendar table is keyed by unique_key, not by its nullable
  // id column, as createAllTables shows.
  private volatile PoliceCalendarDao _policeCalendarDao;

  // Cache for trackedLocationDao(), filled under the same monitor as all the other DAO caches. A
  // slow DAO constructor would therefore briefly block the first call of any other getter that is
  // still empty.
  private volatile TrackedLocationDao _trackedLocationDao;

  // Cache for trackedRouteDao(), the last of the 21 lazily built DAO references.
  private volatile TrackedRouteDao _trackedRouteDao;

  // Builds the helper through which Room opens the file. The helper is created here but the
  // database is not opened here; the delegate callbacks run only when a readable or writable
  // database is first requested from the returned helper.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 25 is the schema version the helper compares with the version stored in the file,
    // which decides between onCreate, a migration or a destructive rebuild. The two strings passed
    // after the delegate are identity hashes; the first must match the value createAllTables
    // writes into room_master_table, or Room refuses the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(25) {
      // Runs on a brand new file, and again after dropAllTables when Room rebuilds destructively.
      // Each statement uses IF NOT EXISTS, so running it over tables that already exist leaves
      // them and their rows untouched. The column types, NOT NULL flags and key declarations here
      // must stay in step with the TableInfo.Column entries in onValidateSchema, or a later
      // validation will fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is an AUTOINCREMENT key, so SQLite never reuses a freed id: if rows with ids 1 to 7
        // are deleted, the next insert still receives 8. Every other column allows NULL, which
        // matches the false notNull flags for this table in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationCollection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notification` TEXT, `date` INTEGER, `clickAction` TEXT, `seen` INTEGER)");
        // Has both its own AUTOINCREMENT id and a separate nullable sId column, so a row's local
        // key and its sId value are independent and sId may repeat or be missing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EmergencyCategory` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sId` INTEGER, `icon` TEXT, `iconUrl` TEXT, `name` TEXT, `nameNp` TEXT)");
        // emergencyCategoryId is a plain nullable INTEGER with no FOREIGN KEY clause, so SQLite
        // does not check that a matching EmergencyCategory row exists, and deleting a category
        // leaves its detail rows in place. latitude and longitude are stored as TEXT here, unlike
        // the REAL columns of PoliceStation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EmergencyDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sId` INTEGER, `emergencyCategoryId` INTEGER, `name` TEXT, `nameNp` TEXT, `number1` TEXT, `number2` TEXT, `number3` TEXT, `number4` TEXT, `number5` TEXT, `latitude` TEXT, `longitude` TEXT)");
        // distance is the only column besides the key declared NOT NULL, so every insert must
        // supply a number for it; inserting NULL there fails with a constraint error. latitude and
        // longitude are REAL, which lets numeric comparisons and sorting work without casts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PoliceStation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sId` INTEGER, `dcode` TEXT, `districtName` TEXT, `engName` TEXT, `nepName` TEXT, `gid` INTEGER, `isKathmandu` INTEGER, `latitude` REAL, `longitude` REAL, `name` TEXT, `namePreet` TEXT, `officeTyp` TEXT, `phonenumber` TEXT, `placeName` TEXT, `province` INTEGER, `type` TEXT, `valleyName` TEXT, `dutyOfficePhoneNumber` TEXT, `inchargePhoneNumber` TEXT, `landline` TEXT, `geoJson` TEXT, `distance` REAL NOT NULL)");
        // All five text columns are NOT NULL, so a row with any missing value is rejected by
        // SQLite. The key is serialNumber, declared last, and autoincrements, so callers normally
        // leave it unset and read it back after insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PmisRelative` (`nameInEnglish` TEXT NOT NULL, `nameInNepali` TEXT NOT NULL, `relation` TEXT NOT NULL, `occupation` TEXT NOT NULL, `religion` TEXT NOT NULL, `serialNumber` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // All data columns are nullable TEXT, including ones like percentage and marks_obtained,
        // so numbers arrive as strings and any numeric work has to parse them outside SQL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PmisEducation` (`cgpa` TEXT, `completed_date_ad` TEXT, `completed_date_bs` TEXT, `country_name_np` TEXT, `division` TEXT, `division_code` TEXT, `division_name` TEXT, `faculty_id` TEXT, `faculty_name` TEXT, `grade` TEXT, `institute_id` TEXT, `institute_name_en` TEXT, `institute_name_np` TEXT, `is_verified` TEXT, `marks_obtained` TEXT, `name_en` TEXT, `name_np` TEXT, `percentage` TEXT, `personnel_education_id` TEXT, `serialNumber` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PmisTraining` (`batch_no_` TEXT, `country_name` TEXT, `division` TEXT, `division_code` TEXT, `division_name` TEXT, `end_date_ad` TEXT, `end_date_bs` TEXT, `institute_name_en` TEXT, `institute_name_np` TEXT, `is_verified` TEXT, `marks_obtained` TEXT, `name_np` TEXT, `percentage` TEXT, `personnel_id` TEXT, `personnel_training_id` TEXT, `start_date_ad` TEXT, `start_date_bs` TEXT, `training_name_en` TEXT, `training_name_np` TEXT, `serialNumber` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Every one of the thirty text columns is NOT NULL, so an insert with a single null field
        // fails for the whole row. Empty strings, by contrast, are accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PmisAward` (`auth_desig_name` TEXT NOT NULL, `auth_name` TEXT NOT NULL, `auth_name_common` TEXT NOT NULL, `auth_org_name` TEXT NOT NULL, `auth_org_name_common` TEXT NOT NULL, `authorized_award_type` TEXT NOT NULL, `authorized_office_name` TEXT NOT NULL, `authorized_org_type` TEXT NOT NULL, `authorized_position_name` TEXT NOT NULL, `award_date_ad` TEXT NOT NULL, `award_date_bs` TEXT NOT NULL, `award_name` TEXT NOT NULL, `cash_amount` TEXT NOT NULL, `country_name_np` TEXT NOT NULL, `from_dept` TEXT NOT NULL, `from_grade` TEXT NOT NULL, `from_loc` TEXT NOT NULL, `from_office` TEXT NOT NULL, `from_post` TEXT NOT NULL, `givenby_auth_desig` TEXT NOT NULL, `givenby_auth_office` TEXT NOT NULL, `givenby_auth_org` TEXT NOT NULL, `givenby_auth_person` TEXT NOT NULL, `givenby_post_name` TEXT NOT NULL, `grade_added` TEXT NOT NULL, `is_verified` TEXT NOT NULL, `letter` TEXT NOT NULL, `personnel_award_id` TEXT NOT NULL, `pos_deg_name_np` TEXT NOT NULL, `status` TEXT NOT NULL, `serialNumber` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // The widest table: all columns except the key are TEXT NOT NULL, including ids and dates,
        // and onValidateSchema expects exactly this set of names with notNull set to true for
        // each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PmisService` (`activityDateAd` TEXT NOT NULL, `activityDateBs` TEXT NOT NULL, `activityReasonId` TEXT NOT NULL, `activityReasonName` TEXT NOT NULL, `activityType` TEXT NOT NULL, `activityTypeId` TEXT NOT NULL, `authDesigName` TEXT NOT NULL, `authDesignation` TEXT NOT NULL, `authName` TEXT NOT NULL, `authOrgName` TEXT NOT NULL, `authOrgaisation` TEXT NOT NULL, `authorizedOfficeName` TEXT NOT NULL, `authorizedOrgName` TEXT NOT NULL, `authorizedOrgType` TEXT NOT NULL, `authorizedPositionName` TEXT NOT NULL, `cancelledDateAd` TEXT NOT NULL, `cancelledDateBs` TEXT NOT NULL, `code` TEXT NOT NULL, `currentOffice` TEXT NOT NULL, `currentOfficeId` TEXT NOT NULL, `currentPosition` TEXT NOT NULL, `displayOrder` TEXT NOT NULL, `fromLocation` TEXT NOT NULL, `fromLocationId` TEXT NOT NULL, `fromOffice` TEXT NOT NULL, `fromOfficeId` TEXT NOT NULL, `fromPositionId` TEXT NOT NULL, `fromPost` TEXT NOT NULL, `fromServiceType` TEXT NOT NULL, `fromServiceTypeId` TEXT NOT NULL, `fromSpecialSectorName` TEXT NOT NULL, `fullName` TEXT NOT NULL, `groupActivityId` TEXT NOT NULL, `incharge` TEXT NOT NULL, `isCancelled` TEXT NOT NULL, `isVerified` TEXT NOT NULL, `letter` TEXT NOT NULL, `name` TEXT NOT NULL, `nameall` TEXT NOT NULL, `orderDateBs` TEXT NOT NULL, `personId` TEXT NOT NULL, `personnelActivityId` TEXT NOT NULL, `personnelId` TEXT NOT NULL, `policeIdNumber` TEXT NOT NULL, `policeNumber` TEXT NOT NULL, `remarks` TEXT NOT NULL, `replacedCode` TEXT NOT NULL, `replacedPersonnelId` TEXT NOT NULL, `replacedPersonnelName` TEXT NOT NULL, `replacedPoliceIdNumber` TEXT NOT NULL, `reportingDateAd` TEXT NOT NULL, `reportingDateBs` TEXT NOT NULL, `seniorityNumber` TEXT NOT NULL, `status` TEXT NOT NULL, `toGrade` TEXT NOT NULL, `toInchargeType` TEXT NOT NULL, `toLocation` TEXT NOT NULL, `toLocationId` TEXT NOT NULL, `toOffice` TEXT NOT NULL, `toOfficeId` TEXT NOT NULL, `toOfficeTinpuste` TEXT NOT NULL, `toPositionId` TEXT NOT NULL, `toPost` TEXT NOT NULL, `toPostTinpuste` TEXT NOT NULL, `toServiceType` TEXT NOT NULL, `toServiceTypeId` TEXT NOT NULL, `toSpecialSectorName` TEXT NOT NULL, `serialNumber` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PmisPunishment` (`auth_desig_name` TEXT NOT NULL, `auth_name` TEXT NOT NULL, `auth_office` TEXT NOT NULL, `auth_org_name` TEXT NOT NULL, `auth_position` TEXT NOT NULL, `authorized_office_name` TEXT NOT NULL, `authorized_org_type` TEXT NOT NULL, `authorized_position_name` TEXT NOT NULL, `from_dept` TEXT NOT NULL, `from_grade` TEXT NOT NULL, `from_loc` TEXT NOT NULL, `from_office` TEXT NOT NULL, `from_post` TEXT NOT NULL, `is_verified` TEXT NOT NULL, `letter` TEXT NOT NULL, `personnel_punishment_id` TEXT NOT NULL, `punishment_date_from_ad` TEXT NOT NULL, `punishment_date_from_bs` TEXT NOT NULL, `punishment_date_to_ad` TEXT NOT NULL, `punishment_date_to_bs` TEXT NOT NULL, `punishment_name` TEXT NOT NULL, `review_name_np` TEXT NOT NULL, `status` TEXT NOT NULL, `serialNumber` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PmisPwfInstallment` (`computer_code` TEXT NOT NULL, `installment_no` TEXT NOT NULL, `installment_status` TEXT NOT NULL, `interest_rate` TEXT NOT NULL, `item_type_name` TEXT NOT NULL, `loan_amt` TEXT NOT NULL, `loan_date_bs` TEXT NOT NULL, `serialNumber` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PmisLoanInstallment` (`balance` TEXT NOT NULL, `interest` TEXT NOT NULL, `loan` TEXT NOT NULL, `miti` TEXT NOT NULL, `principle` TEXT NOT NULL, `repayment` TEXT NOT NULL, `serialNumber` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Holds one nullable TEXT column beside its AUTOINCREMENT key, so the whole summary is
        // kept as a single string per row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PmisLoanSummary` (`loan_summary` TEXT, `serialNumber` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Column names here start with capitals, unlike the other tables. SQLite matches names
        // without regard to case, but the validation map keys and the names read back from the
        // file are compared as written, so renaming only the letter case still changes what
        // validation sees.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PmisSfwpInstallment` (`AccumulatedTotal` TEXT NOT NULL, `Amount` TEXT NOT NULL, `ContributionMonth` TEXT NOT NULL, `DepositedDate` TEXT NOT NULL, `DepostingUnit` TEXT NOT NULL, `InterestAccured` TEXT NOT NULL, `serialNumber` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PmisJob` (`current_kaaj_date_ad` TEXT, `current_kaaj_date_bs` TEXT, `current_kaaj_location_name` TEXT, `current_kaaj_office_name` TEXT, `current_kaaj_position_name` TEXT, `current_location_name` TEXT, `current_office_name` TEXT, `current_office_name_en` TEXT, `current_position_date_ad` TEXT, `current_position_date_bs` TEXT, `current_position_name` TEXT, `current_special_sector_name` TEXT, `job_join_type` TEXT, `job_status` TEXT, `job_status_name` TEXT, `joined_batch_no` TEXT, `joined_date_ad` TEXT, `joined_date_bs` TEXT, `joined_location_id` TEXT, `kaaj_special_sector_name` TEXT, `left_date_ad` TEXT, `left_date_bs` TEXT, `retire_age_limit` TEXT, `retire_age_limit_bs` TEXT, `retire_date_ad` TEXT, `retire_date_bs` TEXT, `retire_position_term` TEXT, `retire_position_term_bs` TEXT, `retire_service_period` TEXT, `retire_service_period_bs` TEXT, `service_type_name` TEXT, `serialNumber` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PmisPersonalDetails` (`birth_district_id` TEXT, `blood_grp_name` TEXT, `cif_number` TEXT, `citizenship_number` TEXT, `code` TEXT, `contact_phone` TEXT, `current_kaaj_date_bs` TEXT, `current_kaaj_office_name` TEXT, `current_position_date_bs` TEXT, `current_position_name` TEXT, `current_position_name_en` TEXT, `dob_ad` TEXT, `dob_bs` TEXT, `email` TEXT, `enfullname` TEXT, `first_name` TEXT, `fullname` TEXT, `gender` TEXT, `last_name` TEXT, `mig_district` TEXT, `mig_fed_ward_no` TEXT, `mig_mun` TEXT, `mig_province` TEXT, `mobile_no_personal` TEXT, `mobile_number` TEXT, `pan_number` TEXT, `perma_fed_district_id` TEXT, `perma_fed_mun_id` TEXT, `perma_fed_province_id` TEXT, `perma_fed_ward_no` TEXT, `permanent_district_name` TEXT, `permanent_tole_name` TEXT, `permanent_vdc_mun` TEXT, `permanent_vdc_mun_name` TEXT, `permanent_ward_no` TEXT, `permanent_zone_name` TEXT, `photopath` TEXT, `police_id_number` TEXT, `police_number` TEXT, `provident_fund_number` TEXT, `retire_date_ad` TEXT, `retire_date_bs` TEXT, `status` TEXT, `temp_district_name` TEXT, `temp_fed_district_id` TEXT, `temp_fed_mun_id` TEXT, `temp_fed_province_id` TEXT, `temp_fed_ward_no` TEXT, `temp_tole_name` TEXT, `temp_vdc_mun_name` TEXT, `temp_ward_no` TEXT, `temp_zone_name` TEXT, `working_office_name` TEXT, `working_office_name_en` TEXT, `serialNumber` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Unlike the serialNumber tables, rnum is a plain INTEGER primary key without
        // AUTOINCREMENT, so the caller supplies it and two rows cannot share the same rnum. The
        // table-level PRIMARY KEY clause still yields primary key position 1, as the validation
        // entry for rnum expects.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PmisPwfHistory` (`rnum` INTEGER NOT NULL, `installment_number` TEXT, `payment_mode` TEXT, `payment_date_in_bs` TEXT, `principal_deduction` TEXT, `interest` TEXT, `payment_amount` TEXT, PRIMARY KEY(`rnum`))");
        // The key is the TEXT column installment_no, declared NOT NULL, so rows are identified by
        // that string value and not by a row counter; TEXT keys compare as strings, so "2" and
        // "02" are different keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PmisPwfHistorySummary` (`installment_no` TEXT NOT NULL, `installment_amount` TEXT NOT NULL, `interest_rate` TEXT NOT NULL, `total_principal_paid_amount` TEXT NOT NULL, `total_interest_paid` TEXT NOT NULL, `remaining_amount` TEXT NOT NULL, PRIMARY KEY(`installment_no`))");
        // title and remarks are NOT NULL, so a location row must carry strings for both (empty is
        // allowed), while timestamp and the six REAL sensor values may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrackedLocation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `remarks` TEXT NOT NULL, `timestamp` INTEGER, `latitude` REAL, `longitude` REAL, `altitude` REAL, `bearing` REAL, `speed` REAL, `accuracy` REAL)");
        // routeDetails is a single nullable TEXT column, so whatever a route holds is stored as
        // one string per row and cannot be queried column by column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TrackedRoute` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `remarks` TEXT NOT NULL, `timestamp` INTEGER, `routeDetails` TEXT)");
        // unique_key, declared last, is the AUTOINCREMENT primary key, while id is an ordinary
        // nullable INTEGER with no uniqueness, so several rows may carry the same id value or
        // none.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PoliceCalendar` (`calendar_doc` TEXT, `created_by` TEXT, `created_date` TEXT, `id` INTEGER, `is_published` INTEGER, `modified_by` TEXT, `modified_date` TEXT, `title` TEXT, `title_np` TEXT, `unique_key` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Bookkeeping table outside the 21 listed in createInvalidationTracker; its single row
        // holds the identity hash that Room checks on every open. dropAllTables and clearAllTables
        // leave this table alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one bookkeeping row: when the row with this id already
        // exists, as after a destructive rebuild, it is overwritten rather than duplicated. The
        // stored string equals the first hash passed to the delegate constructor.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '555477185aed24c8f431f8f417212e4c')");
      }

      // Used when Room rebuilds the file destructively: it drops all 21 data tables and then
      // createAllTables runs again, so every stored row is lost. IF EXISTS lets it run on a file
      // that lacks some of the tables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Each DROP removes both rows and structure, unlike the DELETE statements in
        // clearAllTables, which keep the tables and empty them.
        _db.execSQL("DROP TABLE IF EXISTS `NotificationCollection`");
        _db.execSQL("DROP TABLE IF EXISTS `EmergencyCategory`");
        _db.execSQL("DROP TABLE IF EXISTS `EmergencyDetail`");
        _db.execSQL("DROP TABLE IF EXISTS `PoliceStation`");
        _db.execSQL("DROP TABLE IF EXISTS `PmisRelative`");
        _db.execSQL("DROP TABLE IF EXISTS `PmisEducation`");
        _db.execSQL("DROP TABLE IF EXISTS `PmisTraining`");
        _db.execSQL("DROP TABLE IF EXISTS `PmisAward`");
        _db.execSQL("DROP TABLE IF EXISTS `PmisService`");
        _db.execSQL("DROP TABLE IF EXISTS `PmisPunishment`");
        _db.execSQL("DROP TABLE IF EXISTS `PmisPwfInstallment`");
        _db.execSQL("DROP TABLE IF EXISTS `PmisLoanInstallment`");
        _db.execSQL("DROP TABLE IF EXISTS `PmisLoanSummary`");
        _db.execSQL("DROP TABLE IF EXISTS `PmisSfwpInstallment`");
        _db.execSQL("DROP TABLE IF EXISTS `PmisJob`");
        _db.execSQL("DROP TABLE IF EXISTS `PmisPersonalDetails`");
        _db.execSQL("DROP TABLE IF EXISTS `PmisPwfHistory`");
        _db.execSQL("DROP TABLE IF EXISTS `PmisPwfHistorySummary`");
        _db.execSQL("DROP TABLE IF EXISTS `TrackedLocation`");
        _db.execSQL("DROP TABLE IF EXISTS `TrackedRoute`");
        _db.execSQL("DROP TABLE IF EXISTS `PoliceCalendar`");
        // mCallbacks holds the callbacks registered on the database builder and can be null when
        // none were added. Each one is told of the destructive rebuild after the drops, so it sees
        // the old tables already gone.
        if (mCallbacks != null) {
          // The size is read once before the loop, so the loop visits exactly the callbacks
          // present when the drops finished.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a freshly created file. It adds no tables itself; it only
      // forwards the event so builder callbacks can seed data into the new, empty tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard as in dropAllTables: with no registered callbacks there is nothing to
        // notify and the method returns at once.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after Room has accepted its identity hash. The order
      // matters: mDatabase is stored and the invalidation tracker initialised before any user
      // callback runs, so a callback that queries or writes through this database uses the live
      // connection and its changes are tracked.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the field inherited from the Room base class, which the
        // base class reads when it runs DAO queries.
        mDatabase = _db;
        // Prepares change tracking on this connection for the tables listed in
        // createInvalidationTracker. Skipping it would leave observable queries without notice of
        // table changes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It removes Room's full-text-search sync triggers so that
      // migrations can alter tables without those triggers interfering.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Takes the connection being migrated, so it acts on the same file the migrations are
        // about to change.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: none of the tables in createAllTables is a full-text-search table, so no sync
      // triggers need rebuilding after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the layout Room expects for each of the 21 tables with what the file really
      // contains, table by table in a fixed order, and stops at the first mismatch. A failed
      // result carries a message with the expected and the found description, which Room reports
      // when it rejects the file; only when all 21 match does it return a valid result.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns of NotificationCollection: 5 entries, the map's initial capacity. Each
        // TableInfo.Column gives name, declared type, notNull flag, primary key position (0 for
        // non-key columns, 1 for the sole key column) and default value, here always null.
        final HashMap<String, TableInfo.Column> _columnsNotificationCollection = new HashMap<String, TableInfo.Column>(5);
        // id has notNull true even though its CREATE clause lists NOT NULL after AUTOINCREMENT,
        // and position 1 because it is the only key column. Changing either value without changing
        // the CREATE statement makes validation fail.
        _columnsNotificationCollection.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCollection.put("notification", new TableInfo.Column("notification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCollection.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCollection.put("clickAction", new TableInfo.Column("clickAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationCollection.put("seen", new TableInfo.Column("seen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No table in this schema declares foreign keys or indices, so every table gets an empty
        // foreign key set and an empty index set like these two.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationCollection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationCollection = new HashSet<TableInfo.Index>(0);
        // Bundles the expected name, columns, foreign keys and indices into one TableInfo that can
        // be compared as a whole with the description read from the file.
        final TableInfo _infoNotificationCollection = new TableInfo("NotificationCollection", _columnsNotificationCollection, _foreignKeysNotificationCollection, _indicesNotificationCollection);
        // TableInfo.read queries the live file for the table's columns, foreign keys and indices.
        // For a table that is missing entirely it yields a description with no columns, which then
        // fails the equality check below.
        final TableInfo _existingNotificationCollection = TableInfo.read(_db, "NotificationCollection");
        // Equality covers the table name, every column entry, the foreign keys and the indices, so
        // an extra, missing or retyped column is enough to fail.
        if (! _infoNotificationCollection.equals(_existingNotificationCollection)) {
          // The message names the table and a class string, then prints the expected and found
          // descriptions on separate lines so the differing column can be spotted. The method
          // returns here and no later table is checked.
          return new RoomOpenHelper.ValidationResult(false, "NotificationCollection(com.fenriria.vaw.database.room.entity.NotificationCollection).\n"
                  + " Expected:\n" + _infoNotificationCollection + "\n"
                  + " Found:\n" + _existingNotificationCollection);
        }
        // Expected EmergencyCategory layout: 6 columns, of which only the key id is marked
        // notNull, matching the CREATE statement where every other column allows NULL.
        final HashMap<String, TableInfo.Column> _columnsEmergencyCategory = new HashMap<String, TableInfo.Column>(6);
        _columnsEmergencyCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyCategory.put("sId", new TableInfo.Column("sId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyCategory.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyCategory.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyCategory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyCategory.put("nameNp", new TableInfo.Column("nameNp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmergencyCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmergencyCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmergencyCategory = new TableInfo("EmergencyCategory", _columnsEmergencyCategory, _foreignKeysEmergencyCategory, _indicesEmergencyCategory);
        final TableInfo _existingEmergencyCategory = TableInfo.read(_db, "EmergencyCategory");
        // Fails as soon as the EmergencyCategory layout differs from the expected one; the tables
        // after it are checked only if this one matches.
        if (! _infoEmergencyCategory.equals(_existingEmergencyCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "EmergencyCategory(com.fenriria.nepalpolice.room.entity.emergency.EmergencyCategory).\n"
                  + " Expected:\n" + _infoEmergencyCategory + "\n"
                  + " Found:\n" + _existingEmergencyCategory);
        }
        // Expected EmergencyDetail layout: 12 columns, with number1 to number5, latitude and
        // longitude all nullable TEXT as in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsEmergencyDetail = new HashMap<String, TableInfo.Column>(12);
        _columnsEmergencyDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyDetail.put("sId", new TableInfo.Column("sId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyDetail.put("emergencyCategoryId", new TableInfo.Column("emergencyCategoryId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyDetail.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyDetail.put("nameNp", new TableInfo.Column("nameNp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyDetail.put("number1", new TableInfo.Column("number1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyDetail.put("number2", new TableInfo.Column("number2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyDetail.put("number3", new TableInfo.Column("number3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyDetail.put("number4", new TableInfo.Column("number4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyDetail.put("number5", new TableInfo.Column("number5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyDetail.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergencyDetail.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmergencyDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmergencyDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmergencyDetail = new TableInfo("EmergencyDetail", _columnsEmergencyDetail, _foreignKeysEmergencyDetail, _indicesEmergencyDetail);
        final TableInfo _existingEmergencyDetail = TableInfo.read(_db, "EmergencyDetail");
        if (! _infoEmergencyDetail.equals(_existingEmergencyDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "EmergencyDetail(com.fenriria.nepalpolice.room.entity.emergency.EmergencyDetail).\n"
                  + " Expected:\n" + _infoEmergencyDetail + "\n"
                  + " Found:\n" + _existingEmergencyDetail);
        }
        // Expected PoliceStation layout: 23 columns. The capacity value only sizes the map at
        // first; adding a column still works without changing it, since the map grows.
        final HashMap<String, TableInfo.Column> _columnsPoliceStation = new HashMap<String, TableInfo.Column>(23);
        _columnsPoliceStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("sId", new TableInfo.Column("sId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("dcode", new TableInfo.Column("dcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("districtName", new TableInfo.Column("districtName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("engName", new TableInfo.Column("engName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("nepName", new TableInfo.Column("nepName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("gid", new TableInfo.Column("gid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("isKathmandu", new TableInfo.Column("isKathmandu", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("namePreet", new TableInfo.Column("namePreet", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("officeTyp", new TableInfo.Column("officeTyp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("phonenumber", new TableInfo.Column("phonenumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("placeName", new TableInfo.Column("placeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("province", new TableInfo.Column("province", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("valleyName", new TableInfo.Column("valleyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("dutyOfficePhoneNumber", new TableInfo.Column("dutyOfficePhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("inchargePhoneNumber", new TableInfo.Column("inchargePhoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("landline", new TableInfo.Column("landline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceStation.put("geoJson", new TableInfo.Column("geoJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // distance is the one non-key column with notNull true here, the counterpart of REAL NOT
        // NULL in createAllTables; dropping the NOT NULL in one place but not the other makes
        // validation fail.
        _columnsPoliceStation.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoliceStation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoliceStation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoliceStation = new TableInfo("PoliceStation", _columnsPoliceStation, _foreignKeysPoliceStation, _indicesPoliceStation);
        final TableInfo _existingPoliceStation = TableInfo.read(_db, "PoliceStation");
        if (! _infoPoliceStation.equals(_existingPoliceStation)) {
          return new RoomOpenHelper.ValidationResult(false, "PoliceStation(com.fenriria.nepalpolice.room.entity.policestation.PoliceStation).\n"
                  + " Expected:\n" + _infoPoliceStation + "\n"
                  + " Found:\n" + _existingPoliceStation);
        }
        // Expected PmisRelative layout: 6 columns, all notNull true, with serialNumber as the sole
        // key at position 1 even though it is inserted into the map last.
        final HashMap<String, TableInfo.Column> _columnsPmisRelative = new HashMap<String, TableInfo.Column>(6);
        _columnsPmisRelative.put("nameInEnglish", new TableInfo.Column("nameInEnglish", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisRelative.put("nameInNepali", new TableInfo.Column("nameInNepali", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisRelative.put("relation", new TableInfo.Column("relation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisRelative.put("occupation", new TableInfo.Column("occupation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisRelative.put("religion", new TableInfo.Column("religion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisRelative.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPmisRelative = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPmisRelative = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPmisRelative = new TableInfo("PmisRelative", _columnsPmisRelative, _foreignKeysPmisRelative, _indicesPmisRelative);
        final TableInfo _existingPmisRelative = TableInfo.read(_db, "PmisRelative");
        if (! _infoPmisRelative.equals(_existingPmisRelative)) {
          return new RoomOpenHelper.ValidationResult(false, "PmisRelative(com.fenriria.nepalpolice.room.entity.pmis_profile.PmisRelative).\n"
                  + " Expected:\n" + _infoPmisRelative + "\n"
                  + " Found:\n" + _existingPmisRelative);
        }
        // Expected PmisEducation layout: 20 columns, 19 nullable TEXT plus the serialNumber key.
        // Map order does not matter, since the columns are compared by name.
        final HashMap<String, TableInfo.Column> _columnsPmisEducation = new HashMap<String, TableInfo.Column>(20);
        _columnsPmisEducation.put("cgpa", new TableInfo.Column("cgpa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("completed_date_ad", new TableInfo.Column("completed_date_ad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("completed_date_bs", new TableInfo.Column("completed_date_bs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("country_name_np", new TableInfo.Column("country_name_np", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("division", new TableInfo.Column("division", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("division_code", new TableInfo.Column("division_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("division_name", new TableInfo.Column("division_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("faculty_id", new TableInfo.Column("faculty_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("faculty_name", new TableInfo.Column("faculty_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("institute_id", new TableInfo.Column("institute_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("institute_name_en", new TableInfo.Column("institute_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("institute_name_np", new TableInfo.Column("institute_name_np", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("is_verified", new TableInfo.Column("is_verified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("marks_obtained", new TableInfo.Column("marks_obtained", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("name_en", new TableInfo.Column("name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("name_np", new TableInfo.Column("name_np", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("percentage", new TableInfo.Column("percentage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("personnel_education_id", new TableInfo.Column("personnel_education_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisEducation.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPmisEducation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPmisEducation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPmisEducation = new TableInfo("PmisEducation", _columnsPmisEducation, _foreignKeysPmisEducation, _indicesPmisEducation);
        final TableInfo _existingPmisEducation = TableInfo.read(_db, "PmisEducation");
        if (! _infoPmisEducation.equals(_existingPmisEducation)) {
          return new RoomOpenHelper.ValidationResult(false, "PmisEducation(com.fenriria.nepalpolice.room.entity.pmis_profile.PmisEducation).\n"
                  + " Expected:\n" + _infoPmisEducation + "\n"
                  + " Found:\n" + _existingPmisEducation);
        }
        // Expected PmisTraining layout: 20 columns, including batch_no_ with its trailing
        // underscore exactly as written in the CREATE statement; the name must match character for
        // character.
        final HashMap<String, TableInfo.Column> _columnsPmisTraining = new HashMap<String, TableInfo.Column>(20);
        _columnsPmisTraining.put("batch_no_", new TableInfo.Column("batch_no_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("country_name", new TableInfo.Column("country_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("division", new TableInfo.Column("division", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("division_code", new TableInfo.Column("division_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("division_name", new TableInfo.Column("division_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("end_date_ad", new TableInfo.Column("end_date_ad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("end_date_bs", new TableInfo.Column("end_date_bs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("institute_name_en", new TableInfo.Column("institute_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("institute_name_np", new TableInfo.Column("institute_name_np", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("is_verified", new TableInfo.Column("is_verified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("marks_obtained", new TableInfo.Column("marks_obtained", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("name_np", new TableInfo.Column("name_np", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("percentage", new TableInfo.Column("percentage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("personnel_id", new TableInfo.Column("personnel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("personnel_training_id", new TableInfo.Column("personnel_training_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("start_date_ad", new TableInfo.Column("start_date_ad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("start_date_bs", new TableInfo.Column("start_date_bs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("training_name_en", new TableInfo.Column("training_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("training_name_np", new TableInfo.Column("training_name_np", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisTraining.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPmisTraining = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPmisTraining = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPmisTraining = new TableInfo("PmisTraining", _columnsPmisTraining, _foreignKeysPmisTraining, _indicesPmisTraining);
        final TableInfo _existingPmisTraining = TableInfo.read(_db, "PmisTraining");
        if (! _infoPmisTraining.equals(_existingPmisTraining)) {
          return new RoomOpenHelper.ValidationResult(false, "PmisTraining(com.fenriria.nepalpolice.room.entity.pmis_profile.PmisTraining).\n"
                  + " Expected:\n" + _infoPmisTraining + "\n"
                  + " Found:\n" + _existingPmisTraining);
        }
        // Expected PmisAward layout: 31 columns, 30 TEXT columns all with notNull true plus the
        // serialNumber key, mirroring the all-NOT NULL CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPmisAward = new HashMap<String, TableInfo.Column>(31);
        _columnsPmisAward.put("auth_desig_name", new TableInfo.Column("auth_desig_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("auth_name", new TableInfo.Column("auth_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("auth_name_common", new TableInfo.Column("auth_name_common", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("auth_org_name", new TableInfo.Column("auth_org_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("auth_org_name_common", new TableInfo.Column("auth_org_name_common", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("authorized_award_type", new TableInfo.Column("authorized_award_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("authorized_office_name", new TableInfo.Column("authorized_office_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("authorized_org_type", new TableInfo.Column("authorized_org_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("authorized_position_name", new TableInfo.Column("authorized_position_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("award_date_ad", new TableInfo.Column("award_date_ad", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("award_date_bs", new TableInfo.Column("award_date_bs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("award_name", new TableInfo.Column("award_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("cash_amount", new TableInfo.Column("cash_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("country_name_np", new TableInfo.Column("country_name_np", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("from_dept", new TableInfo.Column("from_dept", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("from_grade", new TableInfo.Column("from_grade", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("from_loc", new TableInfo.Column("from_loc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("from_office", new TableInfo.Column("from_office", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("from_post", new TableInfo.Column("from_post", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("givenby_auth_desig", new TableInfo.Column("givenby_auth_desig", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("givenby_auth_office", new TableInfo.Column("givenby_auth_office", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("givenby_auth_org", new TableInfo.Column("givenby_auth_org", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("givenby_auth_person", new TableInfo.Column("givenby_auth_person", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("givenby_post_name", new TableInfo.Column("givenby_post_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("grade_added", new TableInfo.Column("grade_added", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("is_verified", new TableInfo.Column("is_verified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("letter", new TableInfo.Column("letter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("personnel_award_id", new TableInfo.Column("personnel_award_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("pos_deg_name_np", new TableInfo.Column("pos_deg_name_np", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisAward.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPmisAward = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPmisAward = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPmisAward = new TableInfo("PmisAward", _columnsPmisAward, _foreignKeysPmisAward, _indicesPmisAward);
        final TableInfo _existingPmisAward = TableInfo.read(_db, "PmisAward");
        if (! _infoPmisAward.equals(_existingPmisAward)) {
          return new RoomOpenHelper.ValidationResult(false, "PmisAward(com.fenriria.nepalpolice.room.entity.pmis_profile.PmisAward).\n"
                  + " Expected:\n" + _infoPmisAward + "\n"
                  + " Found:\n" + _existingPmisAward);
        }
        // Expected PmisService layout: every TEXT column here carries notNull true, mirroring the
        // TEXT NOT NULL declarations in its CREATE statement, and serialNumber is the sole key.
        final HashMap<String, TableInfo.Column> _columnsPmisService = new HashMap<String, TableInfo.Column>(68);
        _columnsPmisService.put("activityDateAd", new TableInfo.Column("activityDateAd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("activityDateBs", new TableInfo.Column("activityDateBs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("activityReasonId", new TableInfo.Column("activityReasonId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("activityReasonName", new TableInfo.Column("activityReasonName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("activityType", new TableInfo.Column("activityType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("activityTypeId", new TableInfo.Column("activityTypeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("authDesigName", new TableInfo.Column("authDesigName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("authDesignation", new TableInfo.Column("authDesignation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("authName", new TableInfo.Column("authName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("authOrgName", new TableInfo.Column("authOrgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("authOrgaisation", new TableInfo.Column("authOrgaisation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("authorizedOfficeName", new TableInfo.Column("authorizedOfficeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("authorizedOrgName", new TableInfo.Column("authorizedOrgName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("authorizedOrgType", new TableInfo.Column("authorizedOrgType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("authorizedPositionName", new TableInfo.Column("authorizedPositionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("cancelledDateAd", new TableInfo.Column("cancelledDateAd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("cancelledDateBs", new TableInfo.Column("cancelledDateBs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("currentOffice", new TableInfo.Column("currentOffice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("currentOfficeId", new TableInfo.Column("currentOfficeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("currentPosition", new TableInfo.Column("currentPosition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("displayOrder", new TableInfo.Column("displayOrder", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("fromLocation", new TableInfo.Column("fromLocation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("fromLocationId", new TableInfo.Column("fromLocationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("fromOffice", new TableInfo.Column("fromOffice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("fromOfficeId", new TableInfo.Column("fromOfficeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("fromPositionId", new TableInfo.Column("fromPositionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("fromPost", new TableInfo.Column("fromPost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("fromServiceType", new TableInfo.Column("fromServiceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("fromServiceTypeId", new TableInfo.Column("fromServiceTypeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("fromSpecialSectorName", new TableInfo.Column("fromSpecialSectorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("fullName", new TableInfo.Column("fullName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("groupActivityId", new TableInfo.Column("groupActivityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("incharge", new TableInfo.Column("incharge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("isCancelled", new TableInfo.Column("isCancelled", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("isVerified", new TableInfo.Column("isVerified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("letter", new TableInfo.Column("letter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("nameall", new TableInfo.Column("nameall", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("orderDateBs", new TableInfo.Column("orderDateBs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("personId", new TableInfo.Column("personId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("personnelActivityId", new TableInfo.Column("personnelActivityId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("personnelId", new TableInfo.Column("personnelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("policeIdNumber", new TableInfo.Column("policeIdNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("policeNumber", new TableInfo.Column("policeNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("remarks", new TableInfo.Column("remarks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("replacedCode", new TableInfo.Column("replacedCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("replacedPersonnelId", new TableInfo.Column("replacedPersonnelId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("replacedPersonnelName", new TableInfo.Column("replacedPersonnelName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("replacedPoliceIdNumber", new TableInfo.Column("replacedPoliceIdNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("reportingDateAd", new TableInfo.Column("reportingDateAd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("reportingDateBs", new TableInfo.Column("reportingDateBs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("seniorityNumber", new TableInfo.Column("seniorityNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("toGrade", new TableInfo.Column("toGrade", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("toInchargeType", new TableInfo.Column("toInchargeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("toLocation", new TableInfo.Column("toLocation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("toLocationId", new TableInfo.Column("toLocationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("toOffice", new TableInfo.Column("toOffice", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("toOfficeId", new TableInfo.Column("toOfficeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("toOfficeTinpuste", new TableInfo.Column("toOfficeTinpuste", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("toPositionId", new TableInfo.Column("toPositionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("toPost", new TableInfo.Column("toPost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("toPostTinpuste", new TableInfo.Column("toPostTinpuste", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("toServiceType", new TableInfo.Column("toServiceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("toServiceTypeId", new TableInfo.Column("toServiceTypeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("toSpecialSectorName", new TableInfo.Column("toSpecialSectorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisService.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPmisService = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPmisService = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPmisService = new TableInfo("PmisService", _columnsPmisService, _foreignKeysPmisService, _indicesPmisService);
        final TableInfo _existingPmisService = TableInfo.read(_db, "PmisService");
        if (! _infoPmisService.equals(_existingPmisService)) {
          return new RoomOpenHelper.ValidationResult(false, "PmisService(com.fenriria.nepalpolice.room.entity.pmis_profile.PmisService).\n"
                  + " Expected:\n" + _infoPmisService + "\n"
                  + " Found:\n" + _existingPmisService);
        }
        // Expected PmisPunishment layout: 24 columns, 23 TEXT NOT NULL plus the key, checked the
        // same way as the award table.
        final HashMap<String, TableInfo.Column> _columnsPmisPunishment = new HashMap<String, TableInfo.Column>(24);
        _columnsPmisPunishment.put("auth_desig_name", new TableInfo.Column("auth_desig_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("auth_name", new TableInfo.Column("auth_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("auth_office", new TableInfo.Column("auth_office", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("auth_org_name", new TableInfo.Column("auth_org_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("auth_position", new TableInfo.Column("auth_position", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("authorized_office_name", new TableInfo.Column("authorized_office_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("authorized_org_type", new TableInfo.Column("authorized_org_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("authorized_position_name", new TableInfo.Column("authorized_position_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("from_dept", new TableInfo.Column("from_dept", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("from_grade", new TableInfo.Column("from_grade", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("from_loc", new TableInfo.Column("from_loc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("from_office", new TableInfo.Column("from_office", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("from_post", new TableInfo.Column("from_post", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("is_verified", new TableInfo.Column("is_verified", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("letter", new TableInfo.Column("letter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("personnel_punishment_id", new TableInfo.Column("personnel_punishment_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("punishment_date_from_ad", new TableInfo.Column("punishment_date_from_ad", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("punishment_date_from_bs", new TableInfo.Column("punishment_date_from_bs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("punishment_date_to_ad", new TableInfo.Column("punishment_date_to_ad", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("punishment_date_to_bs", new TableInfo.Column("punishment_date_to_bs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("punishment_name", new TableInfo.Column("punishment_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("review_name_np", new TableInfo.Column("review_name_np", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPunishment.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPmisPunishment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPmisPunishment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPmisPunishment = new TableInfo("PmisPunishment", _columnsPmisPunishment, _foreignKeysPmisPunishment, _indicesPmisPunishment);
        final TableInfo _existingPmisPunishment = TableInfo.read(_db, "PmisPunishment");
        if (! _infoPmisPunishment.equals(_existingPmisPunishment)) {
          return new RoomOpenHelper.ValidationResult(false, "PmisPunishment(com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPunishment).\n"
                  + " Expected:\n" + _infoPmisPunishment + "\n"
                  + " Found:\n" + _existingPmisPunishment);
        }
        // Expected PmisPwfInstallment layout: 8 columns. installment_no is an ordinary column
        // here, whereas in PmisPwfHistorySummary a column of the same name is the primary key.
        final HashMap<String, TableInfo.Column> _columnsPmisPwfInstallment = new HashMap<String, TableInfo.Column>(8);
        _columnsPmisPwfInstallment.put("computer_code", new TableInfo.Column("computer_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPwfInstallment.put("installment_no", new TableInfo.Column("installment_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPwfInstallment.put("installment_status", new TableInfo.Column("installment_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPwfInstallment.put("interest_rate", new TableInfo.Column("interest_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPwfInstallment.put("item_type_name", new TableInfo.Column("item_type_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPwfInstallment.put("loan_amt", new TableInfo.Column("loan_amt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPwfInstallment.put("loan_date_bs", new TableInfo.Column("loan_date_bs", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPwfInstallment.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPmisPwfInstallment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPmisPwfInstallment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPmisPwfInstallment = new TableInfo("PmisPwfInstallment", _columnsPmisPwfInstallment, _foreignKeysPmisPwfInstallment, _indicesPmisPwfInstallment);
        final TableInfo _existingPmisPwfInstallment = TableInfo.read(_db, "PmisPwfInstallment");
        if (! _infoPmisPwfInstallment.equals(_existingPmisPwfInstallment)) {
          return new RoomOpenHelper.ValidationResult(false, "PmisPwfInstallment(com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfInstallment).\n"
                  + " Expected:\n" + _infoPmisPwfInstallment + "\n"
                  + " Found:\n" + _existingPmisPwfInstallment);
        }
        // Expected PmisLoanInstallment layout: 7 columns, six TEXT NOT NULL values plus
        // serialNumber.
        final HashMap<String, TableInfo.Column> _columnsPmisLoanInstallment = new HashMap<String, TableInfo.Column>(7);
        _columnsPmisLoanInstallment.put("balance", new TableInfo.Column("balance", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisLoanInstallment.put("interest", new TableInfo.Column("interest", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisLoanInstallment.put("loan", new TableInfo.Column("loan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisLoanInstallment.put("miti", new TableInfo.Column("miti", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisLoanInstallment.put("principle", new TableInfo.Column("principle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisLoanInstallment.put("repayment", new TableInfo.Column("repayment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisLoanInstallment.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPmisLoanInstallment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPmisLoanInstallment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPmisLoanInstallment = new TableInfo("PmisLoanInstallment", _columnsPmisLoanInstallment, _foreignKeysPmisLoanInstallment, _indicesPmisLoanInstallment);
        final TableInfo _existingPmisLoanInstallment = TableInfo.read(_db, "PmisLoanInstallment");
        if (! _infoPmisLoanInstallment.equals(_existingPmisLoanInstallment)) {
          return new RoomOpenHelper.ValidationResult(false, "PmisLoanInstallment(com.fenriria.nepalpolice.room.entity.pmis_profile.PmisLoanInstallment).\n"
                  + " Expected:\n" + _infoPmisLoanInstallment + "\n"
                  + " Found:\n" + _existingPmisLoanInstallment);
        }
        // Expected PmisLoanSummary layout: 2 columns, the nullable loan_summary text and the
        // serialNumber key.
        final HashMap<String, TableInfo.Column> _columnsPmisLoanSummary = new HashMap<String, TableInfo.Column>(2);
        _columnsPmisLoanSummary.put("loan_summary", new TableInfo.Column("loan_summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisLoanSummary.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPmisLoanSummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPmisLoanSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPmisLoanSummary = new TableInfo("PmisLoanSummary", _columnsPmisLoanSummary, _foreignKeysPmisLoanSummary, _indicesPmisLoanSummary);
        final TableInfo _existingPmisLoanSummary = TableInfo.read(_db, "PmisLoanSummary");
        if (! _infoPmisLoanSummary.equals(_existingPmisLoanSummary)) {
          return new RoomOpenHelper.ValidationResult(false, "PmisLoanSummary(com.fenriria.nepalpolice.room.entity.pmis_profile.PmisLoanSummary).\n"
                  + " Expected:\n" + _infoPmisLoanSummary + "\n"
                  + " Found:\n" + _existingPmisLoanSummary);
        }
        // Expected PmisSfwpInstallment layout: 7 columns whose map keys keep the capitalised names
        // from the CREATE statement; the comparison uses these names as written.
        final HashMap<String, TableInfo.Column> _columnsPmisSfwpInstallment = new HashMap<String, TableInfo.Column>(7);
        _columnsPmisSfwpInstallment.put("AccumulatedTotal", new TableInfo.Column("AccumulatedTotal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisSfwpInstallment.put("Amount", new TableInfo.Column("Amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisSfwpInstallment.put("ContributionMonth", new TableInfo.Column("ContributionMonth", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisSfwpInstallment.put("DepositedDate", new TableInfo.Column("DepositedDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisSfwpInstallment.put("DepostingUnit", new TableInfo.Column("DepostingUnit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisSfwpInstallment.put("InterestAccured", new TableInfo.Column("InterestAccured", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisSfwpInstallment.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPmisSfwpInstallment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPmisSfwpInstallment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPmisSfwpInstallment = new TableInfo("PmisSfwpInstallment", _columnsPmisSfwpInstallment, _foreignKeysPmisSfwpInstallment, _indicesPmisSfwpInstallment);
        final TableInfo _existingPmisSfwpInstallment = TableInfo.read(_db, "PmisSfwpInstallment");
        if (! _infoPmisSfwpInstallment.equals(_existingPmisSfwpInstallment)) {
          return new RoomOpenHelper.ValidationResult(false, "PmisSfwpInstallment(com.fenriria.nepalpolice.room.entity.pmis_profile.PmisSfwpInstallment).\n"
                  + " Expected:\n" + _infoPmisSfwpInstallment + "\n"
                  + " Found:\n" + _existingPmisSfwpInstallment);
        }
        // Expected PmisJob layout: 32 columns, 31 nullable TEXT plus the key, so this table
        // accepts rows with any field missing.
        final HashMap<String, TableInfo.Column> _columnsPmisJob = new HashMap<String, TableInfo.Column>(32);
        _columnsPmisJob.put("current_kaaj_date_ad", new TableInfo.Column("current_kaaj_date_ad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("current_kaaj_date_bs", new TableInfo.Column("current_kaaj_date_bs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("current_kaaj_location_name", new TableInfo.Column("current_kaaj_location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("current_kaaj_office_name", new TableInfo.Column("current_kaaj_office_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("current_kaaj_position_name", new TableInfo.Column("current_kaaj_position_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("current_location_name", new TableInfo.Column("current_location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("current_office_name", new TableInfo.Column("current_office_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("current_office_name_en", new TableInfo.Column("current_office_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("current_position_date_ad", new TableInfo.Column("current_position_date_ad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("current_position_date_bs", new TableInfo.Column("current_position_date_bs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("current_position_name", new TableInfo.Column("current_position_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("current_special_sector_name", new TableInfo.Column("current_special_sector_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("job_join_type", new TableInfo.Column("job_join_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("job_status", new TableInfo.Column("job_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("job_status_name", new TableInfo.Column("job_status_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("joined_batch_no", new TableInfo.Column("joined_batch_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("joined_date_ad", new TableInfo.Column("joined_date_ad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("joined_date_bs", new TableInfo.Column("joined_date_bs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("joined_location_id", new TableInfo.Column("joined_location_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("kaaj_special_sector_name", new TableInfo.Column("kaaj_special_sector_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("left_date_ad", new TableInfo.Column("left_date_ad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("left_date_bs", new TableInfo.Column("left_date_bs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("retire_age_limit", new TableInfo.Column("retire_age_limit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("retire_age_limit_bs", new TableInfo.Column("retire_age_limit_bs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("retire_date_ad", new TableInfo.Column("retire_date_ad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("retire_date_bs", new TableInfo.Column("retire_date_bs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("retire_position_term", new TableInfo.Column("retire_position_term", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("retire_position_term_bs", new TableInfo.Column("retire_position_term_bs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("retire_service_period", new TableInfo.Column("retire_service_period", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("retire_service_period_bs", new TableInfo.Column("retire_service_period_bs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("service_type_name", new TableInfo.Column("service_type_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisJob.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPmisJob = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPmisJob = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPmisJob = new TableInfo("PmisJob", _columnsPmisJob, _foreignKeysPmisJob, _indicesPmisJob);
        final TableInfo _existingPmisJob = TableInfo.read(_db, "PmisJob");
        if (! _infoPmisJob.equals(_existingPmisJob)) {
          return new RoomOpenHelper.ValidationResult(false, "PmisJob(com.fenriria.nepalpolice.room.entity.pmis_profile.PmisJob).\n"
                  + " Expected:\n" + _infoPmisJob + "\n"
                  + " Found:\n" + _existingPmisJob);
        }
        // Expected PmisPersonalDetails layout: 55 columns, all nullable TEXT except the
        // serialNumber key.
        final HashMap<String, TableInfo.Column> _columnsPmisPersonalDetails = new HashMap<String, TableInfo.Column>(55);
        _columnsPmisPersonalDetails.put("birth_district_id", new TableInfo.Column("birth_district_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("blood_grp_name", new TableInfo.Column("blood_grp_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("cif_number", new TableInfo.Column("cif_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("citizenship_number", new TableInfo.Column("citizenship_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("contact_phone", new TableInfo.Column("contact_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("current_kaaj_date_bs", new TableInfo.Column("current_kaaj_date_bs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("current_kaaj_office_name", new TableInfo.Column("current_kaaj_office_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("current_position_date_bs", new TableInfo.Column("current_position_date_bs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("current_position_name", new TableInfo.Column("current_position_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("current_position_name_en", new TableInfo.Column("current_position_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("dob_ad", new TableInfo.Column("dob_ad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("dob_bs", new TableInfo.Column("dob_bs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("enfullname", new TableInfo.Column("enfullname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("fullname", new TableInfo.Column("fullname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("gender", new TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("mig_district", new TableInfo.Column("mig_district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("mig_fed_ward_no", new TableInfo.Column("mig_fed_ward_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("mig_mun", new TableInfo.Column("mig_mun", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("mig_province", new TableInfo.Column("mig_province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("mobile_no_personal", new TableInfo.Column("mobile_no_personal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("mobile_number", new TableInfo.Column("mobile_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("pan_number", new TableInfo.Column("pan_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("perma_fed_district_id", new TableInfo.Column("perma_fed_district_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("perma_fed_mun_id", new TableInfo.Column("perma_fed_mun_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("perma_fed_province_id", new TableInfo.Column("perma_fed_province_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("perma_fed_ward_no", new TableInfo.Column("perma_fed_ward_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("permanent_district_name", new TableInfo.Column("permanent_district_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("permanent_tole_name", new TableInfo.Column("permanent_tole_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("permanent_vdc_mun", new TableInfo.Column("permanent_vdc_mun", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("permanent_vdc_mun_name", new TableInfo.Column("permanent_vdc_mun_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("permanent_ward_no", new TableInfo.Column("permanent_ward_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("permanent_zone_name", new TableInfo.Column("permanent_zone_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("photopath", new TableInfo.Column("photopath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("police_id_number", new TableInfo.Column("police_id_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("police_number", new TableInfo.Column("police_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("provident_fund_number", new TableInfo.Column("provident_fund_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("retire_date_ad", new TableInfo.Column("retire_date_ad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("retire_date_bs", new TableInfo.Column("retire_date_bs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("temp_district_name", new TableInfo.Column("temp_district_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("temp_fed_district_id", new TableInfo.Column("temp_fed_district_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("temp_fed_mun_id", new TableInfo.Column("temp_fed_mun_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("temp_fed_province_id", new TableInfo.Column("temp_fed_province_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("temp_fed_ward_no", new TableInfo.Column("temp_fed_ward_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("temp_tole_name", new TableInfo.Column("temp_tole_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("temp_vdc_mun_name", new TableInfo.Column("temp_vdc_mun_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("temp_ward_no", new TableInfo.Column("temp_ward_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("temp_zone_name", new TableInfo.Column("temp_zone_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("working_office_name", new TableInfo.Column("working_office_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("working_office_name_en", new TableInfo.Column("working_office_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPersonalDetails.put("serialNumber", new TableInfo.Column("serialNumber", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPmisPersonalDetails = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPmisPersonalDetails = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPmisPersonalDetails = new TableInfo("PmisPersonalDetails", _columnsPmisPersonalDetails, _foreignKeysPmisPersonalDetails, _indicesPmisPersonalDetails);
        final TableInfo _existingPmisPersonalDetails = TableInfo.read(_db, "PmisPersonalDetails");
        if (! _infoPmisPersonalDetails.equals(_existingPmisPersonalDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "PmisPersonalDetails(com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPersonalDetails).\n"
                  + " Expected:\n" + _infoPmisPersonalDetails + "\n"
                  + " Found:\n" + _existingPmisPersonalDetails);
        }
        // Expected PmisPwfHistory layout: 7 columns. rnum is notNull with key position 1 although
        // it has no AUTOINCREMENT; the validation entry records only that it is the key, not how
        // new values are chosen.
        final HashMap<String, TableInfo.Column> _columnsPmisPwfHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsPmisPwfHistory.put("rnum", new TableInfo.Column("rnum", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPwfHistory.put("installment_number", new TableInfo.Column("installment_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPwfHistory.put("payment_mode", new TableInfo.Column("payment_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPwfHistory.put("payment_date_in_bs", new TableInfo.Column("payment_date_in_bs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPwfHistory.put("principal_deduction", new TableInfo.Column("principal_deduction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPwfHistory.put("interest", new TableInfo.Column("interest", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPwfHistory.put("payment_amount", new TableInfo.Column("payment_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPmisPwfHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPmisPwfHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPmisPwfHistory = new TableInfo("PmisPwfHistory", _columnsPmisPwfHistory, _foreignKeysPmisPwfHistory, _indicesPmisPwfHistory);
        final TableInfo _existingPmisPwfHistory = TableInfo.read(_db, "PmisPwfHistory");
        if (! _infoPmisPwfHistory.equals(_existingPmisPwfHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "PmisPwfHistory(com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfHistory).\n"
                  + " Expected:\n" + _infoPmisPwfHistory + "\n"
                  + " Found:\n" + _existingPmisPwfHistory);
        }
        // Expected PmisPwfHistorySummary layout: 6 TEXT columns, all notNull, with installment_no
        // at key position 1, so the key here is a string rather than an integer.
        final HashMap<String, TableInfo.Column> _columnsPmisPwfHistorySummary = new HashMap<String, TableInfo.Column>(6);
        _columnsPmisPwfHistorySummary.put("installment_no", new TableInfo.Column("installment_no", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPwfHistorySummary.put("installment_amount", new TableInfo.Column("installment_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPwfHistorySummary.put("interest_rate", new TableInfo.Column("interest_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPwfHistorySummary.put("total_principal_paid_amount", new TableInfo.Column("total_principal_paid_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPwfHistorySummary.put("total_interest_paid", new TableInfo.Column("total_interest_paid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPmisPwfHistorySummary.put("remaining_amount", new TableInfo.Column("remaining_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPmisPwfHistorySummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPmisPwfHistorySummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPmisPwfHistorySummary = new TableInfo("PmisPwfHistorySummary", _columnsPmisPwfHistorySummary, _foreignKeysPmisPwfHistorySummary, _indicesPmisPwfHistorySummary);
        final TableInfo _existingPmisPwfHistorySummary = TableInfo.read(_db, "PmisPwfHistorySummary");
        if (! _infoPmisPwfHistorySummary.equals(_existingPmisPwfHistorySummary)) {
          return new RoomOpenHelper.ValidationResult(false, "PmisPwfHistorySummary(com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfHistorySummary).\n"
                  + " Expected:\n" + _infoPmisPwfHistorySummary + "\n"
                  + " Found:\n" + _existingPmisPwfHistorySummary);
        }
        // Expected TrackedLocation layout: 10 columns, where title and remarks are notNull while
        // timestamp and the six REAL readings are nullable.
        final HashMap<String, TableInfo.Column> _columnsTrackedLocation = new HashMap<String, TableInfo.Column>(10);
        _columnsTrackedLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackedLocation.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackedLocation.put("remarks", new TableInfo.Column("remarks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackedLocation.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackedLocation.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackedLocation.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackedLocation.put("altitude", new TableInfo.Column("altitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackedLocation.put("bearing", new TableInfo.Column("bearing", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackedLocation.put("speed", new TableInfo.Column("speed", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackedLocation.put("accuracy", new TableInfo.Column("accuracy", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackedLocation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackedLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackedLocation = new TableInfo("TrackedLocation", _columnsTrackedLocation, _foreignKeysTrackedLocation, _indicesTrackedLocation);
        final TableInfo _existingTrackedLocation = TableInfo.read(_db, "TrackedLocation");
        if (! _infoTrackedLocation.equals(_existingTrackedLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "TrackedLocation(com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedLocation).\n"
                  + " Expected:\n" + _infoTrackedLocation + "\n"
                  + " Found:\n" + _existingTrackedLocation);
        }
        // Expected TrackedRoute layout: 5 columns sharing id, title, remarks and timestamp with
        // TrackedLocation, plus the nullable routeDetails text.
        final HashMap<String, TableInfo.Column> _columnsTrackedRoute = new HashMap<String, TableInfo.Column>(5);
        _columnsTrackedRoute.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackedRoute.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackedRoute.put("remarks", new TableInfo.Column("remarks", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackedRoute.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrackedRoute.put("routeDetails", new TableInfo.Column("routeDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrackedRoute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrackedRoute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrackedRoute = new TableInfo("TrackedRoute", _columnsTrackedRoute, _foreignKeysTrackedRoute, _indicesTrackedRoute);
        final TableInfo _existingTrackedRoute = TableInfo.read(_db, "TrackedRoute");
        if (! _infoTrackedRoute.equals(_existingTrackedRoute)) {
          return new RoomOpenHelper.ValidationResult(false, "TrackedRoute(com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedRoute).\n"
                  + " Expected:\n" + _infoTrackedRoute + "\n"
                  + " Found:\n" + _existingTrackedRoute);
        }
        // Expected PoliceCalendar layout: 10 columns. The key entry is unique_key at position 1;
        // id is listed as a plain nullable INTEGER with position 0.
        final HashMap<String, TableInfo.Column> _columnsPoliceCalendar = new HashMap<String, TableInfo.Column>(10);
        _columnsPoliceCalendar.put("calendar_doc", new TableInfo.Column("calendar_doc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceCalendar.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceCalendar.put("created_date", new TableInfo.Column("created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is deliberately not the key in this table, so its entry has notNull false and
        // position 0, matching the CREATE statement.
        _columnsPoliceCalendar.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceCalendar.put("is_published", new TableInfo.Column("is_published", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceCalendar.put("modified_by", new TableInfo.Column("modified_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceCalendar.put("modified_date", new TableInfo.Column("modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceCalendar.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoliceCalendar.put("title_np", new TableInfo.Column("title_np", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The sole key, notNull true at position 1, corresponding to unique_key INTEGER PRIMARY
        // KEY AUTOINCREMENT NOT NULL.
        _columnsPoliceCalendar.put("unique_key", new TableInfo.Column("unique_key", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoliceCalendar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoliceCalendar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoliceCalendar = new TableInfo("PoliceCalendar", _columnsPoliceCalendar, _foreignKeysPoliceCalendar, _indicesPoliceCalendar);
        final TableInfo _existingPoliceCalendar = TableInfo.read(_db, "PoliceCalendar");
        if (! _infoPoliceCalendar.equals(_existingPoliceCalendar)) {
          return new RoomOpenHelper.ValidationResult(false, "PoliceCalendar(com.fenriria.nepalpolice.features.police.police_calendar.dto.PoliceCalendarResponseDto).\n"
                  + " Expected:\n" + _infoPoliceCalendar + "\n"
                  + " Found:\n" + _existingPoliceCalendar);
        }
        // Reached only when all 21 tables compared equal; a null message with true tells Room the
        // file matches the expected schema.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "555477185aed24c8f431f8f417212e4c", "98740eb55e9a28f0c839306fca8fa5b7");
    // The helper configuration takes its context and file name from the Room configuration. A null
    // name gives an in-memory database that disappears when closed.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite implementation backs the helper; this
    // class only supplies the name and the callback that routes open events to the delegate above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes Room should report to observers, so reactive queries on them
  // are re-run after writes. Table names here are matched against names used in queries, so each
  // must be spelled exactly as in createAllTables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no table has a full-text-search shadow table mapped to a content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views, so no view needs to be mapped to the tables it
    // reads.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All 21 data tables, each created in createAllTables. A table added to the schema but missing
    // here would still work for plain queries, but observers of it would not be notified of
    // changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "NotificationCollection","EmergencyCategory","EmergencyDetail","PoliceStation","PmisRelative","PmisEducation","PmisTraining","PmisAward","PmisService","PmisPunishment","PmisPwfInstallment","PmisLoanInstallment","PmisLoanSummary","PmisSfwpInstallment","PmisJob","PmisPersonalDetails","PmisPwfHistory","PmisPwfHistorySummary","TrackedLocation","TrackedRoute","PoliceCalendar");
  }

  // Empties every data table while keeping the structure, in one transaction, then compacts the
  // file. AUTOINCREMENT counters survive a DELETE, so after clearing a table whose highest id was
  // 7 the next insert still receives 8, not 1.
  @Override
  public void clearAllTables() {
    // Rejects a call on the main thread unless the builder allowed main-thread queries, since
    // emptying 21 tables and vacuuming can take noticeable time.
    super.assertNotMainThread();
    // Fetches the writable connection first, which opens the file and runs the delegate callbacks
    // if it is not open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The try block holds all the deletes; the finally block always ends the transaction and then
    // does the maintenance steps, even when a DELETE throws.
    try {
      // Uses the database's own transaction methods rather than the raw connection, so Room's
      // transaction bookkeeping and change tracking see the clear as one operation.
      super.beginTransaction();
      // DELETE without WHERE removes all rows but keeps the table, its columns and its
      // AUTOINCREMENT counter; room_master_table is not in this list, so the identity hash stays.
      _db.execSQL("DELETE FROM `NotificationCollection`");
      _db.execSQL("DELETE FROM `EmergencyCategory`");
      _db.execSQL("DELETE FROM `EmergencyDetail`");
      _db.execSQL("DELETE FROM `PoliceStation`");
      _db.execSQL("DELETE FROM `PmisRelative`");
      _db.execSQL("DELETE FROM `PmisEducation`");
      _db.execSQL("DELETE FROM `PmisTraining`");
      _db.execSQL("DELETE FROM `PmisAward`");
      _db.execSQL("DELETE FROM `PmisService`");
      _db.execSQL("DELETE FROM `PmisPunishment`");
      _db.execSQL("DELETE FROM `PmisPwfInstallment`");
      _db.execSQL("DELETE FROM `PmisLoanInstallment`");
      _db.execSQL("DELETE FROM `PmisLoanSummary`");
      _db.execSQL("DELETE FROM `PmisSfwpInstallment`");
      _db.execSQL("DELETE FROM `PmisJob`");
      _db.execSQL("DELETE FROM `PmisPersonalDetails`");
      _db.execSQL("DELETE FROM `PmisPwfHistory`");
      _db.execSQL("DELETE FROM `PmisPwfHistorySummary`");
      _db.execSQL("DELETE FROM `TrackedLocation`");
      _db.execSQL("DELETE FROM `TrackedRoute`");
      _db.execSQL("DELETE FROM `PoliceCalendar`");
      // Marks success only after all 21 deletes ran; if any of them throws, this line is skipped
      // and endTransaction rolls every table back, so no partial clear is ever committed.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful was reached, and lets
      // Room notify observers of the tables that changed.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions are moved into the main file
      // before it is compacted. The returned cursor is closed at once because only the side effect
      // is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller had already
      // opened an outer transaction around clearAllTables; in that case the rows are still gone
      // but the file is not shrunk.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the pages freed by the deletes, so the file size shrinks
        // after a clear.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells Room which type converter classes each DAO depends on, so it can check that the builder
  // supplied every one of them. Each entry asks the DAO's implementation class for its list.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by the DAO interface, not the implementation, because Room checks requirements per
    // declared DAO type.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // One entry per DAO, 21 in all, in the same order as the getters below. A DAO left out here
    // would not have its converter requirements checked when the database is built.
    _typeConvertersMap.put(NotificationDao.class, NotificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmergencyCategoryDao.class, EmergencyCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmergencyDetailDao.class, EmergencyDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PoliceStationDao.class, PoliceStationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PmisRelativeDao.class, PmisRelativeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PmisEducationDao.class, PmisEducationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PmisTrainingDao.class, PmisTrainingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PmisAwardDao.class, PmisAwardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PmisServiceDao.class, PmisServiceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PmisPunishmentDao.class, PmisPunishmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PmisPwfInstallmentDao.class, PmisPwfInstallmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PmisLoanInstallmentDao.class, PmisLoanInstallmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PmisLoanSummaryDao.class, PmisLoanSummaryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PmisSfwpInstallmentDao.class, PmisSfwpInstallmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PmisJobDao.class, PmisJobDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PmisPersonalDetailsDao.class, PmisPersonalDetailsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PmisPwfHistoryDao.class, PmisPwfHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PmisPwfHistorySummaryDao.class, PmisPwfHistorySummaryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PoliceCalendarDao.class, PoliceCalendarDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackedLocationDao.class, TrackedLocationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TrackedRouteDao.class, TrackedRouteDao_Impl.getRequiredConverters());
    // Returns a new map each call; Room reads it while building the database object and does not
    // need it to be cached.
    return _typeConvertersMap;
  }

  // Double-checked lazy getter, the pattern used by every DAO getter below. The first read is
  // unlocked for speed once the DAO exists; only the first callers enter the lock, and the check
  // is repeated inside it so two threads racing past the first check still build just one
  // instance.
  @Override
  public NotificationDao notificationDao() {
    // Fast path: after the first construction every call returns here without locking.
    if (_notificationDao != null) {
      return _notificationDao;
    } else {
      // Locks on this database object; all DAO getters use the same monitor, so only one of them
      // can be building a DAO at a time.
      synchronized(this) {
        // Second check inside the lock: another thread may have built the DAO between the unlocked
        // check and acquiring the lock, and this prevents creating a second instance.
        if(_notificationDao == null) {
          // The DAO is constructed with this database, so its queries run through the open helper
          // and transactions managed here.
          _notificationDao = new NotificationDao_Impl(this);
        }
        // Returned inside the lock so the caller gets the instance this thread or an earlier one
        // stored, never null.
        return _notificationDao;
      }
    }
  }

  // Same double-checked pattern for the emergency category DAO; repeated calls return one shared
  // object.
  @Override
  public EmergencyCategoryDao emergencyCategoryDao() {
    if (_emergencyCategoryDao != null) {
      return _emergencyCategoryDao;
    } else {
      synchronized(this) {
        if(_emergencyCategoryDao == null) {
          _emergencyCategoryDao = new EmergencyCategoryDao_Impl(this);
        }
        return _emergencyCategoryDao;
      }
    }
  }

  // Lazily builds and caches the emergency detail DAO, using the volatile field for the unlocked
  // fast path.
  @Override
  public EmergencyDetailDao emergencyDetailDao() {
    if (_emergencyDetailDao != null) {
      return _emergencyDetailDao;
    } else {
      synchronized(this) {
        if(_emergencyDetailDao == null) {
          _emergencyDetailDao = new EmergencyDetailDao_Impl(this);
        }
        return _emergencyDetailDao;
      }
    }
  }

  // Lazily builds the police station DAO. Since construction happens at most once, any setup in
  // the DAO's constructor runs only on the first call.
  @Override
  public PoliceStationDao policeStationDao() {
    if (_policeStationDao != null) {
      return _policeStationDao;
    } else {
      synchronized(this) {
        if(_policeStationDao == null) {
          _policeStationDao = new PoliceStationDao_Impl(this);
        }
        return _policeStationDao;
      }
    }
  }

  // Lazily builds the relative DAO bound to this database; later calls reuse it.
  @Override
  public PmisRelativeDao pmisRelativeDao() {
    if (_pmisRelativeDao != null) {
      return _pmisRelativeDao;
    } else {
      synchronized(this) {
        if(_pmisRelativeDao == null) {
          _pmisRelativeDao = new PmisRelativeDao_Impl(this);
        }
        return _pmisRelativeDao;
      }
    }
  }

  // Lazily builds the education DAO with the same two null checks, outside and inside the lock.
  @Override
  public PmisEducationDao pmisEducationDao() {
    if (_pmisEducationDao != null) {
      return _pmisEducationDao;
    } else {
      synchronized(this) {
        if(_pmisEducationDao == null) {
          _pmisEducationDao = new PmisEducationDao_Impl(this);
        }
        return _pmisEducationDao;
      }
    }
  }

  // Lazily builds the training DAO; callers on different threads receive the same instance.
  @Override
  public PmisTrainingDao pmisTrainingDao() {
    if (_pmisTrainingDao != null) {
      return _pmisTrainingDao;
    } else {
      synchronized(this) {
        if(_pmisTrainingDao == null) {
          _pmisTrainingDao = new PmisTrainingDao_Impl(this);
        }
        return _pmisTrainingDao;
      }
    }
  }

  // Lazily builds the award DAO under the shared monitor.
  @Override
  public PmisAwardDao pmisAwardDao() {
    if (_pmisAwardDao != null) {
      return _pmisAwardDao;
    } else {
      synchronized(this) {
        if(_pmisAwardDao == null) {
          _pmisAwardDao = new PmisAwardDao_Impl(this);
        }
        return _pmisAwardDao;
      }
    }
  }

  // Lazily builds the service DAO, whose table is the widest in the schema.
  @Override
  public PmisServiceDao pmisServiceDao() {
    if (_pmisServiceDao != null) {
      return _pmisServiceDao;
    } else {
      synchronized(this) {
        if(_pmisServiceDao == null) {
          _pmisServiceDao = new PmisServiceDao_Impl(this);
        }
        return _pmisServiceDao;
      }
    }
  }

  // Lazily builds the punishment DAO; the cached reference never changes after it is set.
  @Override
  public PmisPunishmentDao pmisPunishmentDao() {
    if (_pmisPunishmentDao != null) {
      return _pmisPunishmentDao;
    } else {
      synchronized(this) {
        if(_pmisPunishmentDao == null) {
          _pmisPunishmentDao = new PmisPunishmentDao_Impl(this);
        }
        return _pmisPunishmentDao;
      }
    }
  }

  // Lazily builds the PmisPwfInstallment DAO, distinct from the PmisPwfHistory DAOs further down.
  @Override
  public PmisPwfInstallmentDao pmisPwfInstallmentDao() {
    if (_pmisPwfInstallmentDao != null) {
      return _pmisPwfInstallmentDao;
    } else {
      synchronized(this) {
        if(_pmisPwfInstallmentDao == null) {
          _pmisPwfInstallmentDao = new PmisPwfInstallmentDao_Impl(this);
        }
        return _pmisPwfInstallmentDao;
      }
    }
  }

  // Lazily builds the loan installment DAO with the same check, lock, recheck sequence.
  @Override
  public PmisLoanInstallmentDao pmisLoanInstallmentDao() {
    if (_pmisLoanInstallmentDao != null) {
      return _pmisLoanInstallmentDao;
    } else {
      synchronized(this) {
        if(_pmisLoanInstallmentDao == null) {
          _pmisLoanInstallmentDao = new PmisLoanInstallmentDao_Impl(this);
        }
        return _pmisLoanInstallmentDao;
      }
    }
  }

  // Lazily builds the loan summary DAO bound to this database.
  @Override
  public PmisLoanSummaryDao pmisLoanSummaryDao() {
    if (_pmisLoanSummaryDao != null) {
      return _pmisLoanSummaryDao;
    } else {
      synchronized(this) {
        if(_pmisLoanSummaryDao == null) {
          _pmisLoanSummaryDao = new PmisLoanSummaryDao_Impl(this);
        }
        return _pmisLoanSummaryDao;
      }
    }
  }

  // Lazily builds the PmisSfwpInstallment DAO; the volatile field makes the published object
  // visible to all threads.
  @Override
  public PmisSfwpInstallmentDao pmisSfwpInstallmentDao() {
    if (_pmisSfwpInstallmentDao != null) {
      return _pmisSfwpInstallmentDao;
    } else {
      synchronized(this) {
        if(_pmisSfwpInstallmentDao == null) {
          _pmisSfwpInstallmentDao = new PmisSfwpInstallmentDao_Impl(this);
        }
        return _pmisSfwpInstallmentDao;
      }
    }
  }

  // Lazily builds the job DAO and caches it in its field.
  @Override
  public PmisJobDao pmisJobDao() {
    if (_pmisJobDao != null) {
      return _pmisJobDao;
    } else {
      synchronized(this) {
        if(_pmisJobDao == null) {
          _pmisJobDao = new PmisJobDao_Impl(this);
        }
        return _pmisJobDao;
      }
    }
  }

  // Lazily builds the personal details DAO; the first call pays the construction cost, later calls
  // only read the field.
  @Override
  public PmisPersonalDetailsDao pmisPersonalDetailsDao() {
    if (_pmisPersonalDetailsDao != null) {
      return _pmisPersonalDetailsDao;
    } else {
      synchronized(this) {
        if(_pmisPersonalDetailsDao == null) {
          _pmisPersonalDetailsDao = new PmisPersonalDetailsDao_Impl(this);
        }
        return _pmisPersonalDetailsDao;
      }
    }
  }

  // The getter name carries a doubled "Pmis" prefix while its field and DAO type do not;
  // overriding AppDatabase requires keeping that name as it is. Otherwise it follows the same
  // lazy, locked construction.
  @Override
  public PmisPwfHistoryDao pmisPmisPwfHistoryDao() {
    if (_pmisPwfHistoryDao != null) {
      return _pmisPwfHistoryDao;
    } else {
      synchronized(this) {
        if(_pmisPwfHistoryDao == null) {
          _pmisPwfHistoryDao = new PmisPwfHistoryDao_Impl(this);
        }
        return _pmisPwfHistoryDao;
      }
    }
  }

  // Also named with the doubled prefix, and fills the _pmisPwfHistorySummaryDao field with the
  // same double-checked construction.
  @Override
  public PmisPwfHistorySummaryDao pmisPmisPwfHistorySummaryDao() {
    if (_pmisPwfHistorySummaryDao != null) {
      return _pmisPwfHistorySummaryDao;
    } else {
      synchronized(this) {
        if(_pmisPwfHistorySummaryDao == null) {
          _pmisPwfHistorySummaryDao = new PmisPwfHistorySummaryDao_Impl(this);
        }
        return _pmisPwfHistorySummaryDao;
      }
    }
  }

  // Lazily builds the police calendar DAO; its field is declared before the tracked location and
  // route caches, matching this getter order.
  @Override
  public PoliceCalendarDao policeCalendarDao() {
    if (_policeCalendarDao != null) {
      return _policeCalendarDao;
    } else {
      synchronized(this) {
        if(_policeCalendarDao == null) {
          _policeCalendarDao = new PoliceCalendarDao_Impl(this);
        }
        return _policeCalendarDao;
      }
    }
  }

  // Lazily builds the tracked location DAO under the lock on this.
  @Override
  public TrackedLocationDao trackedLocationDao() {
    if (_trackedLocationDao != null) {
      return _trackedLocationDao;
    } else {
      synchronized(this) {
        if(_trackedLocationDao == null) {
          _trackedLocationDao = new TrackedLocationDao_Impl(this);
        }
        return _trackedLocationDao;
      }
    }
  }

  // Last of the 21 getters, built the same way: an unlocked read, then a locked recheck and a
  // single construction bound to this database.
  @Override
  public TrackedRouteDao trackedRouteDao() {
    if (_trackedRouteDao != null) {
      return _trackedRouteDao;
    } else {
      synchronized(this) {
        if(_trackedRouteDao == null) {
          _trackedRouteDao = new TrackedRouteDao_Impl(this);
        }
        return _trackedRouteDao;
      }
    }
  }
}
