/*
 * Handles the API response for the police station list. Loading, finished and failure outcomes
 * become LDResponse states on the LiveData. A successful list goes to the repository to be saved
 * to the database, along with the notifyOnlyNetwork flag and the LiveData that the repository
 * reports through.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.room.entity.policestation.PoliceStation

class PoliceStationListRetroCallback(
    private val liveData: MutableLiveData<LDResponse<List<PoliceStation>>>,
    private val repository: CommonRepository, private val notifyOnlyNetwork: Boolean
) : RetroCallback<List<PoliceStation>> {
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
     * Nothing is emitted here on success, so observers depend on insertPoliceStationListOnDB. A
     * null response throws at !! before that call is made.
     */
    override fun onSuccess(code: Int, response: List<PoliceStation>?) {
        repository.insertPoliceStationListOnDB(
            notifyOnlyNetwork,
            liveData,
            response!!
        )
    }

    override fun onError(code: Int, message: String?) {
        liveData.value = LDResponse.error(message)
    }

    /**
     * Only the error text is forwarded; errorBody is ignored.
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
