package com.fenriria.nepalpolice.features.sharedviewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.repositories.UserRepository

/**
 * Creates PublicUserVM for ViewModelProvider with the repository passed in.
 */
class PublicUserVMFactory(private val application: Application, private val repository: UserRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts PublicUserVM or any supertype of it; every other class throws.
        // The application must be a MainApplication, or the cast throws ClassCastException.
        if (modelClass.isAssignableFrom(PublicUserVM::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PublicUserVM(application as MainApplication, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
