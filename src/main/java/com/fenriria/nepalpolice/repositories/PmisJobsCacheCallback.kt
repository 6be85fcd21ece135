/*
 * Delivers cached job records to the given LiveData once invoked with a PmisProfileRepository, as
 * success or as a not-found error.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisJob
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants

internal class PmisJobsCacheCallback (private val cachedData: List<PmisJob>?,
                               private val liveData: MutableLiveData<LDResponse<List<PmisJob>>>) :
    (PmisProfileRepository) -> Unit {
    override fun invoke(it: PmisProfileRepository) {
        // Assigning value uses LiveData's setValue, which must run on the main thread, so invoke
        // must too; only null yields the error.
        if(cachedData == null) liveData.value = LDResponse.error(TranslatableStringConstants.NO_RECORDS_FOUND)
        else liveData.value = LDResponse.success(cachedData)
    }
}
