/*
 * Decides how to serve emergency details for one category once the cached rows have been read.
 * With cached rows, it asks the repository for a network refresh and posts those rows as success
 * right away. With none, it leaves the network call to fill the LiveData.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyDetail
import timber.log.Timber

/**
 * Cache check for [CommonRepository.getEmergencyDetailByCategoryId]
 */
internal class CommonRepositoryEmergencyDetailCacheCheck(
    val emergencyDetails: List<EmergencyDetail>?,
    private val repository: CommonRepository,
    val categoryId: Long,
    val liveData: MutableLiveData<LDResponse<List<EmergencyDetail>>>
) : (CommonRepository) -> Unit {
    override fun invoke(it: CommonRepository) {
        // isNullOrEmpty treats a null list and an empty list alike, so both take the network-only
        // path.
        if (!emergencyDetails.isNullOrEmpty()) {
            Timber.d("We have data in cache")
            Timber.d("Let's update data in cache if we have internet")
            repository.callApiForEmergencyDetailByCategoryId(
                false,
                categoryId,
                liveData
            )
            liveData.value = LDResponse.success(emergencyDetails)
        } else {
            Timber.d("No data found in cache, fetching data from network")
            repository.callApiForEmergencyDetailByCategoryId(
                true,
                categoryId,
                liveData
            )
        }
    }
}
