package com.fenriria.nepalpolice.features.external.gps_tracker.view_model

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenriria.nepalpolice.repositories.GpsTrackerRepository

/**
 * Creates GpsTrackerViewModel for ViewModelProvider with the repository passed in.
 */
class GpsTrackerViewModelFactory(private val application: Application, private val repository: GpsTrackerRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts GpsTrackerViewModel or any supertype of it; every other class throws.
        if (modelClass.isAssignableFrom(GpsTrackerViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return GpsTrackerViewModel(application, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
