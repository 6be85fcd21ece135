package com.fenriria.nepalpolice.features.sharedviewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenriria.nepalpolice.application.MainApplication

/**
 * Creates SessionVM for ViewModelProvider.
 */
class SessionVMFactory(private val application: Application) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts SessionVM or any supertype of it; every other class throws.
        // The application must be a MainApplication, or the cast throws ClassCastException.
        if (modelClass.isAssignableFrom(SessionVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return SessionVM(application as MainApplication) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
