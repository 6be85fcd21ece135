package com.fenriria.nepalpolice.features.police.ims

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates ImsViewModel for ViewModelProvider with the repository passed in.
 */
class ImsViewModelFactory(private val application: Application, private val repository: ImsRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts ImsViewModel or any supertype of it; every other class throws.
        if (modelClass.isAssignableFrom(ImsViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ImsViewModel(application, repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
