/*
 * Builds NepalPoliceViewModel with the stored Application and repository for a ViewModelProvider.
 */
package com.fenriria.nepalpolice.features.sharedviewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.repositories.NepalPoliceRepository

class NepalPoliceViewModelFactory(private val application: Application, private val vawRepository: NepalPoliceRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts a supertype such as ViewModel itself; any unrelated class
        // falls through to the exception.
        if (modelClass.isAssignableFrom(NepalPoliceViewModel::class.java)) {
            // The Application must actually be a MainApplication, or this cast throws
            // ClassCastException.
            @Suppress("UNCHECKED_CAST")
            return NepalPoliceViewModel(application as MainApplication,vawRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
