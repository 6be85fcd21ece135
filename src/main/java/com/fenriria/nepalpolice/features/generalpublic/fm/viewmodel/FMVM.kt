/*
 * Hands the UI a LiveData of FM list results that the repository fills in; each getFMList call
 * starts a new request with a new holder.
 */
package com.fenriria.nepalpolice.features.generalpublic.fm.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.fm.dto.FM
import com.fenriria.nepalpolice.repositories.FMRepository
import timber.log.Timber

class FMVM(application: MainApplication, patrollingRepository: FMRepository) : AndroidViewModel(application) {

    private var mainApplication: MainApplication = application
    private val fmRepository: FMRepository = patrollingRepository


    private lateinit var ldFamilyList: MutableLiveData<LDResponse<List<FM>>>
    /**
     * Replaces the held holder on every call, so an observer of an earlier call's LiveData gets
     * nothing from later requests.
     */
    fun getFMList(): LiveData<LDResponse<List<FM>>> {
        ldFamilyList = MutableLiveData<LDResponse<List<FM>>>()
        fmRepository.getFMList(ldFamilyList)
        return ldFamilyList
    }

    override fun onCleared() {
        Timber.v("data cleared!")
    }
}
