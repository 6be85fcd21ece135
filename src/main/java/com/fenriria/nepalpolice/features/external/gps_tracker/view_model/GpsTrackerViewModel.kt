/*
 * Passes tracked locations and routes between the UI and GpsTrackerRepository. Each save call
 * starts a coroutine in viewModelScope that inserts the item and logs the row ID it gets back.
 * Each load call returns a new MutableLiveData at once and fills it when the repository query
 * finishes. Clearing the ViewModel cancels viewModelScope, so work still pending at that point is
 * dropped.
 */
package com.fenriria.nepalpolice.features.external.gps_tracker.view_model

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenriria.nepalpolice.repositories.GpsTrackerRepository
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedLocation
import com.fenriria.nepalpolice.room.entity.gps_tracker.TrackedRoute

import kotlinx.coroutines.launch

import timber.log.Timber

class GpsTrackerViewModel(
    application: Application,
    private val repository: GpsTrackerRepository
) : AndroidViewModel(application) {

    //TrackedLocation
    fun saveTrackedLocationInDb(trackedLocation: TrackedLocation) {
        // The caller gets no row ID and no error back; the row ID only appears in the log.
        viewModelScope.launch {
            Timber.v("Inserting tracked location: $trackedLocation")
            val rowId = repository.insertTrackedLocation(trackedLocation)
            Timber.v("Inserted row ID: $rowId")
        }
    }

    /**
     * Each call makes a new LiveData that starts with no value and runs the query again, so
     * observers see nothing until it completes.
     */
    fun getTrackedLocationsFromDb(): LiveData<List<TrackedLocation>> {
        val liveData = MutableLiveData<List<TrackedLocation>>()

        viewModelScope.launch {
            Timber.v("Getting tracked locations")
            val trackedLocationsFromDb = repository.getAllTrackedLocation()
            Timber.v("Tracked locations from DB: $trackedLocationsFromDb")
            // Setting value directly works because viewModelScope runs on the main thread by
            // default.
            liveData.value = trackedLocationsFromDb
        }
        return liveData
    }


    //TrackedRoute
    fun saveTrackedRouteInDb(trackedRoute: TrackedRoute) {
        viewModelScope.launch {
            Timber.v("Inserting tracked route: $trackedRoute")
            val rowId = repository.insertTrackedRoute(trackedRoute)
            Timber.v("Inserted row ID: $rowId")
        }
    }

    fun getTrackedRoutesFromDb(): LiveData<List<TrackedRoute>> {
        val liveData = MutableLiveData<List<TrackedRoute>>()

        viewModelScope.launch {
            Timber.v("Getting tracked routes")
            val trackedRoutesFromDb = repository.getAllTrackedRoutes()
            Timber.v("Tracked routes from DB: $trackedRoutesFromDb")
            liveData.value = trackedRoutesFromDb
        }

        return liveData
    }
}
