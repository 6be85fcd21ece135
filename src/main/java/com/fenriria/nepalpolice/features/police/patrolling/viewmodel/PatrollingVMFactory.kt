package com.fenriria.nepalpolice.features.police.patrolling.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.repositories.PatrollingRepository

/**
 * Creates PatrollingVM for ViewModelProvider with the repository passed in.
 */
class PatrollingVMFactory(private val application: Application, private val repository: PatrollingRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts PatrollingVM or any supertype of it; every other class throws.
        // The application must be a MainApplication, or the cast throws ClassCastException.
        if (modelClass.isAssignableFrom(PatrollingVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PatrollingVM(application as MainApplication, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
