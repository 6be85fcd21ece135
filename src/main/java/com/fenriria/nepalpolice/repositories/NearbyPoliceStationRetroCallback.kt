/*
 * Publishes the result of a nearby police station request straight to the LiveData as LDResponse
 * states, without writing anything to the database. All handlers assign value directly and need
 * the main thread.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.room.entity.policestation.PoliceStation

class NearbyPoliceStationRetroCallback(
    private val liveData: MutableLiveData<LDResponse<List<PoliceStation>>>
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
     * The list is not stored, only shown. A null body throws at !! before any state is set.
     */
    override fun onSuccess(code: Int, response: List<PoliceStation>?) {
        liveData.value= LDResponse.success(response!!)
    }

    override fun onError(code: Int, message: String?) {
        liveData.value = LDResponse.error(message)
    }

    /**
     * errorBody is dropped; observers receive only the error string.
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
