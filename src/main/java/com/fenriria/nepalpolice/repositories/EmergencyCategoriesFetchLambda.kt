/*
 * After emergency categories have been read locally, decides whether to publish them and asks the
 * repository to call the API with a flag that depends on that result.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyCategory

class EmergencyCategoriesFetchLambda(
    private val emegencyCategoryList: List<EmergencyCategory>?,
    private val liveData: MutableLiveData<LDResponse<List<EmergencyCategory>>>,
    private val repository: CommonRepository
) : (CommonRepository) -> Unit {

    /**
     * The it argument is ignored; the constructor's repository is used instead.
     */
    override fun invoke(it: CommonRepository) {
        if (emegencyCategoryList.isNullOrEmpty()) {
            //call api when empty
            repository.callApiForEmergencyCategory(true, liveData)
        } else {
            // isNullOrEmpty smart-casts the list to non-null here. The cached list is published
            // before the API call is started with false.
            liveData.value = LDResponse.success(emegencyCategoryList)
            repository.callApiForEmergencyCategory(false, liveData)
        }
    }
}
