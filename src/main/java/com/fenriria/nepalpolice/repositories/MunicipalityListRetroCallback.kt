/*
 * Maps each outcome of a municipality list request onto one LDResponse state of the given
 * LiveData, with nothing cached. Every handler assigns value directly, so calls must arrive on the
 * main thread.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.common.sharedadapter.Municipality
import com.fenriria.nepalpolice.retrofit.RetroCallback

import timber.log.Timber

class MunicipalityListRetroCallback(
    private val liveData: MutableLiveData<LDResponse<List<Municipality>>>
) : RetroCallback<List<Municipality>> {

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
     * A null body throws at !!, so the success state is set only for a non-null list; an empty
     * list is still published as success.
     */
    override fun onSuccess(code: Int, response: List<Municipality>?) {
        Timber.v("success" + response)
        liveData.value = LDResponse.success(response!!)
    }

    override fun onError(code: Int, message: String?) {
        liveData.value = LDResponse.error(message)
    }

    /**
     * Only the error text reaches observers; errorBody is not used.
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
