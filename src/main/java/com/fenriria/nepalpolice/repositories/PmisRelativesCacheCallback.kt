/*
 * Delivers cached relatives to LiveData when invoked with a PmisProfileRepository, choosing
 * success with the list or a not-found error.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisRelative
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants

internal class PmisRelativesCacheCallback (private val cachedData: List<PmisRelative>?,
                               private val liveData: MutableLiveData<LDResponse<List<PmisRelative>>>) :
    (PmisProfileRepository) -> Unit {
    override fun invoke(it: PmisProfileRepository) {
        // An empty list is not null, so it posts success with no relatives; only a null list
        // produces NO_RECORDS_FOUND.
        if(cachedData == null) liveData.value = LDResponse.error(TranslatableStringConstants.NO_RECORDS_FOUND)
        else liveData.value = LDResponse.success(cachedData)
    }
}
