/*
 * Reads and writes tracked GPS locations and routes through the app database's DAOs. Each call
 * runs on Dispatchers.IO, so a coroutine can call it from the main thread. One instance is kept
 * per process via getInstance, and both DAOs are fetched from application.db only when first used.
 */
package com.fenriria.nepalpolice.repositories

import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.room.dao.TrackedLocationDao
import com.fenriria.nepalpolice.room.dao.TrackedRouteDao
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedLocation
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GpsTrackerRepository private constructor(private val application: MainApplication) {

    /**
     * Lazy, so the database is not touched until the first query or insert on each DAO.
     */
    private val trackedLocationDao : TrackedLocationDao by lazy { application.db.trackedLocationDao() }
    private val trackedRouteDao : TrackedRouteDao by lazy { application.db.trackedRouteDao() }

    /**
     * Suspends the caller while the DAO runs on the IO pool, then resumes with whatever getAll
     * returns.
     */
    suspend fun getAllTrackedLocation() = withContext(Dispatchers.IO) {
        trackedLocationDao.getAll()
    }

    /**
     * The return type is whatever the DAO's insert returns, passed straight through.
     */
    suspend fun insertTrackedLocation(trackedLocation: TrackedLocation) = withContext(Dispatchers.IO) {
        trackedLocationDao.insert(trackedLocation)
    }

    suspend fun insertTrackedRoute(trackedRoute: TrackedRoute) = withContext(Dispatchers.IO){
        trackedRouteDao.insert(trackedRoute)
    }

    suspend fun getAllTrackedRoutes() = withContext(Dispatchers.IO) {
        trackedRouteDao.getAll()
    }

    companion object {
        private var instance: GpsTrackerRepository? = null
        /**
         * The first MainApplication given is kept. Later ones are ignored.
         */
        fun getInstance(application: MainApplication): GpsTrackerRepository{
            if (instance == null) {
                instance = GpsTrackerRepository(application)
            }
            return instance!!
        }
    }
}
