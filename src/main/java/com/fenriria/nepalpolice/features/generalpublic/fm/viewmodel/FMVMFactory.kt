package com.fenriria.nepalpolice.features.generalpublic.fm.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.repositories.FMRepository

/**
 * Creates FMVM for ViewModelProvider with the repository passed in.
 */
class FMVMFactory(private val application: Application, private val repository: FMRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts FMVM or any supertype of it; every other class throws.
        // The application must be a MainApplication, or the cast throws ClassCastException.
        if (modelClass.isAssignableFrom(FMVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return FMVM(application as MainApplication, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
