/*
 * Answers a PWF history request from cache when invoked with a PmisProfileRepository, posting
 * either the prepared details or a not-found error.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto.PwfHistoryDetails
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfHistory
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants

internal class PmisPwfHistoryCacheCallback(
    private val histories: List<PmisPwfHistory>?,
    private val liveData: MutableLiveData<LDResponse<PwfHistoryDetails>>,
    private val pwfHistoryDetails: PwfHistoryDetails?
) : (PmisProfileRepository) -> Unit {
    override fun invoke(it: PmisProfileRepository) {
        // The branch tests histories, not pwfHistoryDetails, which is posted as given; so non-null
        // histories with null details post a success carrying null, and an empty histories list
        // still posts success.
        if (histories == null) liveData.value =
            LDResponse.error(TranslatableStringConstants.NO_RECORDS_FOUND)
        else liveData.value =
            LDResponse.success(pwfHistoryDetails)
    }
}
