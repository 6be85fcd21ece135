/*
 * Handles the API response for the emergency details of one category. Loading, finished and
 * failure outcomes become LDResponse states on the LiveData. A successful list goes to the
 * repository to be stored under categoryId, with the notifyOnlyNetwork flag and the LiveData
 * passed along.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyDetail

import timber.log.Timber

class EmergencyDetailRetroCallback(
    private val liveData: MutableLiveData<LDResponse<List<EmergencyDetail>>>,
    private val repository: CommonRepository,
    private val categoryId: Long, private val notifyOnlyNetwork: Boolean
) : RetroCallback<List<EmergencyDetail>> {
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
     * This handler emits nothing itself, so anything observers see after success comes from
     * insertEmergencyDetailOnDB. A null response throws at !! before that call.
     */
    override fun onSuccess(code: Int, response: List<EmergencyDetail>?) {
        Timber.d("Success -> $response")
        Timber.d("Inserting data to database")
        repository.insertEmergencyDetailOnDB(
            categoryId, notifyOnlyNetwork,
            liveData, response!!
        )
    }

    override fun onError(code: Int, message: String?) {
        liveData.value = LDResponse.error(message)
    }

    /**
     * errorBody is discarded, and observers get only the error string.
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
