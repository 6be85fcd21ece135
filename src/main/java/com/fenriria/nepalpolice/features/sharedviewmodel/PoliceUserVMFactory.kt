package com.fenriria.nepalpolice.features.sharedviewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.repositories.NepalPoliceRepository

/**
 * Creates PoliceUserVM for ViewModelProvider with the repository passed in.
 */
class PoliceUserVMFactory(private val application: Application, private val repository: NepalPoliceRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts PoliceUserVM or any supertype of it; every other class throws.
        // The application must be a MainApplication, or the cast throws ClassCastException.
        if (modelClass.isAssignableFrom(PoliceUserVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PoliceUserVM(application as MainApplication, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
