package com.fenriria.nepalpolice.features.sharedviewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.repositories.CommonRepository

/**
 * Creates CommonVM for ViewModelProvider with the repository passed in.
 */
class CommonVMFactory(private val application: Application, private val repository: CommonRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts CommonVM or any supertype of it; every other class throws.
        // The application must be a MainApplication, or the cast throws ClassCastException.
        if (modelClass.isAssignableFrom(CommonVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CommonVM(application as MainApplication, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
