/*
 * Turns each event of a Retrofit request for a list of FM items into an LDResponse state on the
 * MutableLiveData passed in. FMRepository also writes its no-connection state to that same
 * LiveData. Every method replaces the single value, so observers see only the latest state.
 * LiveData's value setter must run on the main thread.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.fm.dto.FM
import com.fenriria.nepalpolice.retrofit.RetroCallback
import timber.log.Timber

class FMListCallback(private val liveData: MutableLiveData<LDResponse<List<FM>>>) : RetroCallback<List<FM>> {
    override fun onTokenExpiredOrInvalid(message: String?) {
        liveData.value=LDResponse.tokenExpired(message)
    }

    override fun onLoading() {
        liveData.value=LDResponse.loading()
    }

    override fun onFinished() {
        liveData.value=LDResponse.loadingFinished()
    }

    /**
     * The list is forced non-null, so a null body throws NullPointerException here instead of
     * reaching observers. The list is logged at verbose level first.
     */
    override fun onSuccess(code: Int, response: List<FM>?) {
        Timber.v("success$response")
        liveData.value=(LDResponse.success(response!!))
    }

    override fun onError(code: Int, message: String?) {
        liveData.value=(LDResponse.error(message))
    }

    /**
     * HTTP, timeout and IO failures all become the same error state as onError, so observers
     * cannot tell them apart by state type.
     */
    override fun onHttpException(error: String?, errorBody: String?) {
        liveData.value=(LDResponse.error(error))
    }

    override fun onSocketTimeoutException(error: String?) {
        liveData.value=(LDResponse.error(error))
    }

    override fun onIOException(error: String?) {
        liveData.value=(LDResponse.error(error))
    }
}
