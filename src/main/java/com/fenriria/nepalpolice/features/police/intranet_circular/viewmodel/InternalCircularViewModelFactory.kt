/*
 * Lets ViewModelProvider build an InternalCircularViewModel from the application and repository
 * given to this factory, rejecting any class that check does not accept.
 */
package com.fenriria.nepalpolice.features.police.intranet_circular.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.repositories.NepalPoliceRepository

/**
 * InternalCircularViewModelFactory
 */
class InternalCircularViewModelFactory(private var application: Application,
                                       vawRepository: NepalPoliceRepository) : ViewModelProvider.Factory {

    private var callCenterRepository: NepalPoliceRepository = vawRepository

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts InternalCircularViewModel or any of its supertypes, such as
        // ViewModel itself.
        if (!modelClass.isAssignableFrom(InternalCircularViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
        // The application must be a MainApplication or this cast throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        return InternalCircularViewModel(application as MainApplication, callCenterRepository) as T
    }

}
