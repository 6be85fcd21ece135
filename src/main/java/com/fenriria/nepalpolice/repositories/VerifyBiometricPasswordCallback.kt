/*
 * Publishes the result of a Retrofit request that returns a single String onto a caller-supplied
 * MutableLiveData as LDResponse states. Each callback overwrites the stored value, so observers
 * act on the latest state only. LiveData's value setter must run on the main thread.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.retrofit.RetroCallback
import timber.log.Timber

class VerifyBiometricPasswordCallback(private val liveData: MutableLiveData<LDResponse<String>>) :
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
     * A null response throws NullPointerException at the !! before any success is published. The
     * string itself is logged at verbose level.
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
     * HTTP, timeout and IO failures all become the same error state as onError, keeping only the
     * message.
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
