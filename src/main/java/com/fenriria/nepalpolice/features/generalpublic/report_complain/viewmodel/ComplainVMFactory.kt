package com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.repositories.ComplainRepository

/**
 * Creates ComplainVM for ViewModelProvider with the repository passed in.
 */
class ComplainVMFactory(private val application: Application, private val repository: ComplainRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts ComplainVM or any supertype of it; every other class throws.
        // The application must be a MainApplication, or the cast throws ClassCastException.
        if (modelClass.isAssignableFrom(ComplainVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ComplainVM(application as MainApplication, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
