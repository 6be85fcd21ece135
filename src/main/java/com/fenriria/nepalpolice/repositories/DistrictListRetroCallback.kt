/*
 * Maps each outcome of a district list request onto one LDResponse state of the given LiveData,
 * and stores nothing. Every handler assigns value directly, so all of them must be called on the
 * main thread.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.common.sharedadapter.District
import com.fenriria.nepalpolice.retrofit.RetroCallback

import timber.log.Timber

class DistrictListRetroCallback(
    private val liveData: MutableLiveData<LDResponse<List<District>>>
) : RetroCallback<List<District>> {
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
     * A null body throws at !!, and no success state is set.
     */
    override fun onSuccess(code: Int, response: List<District>?) {
        Timber.v("success" + response)
        liveData.value = LDResponse.success(response!!)
    }

    override fun onError(code: Int, message: String?) {
        liveData.value = LDResponse.error(message)
    }

    /**
     * Observers get only the error text; errorBody is discarded.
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
