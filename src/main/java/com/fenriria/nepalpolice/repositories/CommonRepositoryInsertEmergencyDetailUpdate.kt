/*
 * Runs after emergency details are saved and, when notifyOnlyNetwork is true, posts the saved list
 * to the LiveData as success.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyDetail

/**
 * Success for [CommonRepository.insertEmergencyDetailOnDB]
 */
internal class CommonRepositoryInsertEmergencyDetailUpdate(
    val notifyOnlyNetwork: Boolean,
    val liveData: MutableLiveData<LDResponse<List<EmergencyDetail>>>,
    val updatedCacheData: List<EmergencyDetail>
) : (CommonRepository) -> Unit {
    override fun invoke(it: CommonRepository) {
        // With the flag false nothing is posted, so the LiveData keeps its previous value.
        if (this.notifyOnlyNetwork)
            liveData.value = LDResponse.success(updatedCacheData)
    }
}
