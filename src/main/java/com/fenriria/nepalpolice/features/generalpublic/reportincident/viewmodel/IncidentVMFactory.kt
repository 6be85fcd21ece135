package com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.repositories.IncidentRepository

/**
 * Creates IncidentVM for ViewModelProvider with the repository passed in.
 */
class IncidentVMFactory(private val application: Application, private val repository: IncidentRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts IncidentVM or any supertype of it; every other class throws.
        // The application must be a MainApplication, or the cast throws ClassCastException.
        if (modelClass.isAssignableFrom(IncidentVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return IncidentVM(application as MainApplication, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
