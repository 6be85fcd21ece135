package com.fenriria.nepalpolice.features.generalpublic.panicmode.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.repositories.PanicRepository

/**
 * Creates PanicVM for ViewModelProvider with the repository passed in.
 */
class PanicVMFactory(private val application: Application, private val repository: PanicRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts PanicVM or any supertype of it; every other class throws.
        // The application must be a MainApplication, or the cast throws ClassCastException.
        if (modelClass.isAssignableFrom(PanicVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PanicVM(application as MainApplication, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
