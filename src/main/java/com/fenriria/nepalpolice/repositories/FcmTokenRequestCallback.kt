/*
 * Maps each event of a Retrofit request whose result is a single String onto LDResponse states in
 * a caller-supplied MutableLiveData. Each handler overwrites the one value, so an observer
 * reacting late sees only the newest state. LiveData's value setter must be called on the main
 * thread.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.retrofit.RetroCallback
import timber.log.Timber

class FcmTokenRequestCallback(private val liveData: MutableLiveData<LDResponse<String>>) :
    RetroCallback<String> {
    override fun onTokenExpiredOrInvalid(message: String?) {
        liveData.value = LDResponse.tokenExpired(message)

    }

    override fun onLoading() {
        liveData.value =
            LDResponse.loading()
    }

    override fun onFinished() {
        liveData.value =
            LDResponse.loadingFinished()
    }

    /**
     * A null body fails the !! check with NullPointerException before any success state is set.
     * The string is logged at verbose level first.
     */
    override fun onSuccess(code: Int, response: String?) {
        Timber.v("success$response")
        liveData.value = LDResponse.success(response!!)
    }

    override fun onError(code: Int, message: String?) {
        liveData.value =
            LDResponse.error(message)
    }

    /**
     * All three failure kinds reuse the same error state as onError, keeping just the message
     * text.
     */
    override fun onHttpException(error: String?, errorBody: String?) {
        liveData.value =
            LDResponse.error(error)
    }

    override fun onSocketTimeoutException(error: String?) {
        liveData.value =
            LDResponse.error(error)
    }

    override fun onIOException(error: String?) {
        liveData.value =
            LDResponse.error(error)
    }
}
