/*
 * Maps each RetroCallback event from a feedback submission onto one String LDResponse state: token
 * expiry, loading, loading finished, success or error. Every handler assigns value directly, so it
 * must run on the main thread.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.retrofit.RetroCallback
import timber.log.Timber

/**
 * Retro-callback for [CommonRepository.postFeedbackRequest]
 */
class CommonRepositoryPostFeedbackCallback(val liveData: MutableLiveData<LDResponse<String>>)
    : RetroCallback<String> {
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
     * A null body is reported as success with an empty string. The status code is
     * not used.
     */
    override fun onSuccess(code: Int, response: String?) {
        Timber.v("success${response}")
        liveData.value = LDResponse.success(response ?: "")
    }

    /**
     * The status code is dropped; observers see only message, which may be null.
     */
    override fun onError(code: Int, message: String?) {
        liveData.value = LDResponse.error(message)
    }

    /**
     * Only the error text is passed on; errorBody is dropped, so a server's detailed reply does
     * not reach observers.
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
