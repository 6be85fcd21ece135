/*
 * Exposes the paged list of internal circulars and a status stream for the screen, both produced
 * by the repository. sendPaginatedInternalCircularRequest hands the status LiveData to the
 * repository to report on. invalidate reaches into the repository's source factory to make the
 * current data source reload.
 */
package com.fenriria.nepalpolice.features.police.intranet_circular.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.intranet_circular.dto.InternalCircular
import com.fenriria.nepalpolice.repositories.NepalPoliceRepository

import timber.log.Timber

/**
 * InternalCircularViewModel
 */
class InternalCircularViewModel(private var application: MainApplication,
                                policeRepository: NepalPoliceRepository
) :AndroidViewModel(application)
{
    private var nepalPoliceRepository: NepalPoliceRepository = policeRepository

    /**
     * StatusLiveData
     */
    var status: MutableLiveData<LDResponse<String>> = MutableLiveData()

    /**
     * Circular List Livedata
     */
    private lateinit var internalCircularList: LiveData<PagedList<InternalCircular>>


    /**
     * Send paginated circular request
     */
    fun sendPaginatedInternalCircularRequest(): LiveData<PagedList<InternalCircular>> {
        Timber.v( "vm openEvent" )

        // Each call replaces the stored list with a fresh LiveData from the repository, so
        // observers should attach to the value returned by the latest call.
        internalCircularList = nepalPoliceRepository.sendPaginatedInternalCircularRequest(status)

        return internalCircularList
    }

    /**
     * Forces a reload. The factory's current data source must be set, or this throws.
     */
    fun invalidate() {
        if (nepalPoliceRepository.sourceFactory != null) {
            // Invalidating the data source makes the Paging library create a new source and
            // publish a fresh PagedList to the list's observers.
            nepalPoliceRepository.sourceFactory.usersDataSourceLiveData.value!!.invalidate();
        }
    }

    override fun onCleared() {
        Timber.v( "data cleared!" )
    }

}
