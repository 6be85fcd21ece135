/*
 * Declares the Room database of the app. The entity classes in the annotation become its tables,
 * and the converter classes let Room store field types that SQLite lacks. Room generates the code
 * behind each abstract accessor, which hands out the DAO for one group of tables. Callers get an
 * instance through Room's builder and then reach each table only through these accessors. That
 * makes the database object the shared entry point for police station, notification, GPS tracking,
 * emergency and PMIS profile data.
 */
package com.fenriria.nepalpolice.room

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.fenriria.nepalpolice.room.converter.DateConverter
import com.fenriria.nepalpolice.room.converter.PoliceCalendarConverter
import com.fenriria.nepalpolice.room.converter.TypeConvertersCollection
import com.fenriria.nepalpolice.room.dao.EmergencyCategoryDao
import com.fenriria.nepalpolice.room.dao.EmergencyDetailDao
import com.fenriria.nepalpolice.room.dao.NotificationDao
import com.fenriria.nepalpolice.room.dao.PmisAwardDao
import com.fenriria.nepalpolice.room.dao.PmisEducationDao
import com.fenriria.nepalpolice.room.dao.PmisJobDao
import com.fenriria.nepalpolice.room.dao.PmisLoanInstallmentDao
import com.fenriria.nepalpolice.room.dao.PmisLoanSummaryDao
import com.fenriria.nepalpolice.room.dao.PmisPersonalDetailsDao
import com.fenriria.nepalpolice.room.dao.PmisPunishmentDao
import com.fenriria.nepalpolice.room.dao.PmisPwfHistoryDao
import com.fenriria.nepalpolice.room.dao.PmisPwfHistorySummaryDao
import com.fenriria.nepalpolice.room.dao.PmisPwfInstallmentDao
import com.fenriria.nepalpolice.room.dao.PmisRelativeDao
import com.fenriria.nepalpolice.room.dao.PmisServiceDao
import com.fenriria.nepalpolice.room.dao.PmisSfwpInstallmentDao
import com.fenriria.nepalpolice.room.dao.PmisTrainingDao
import com.fenriria.nepalpolice.room.dao.PoliceCalendarDao
import com.fenriria.nepalpolice.room.dao.PoliceStationDao
import com.fenriria.nepalpolice.room.dao.TrackedLocationDao
import com.fenriria.nepalpolice.room.dao.TrackedRouteDao
import com.fenriria.vaw.database.room.entity.NotificationCollection
import com.fenriria.nepalpolice.room.entity.policestation.PoliceStation
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedLocation
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedRoute
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyCategory
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyDetail
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisAward
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisEducation
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisJob
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisLoanInstallment
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisLoanSummary
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPersonalDetails
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPunishment
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfHistory
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfHistorySummary
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfInstallment
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisRelative
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisService
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisSfwpInstallment
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisTraining

/**
 * Each class listed here maps to one table. Adding, removing or changing an entity alters the
 * schema, and Room then requires the version below to be raised, with a migration or fallback set
 * up where the database is built; otherwise opening an existing database fails.
 */
@Database(
    /*tables here*/
    entities = [PoliceStation::class, NotificationCollection::class, TrackedRoute::class, TrackedLocation::class, EmergencyCategory::class, EmergencyDetail::class, PmisPwfHistory::class, PmisPwfHistorySummary::class, PmisRelative::class, PmisTraining::class, PmisEducation::class, PmisService::class, PmisPwfInstallment::class, PmisLoanInstallment::class, PmisSfwpInstallment::class, PmisAward::class, PmisPunishment::class, PmisJob::class, PmisPersonalDetails::class, PmisLoanSummary::class],
    version = 7
)
/**
 * Converters registered at this level apply to every entity and DAO in the database. A Date field,
 * a list of notifications or calendar documents, or a list of paid amounts can therefore be stored
 * as a single column without per-entity annotations.
 */
@TypeConverters(
    /*Converted Data Types list*/
    TypeConvertersCollection::class, DateConverter::class, PoliceCalendarConverter::class
)

/**
 * Abstract because Room generates the concrete subclass at build time; each DAO accessor below
 * returns the generated implementation bound to this database's connection.
 */
abstract class AppDatabase : RoomDatabase() {
    /*DAO*/
    abstract fun policeStationDao(): PoliceStationDao
    abstract fun notificationDao(): NotificationDao
    abstract fun trackedRouteDao(): TrackedRouteDao
    abstract fun trackedLocationDao(): TrackedLocationDao
    abstract fun policeCalendarDao(): PoliceCalendarDao
    abstract fun emergencyCategoryDao(): EmergencyCategoryDao
    abstract fun emergencyDetailDao(): EmergencyDetailDao
    /**
     * History rows and their summary are cached through separate DAOs and tables. Each DAO's
     * clear-and-insert replaces only its own table, so refreshing one leaves the other's rows as
     * they were.
     */
    abstract fun pmisPmisPwfHistoryDao(): PmisPwfHistoryDao
    abstract fun pmisPmisPwfHistorySummaryDao(): PmisPwfHistorySummaryDao
    abstract fun pmisRelativeDao(): PmisRelativeDao
    abstract fun pmisTrainingDao(): PmisTrainingDao
    abstract fun pmisEducationDao(): PmisEducationDao
    abstract fun pmisServiceDao(): PmisServiceDao
    abstract fun pmisPwfInstallmentDao(): PmisPwfInstallmentDao
    abstract fun pmisLoanInstallmentDao(): PmisLoanInstallmentDao
    abstract fun pmisSfwpInstallmentDao(): PmisSfwpInstallmentDao
    abstract fun pmisAwardDao(): PmisAwardDao
    abstract fun pmisPunishmentDao(): PmisPunishmentDao
    abstract fun pmisJobDao(): PmisJobDao
    abstract fun pmisPersonalDetailsDao(): PmisPersonalDetailsDao
    abstract fun pmisLoanSummaryDao(): PmisLoanSummaryDao
}
