/*
 * Reports cached personal details through LiveData when invoked with a PmisProfileRepository, as
 * success carrying the record or as a not-found error.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPersonalDetails
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants

internal class PmisPersonalDetailsCacheCallback(private val updatedCacheData: PmisPersonalDetails?,
                                                private val liveData: MutableLiveData<LDResponse<PmisPersonalDetails>>) : (PmisProfileRepository)->Unit{
    override fun invoke(it: PmisProfileRepository) {
        // This holds a single record, not a list, so the only missing case is null, which maps to
        // NO_RECORDS_FOUND; any non-null record is passed through unchanged.
        if(updatedCacheData==null) liveData.value = LDResponse.error(TranslatableStringConstants.NO_RECORDS_FOUND)
        else liveData.value = LDResponse.success(updatedCacheData)
    }
}
