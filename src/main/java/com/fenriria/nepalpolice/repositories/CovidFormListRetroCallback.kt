/*
 * Turns each outcome of a request for a list of CovidForm items into one LDResponse state on a
 * shared LiveData. On success the list is also passed to an optional paging callback. Status codes
 * and errorBody are not forwarded.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.covid.dto.CovidForm
import com.fenriria.nepalpolice.framework.PageKeyDSCallback
import com.fenriria.nepalpolice.retrofit.RetroCallback

import timber.log.Timber

class CovidFormListRetroCallback(
    private val liveData: MutableLiveData<LDResponse<List<CovidForm>>>,
    private val callback: PageKeyDSCallback<CovidForm>?
) : RetroCallback<List<CovidForm>> {

    override fun onTokenExpiredOrInvalid(message: String?) {
        liveData.postValue(LDResponse.tokenExpired(message))
    }

    override fun onLoading() {
        liveData.postValue(LDResponse.loading())
    }

    override fun onFinished() {
        liveData.postValue(LDResponse.loadingFinished())
    }

    /**
     * The list reaches the paging callback before observers see it, and a null response throws at
     * !! before the LiveData changes. Unlike the other handlers here, this one assigns value
     * directly, so it must run on the main thread.
     */
    override fun onSuccess(code: Int, response: List<CovidForm>?) {
        Timber.v("success" + response)
        callback?.onResult(response!!)
        liveData.value = LDResponse.success(response!!)
    }

    override fun onError(code: Int, message: String?) {
        liveData.postValue(LDResponse.error(message))
    }

    /**
     * Only the error text is forwarded; errorBody is dropped.
     */
    override fun onHttpException(error: String?, errorBody: String?) {
        liveData.postValue(LDResponse.error(error))
    }

    override fun onSocketTimeoutException(error: String?) {
        liveData.postValue(LDResponse.error(error))
    }

    override fun onIOException(error: String?) {
        liveData.postValue(LDResponse.error(error))
    }

}
