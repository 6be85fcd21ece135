/*
 * Reports the result of a password-change request through one LiveData, with no caching and no
 * repository. Loading and every failure set values directly, and success passes the server string
 * through.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.retrofit.RetroCallback

class PmisProfilePasswordChangeCallback(
    private val liveData: MutableLiveData<LDResponse<String>>
) : RetroCallback<String> {

    override fun onLoading() {
        liveData.value = LDResponse.loading()
    }

    /**
     * Left empty, so the success or error value set last stays in liveData instead of being
     * replaced by a loading-finished value.
     */
    override fun onFinished() {}

    override fun onSuccess(code: Int, response: String?) {
        // The server string is passed on unchanged; a success without a body passes an empty one.
        liveData.value = LDResponse.success(response ?: "")
    }

    override fun onError(code: Int, message: String?) {
        liveData.value = LDResponse.error(message)
    }

    override fun onHttpException(error: String?, errorBody: String?) {
        liveData.value = LDResponse.error(error)
    }

    override fun onSocketTimeoutException(error: String?) {
        liveData.value = LDResponse.error(error)
    }

    override fun onIOException(error: String?) {
        liveData.value = LDResponse.error(error)
    }

    override fun onTokenExpiredOrInvalid(message: String?) {
        liveData.value = LDResponse.tokenExpired(message)
    }
}
