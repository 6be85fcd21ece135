/*
 * Reports a failed read of cached emergency details by logging the exception's message and posting
 * an error to the LiveData.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyDetail
import com.fenriria.nepalpolice.utils.Logger

/**
 * Failure for [CommonRepository.getEmergencyDetailByCategoryId]
 */
internal class CommonRepositoryEmergencyDetailFailure(
    val ex: Exception,
    private val liveData: MutableLiveData<LDResponse<List<EmergencyDetail>>>
) : (CommonRepository) -> Unit {
    override fun invoke(it: CommonRepository) {
        Logger.v("Exception ${ex.message}")
        // Observers always get this fixed text; the exception's own message reaches only the log.
        liveData.value = LDResponse.error("Database Exception Occur!")
    }
}
