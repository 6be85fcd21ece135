/*
 * After police stations have been read locally, asks the repository to call the API and, when a
 * local list exists, publishes it as success.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.room.entity.policestation.PoliceStation

class PoliceStationFetchLambda(
    private val policeStationList: List<PoliceStation>?,
    private val repository: CommonRepository,
    private val liveData: MutableLiveData<LDResponse<List<PoliceStation>>>
) : (CommonRepository) -> Unit {

    override fun invoke(it: CommonRepository) {
        if (policeStationList.isNullOrEmpty()) {
            // Nothing cached to show, so only the API call is made, with true.
            repository.callApiForPoliceStationList(true, liveData)
        } else {
            // The API call with false starts before the cached list is published, which is the
            // reverse of the emergency-category lambda; isNullOrEmpty has smart-cast the list to
            // non-null.
            repository.callApiForPoliceStationList(false, liveData)
            liveData.value = LDResponse.success(policeStationList)
        }
    }
}
