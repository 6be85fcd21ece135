/*
 * Handles a failed police-station fetch by logging the exception's message and posting an error
 * state on the shared LiveData.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.room.entity.policestation.PoliceStation
import com.fenriria.nepalpolice.utils.Logger

/**
 * Failure for [CommonRepository.fetchPoliceStation]
 */
internal class CommonRepositoryFetchPoliceStationFailure(val ex: Exception,
                                          private val liveData: MutableLiveData<LDResponse<List<PoliceStation>>>)
    : (CommonRepository) -> Unit {
    override fun invoke(it: CommonRepository) {
        Logger.v("exception ${ex.message}")
        // The error text is fixed, so observers cannot tell one exception from another; only the
        // log carries ex.message.
        liveData.value = LDResponse.error("Database Exception Occur!")
    }
}
