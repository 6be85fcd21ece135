/*
 * Runs after a police-station list is saved and posts that list as success on the LiveData, only
 * if notifyOnlyNetwork is true.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.room.entity.policestation.PoliceStation

/**
 * Success for [CommonRepository.insertPoliceStationListOnDB]
 */
internal class CommonRepositoryInsertPoliceStationUpdate(val notifyOnlyNetwork: Boolean,
                                                        val liveData
                                                        : MutableLiveData<LDResponse<List<PoliceStation>>>,
                                                        val newData: List<PoliceStation>)
    : (CommonRepository) -> Unit {
    override fun invoke(it: CommonRepository) {
        // A false flag skips the post entirely; the LiveData is left holding its earlier value and
        // newData goes unused.
        if (notifyOnlyNetwork) liveData.value = LDResponse.success(newData)
    }
}
