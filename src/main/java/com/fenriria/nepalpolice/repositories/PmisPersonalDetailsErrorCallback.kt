/*
 * Posts a generic error into the personal-details LiveData whenever it is invoked as a function of
 * PmisProfileRepository.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPersonalDetails
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants

internal class PmisPersonalDetailsErrorCallback(private val liveData: MutableLiveData<LDResponse<PmisPersonalDetails>>) : (PmisProfileRepository)->Unit{
    override fun invoke(it: PmisProfileRepository) {
        // No input is inspected, so every call sets the same AN_ERROR_HAS_OCCURRED error,
        // replacing whatever value was there before.
        liveData.value = LDResponse.error(TranslatableStringConstants.AN_ERROR_HAS_OCCURRED)
    }
}
