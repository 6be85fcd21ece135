/*
 * Handles the API response for emergency categories. Loading, finished and error outcomes go
 * straight to the LiveData as LDResponse values. A successful list goes to the repository to be
 * written to the database, together with the LiveData and the notifyOnlyNetwork flag. That call
 * decides what observers see next.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyCategory

import timber.log.Timber

class EmergencyCategoryRetroCallback(
    private val liveData: MutableLiveData<LDResponse<List<EmergencyCategory>>>,
    private val repository: CommonRepository, private val notifyOnlyNetwork: Boolean
) : RetroCallback<List<EmergencyCategory>> {
    override fun onTokenExpiredOrInvalid(message: String?) {
        liveData.value = LDResponse.tokenExpired(message)
    }

    override fun onLoading() {
        liveData.value = LDResponse.loading()
    }

    override fun onFinished() {
        liveData.value = LDResponse.loadingFinished()
    }

    /**
     * No success state is set here. A null response throws at !! before the repository is reached.
     */
    override fun onSuccess(code: Int, response: List<EmergencyCategory>?) {
        Timber.v("success" + response)
        repository.insertEmergencyCategoriesOnDB(
            notifyOnlyNetwork, liveData, response!!
        )
    }

    override fun onError(code: Int, message: String?) {
        liveData.value = LDResponse.error(message)
    }

    /**
     * Only the error text is passed on; errorBody and status codes are dropped.
     */
    override fun onHttpException(error: String?, errorBody: String?) {
        liveData.value = LDResponse.error(error)
    }

    override fun onSocketTimeoutException(error: String?) {
        liveData.value = LDResponse.error(error)
    }

    override fun onIOException(error: String?) {
        liveData.value = LDResponse.error(error)
    }

}
