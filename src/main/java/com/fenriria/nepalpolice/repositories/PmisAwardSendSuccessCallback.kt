package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisAward

// T is the anonymous request callback inside sendPmisAwardRequest, which has no nameable type
internal class PmisAwardSendSuccessCallback<T : Any> (private val liveData: MutableLiveData<LDResponse<List<PmisAward>>>,
                                    private val updatedCacheData: List<PmisAward>?) :
    (T) -> Unit {
    /**
     * updatedCacheData must be non-null when this runs. Otherwise !! throws NullPointerException
     * instead of publishing.
     */
    override fun invoke(it: T) {
        liveData.value = LDResponse.success(updatedCacheData!!)
    }
}
