/*
 * Builds PmisProfileViewModel from the stored MainApplication and PmisProfileRepository for a
 * ViewModelProvider.
 */
package com.fenriria.nepalpolice.features.sharedviewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.repositories.PmisProfileRepository

class PmisProfileVMFactory (private val mainApplication: MainApplication, private val repository: PmisProfileRepository) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any class not assignable from PmisProfileViewModel skips this branch and gets
        // IllegalArgumentException below.
        if (modelClass.isAssignableFrom(PmisProfileViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return PmisProfileViewModel(mainApplication, repository)  as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
