/*
 * Feeds the outcome of a Retrofit request for user guide entries into a caller-supplied
 * MutableLiveData as LDResponse states. Loading, finished, token-expired, success and error each
 * replace the single stored value, so the LiveData always holds the newest state. Values must be
 * set on the main thread.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.common.user_guide.dto.UserGuideDto
import com.fenriria.nepalpolice.retrofit.RetroCallback
import timber.log.Timber

class UserGuideRequestCallback(private val liveData: MutableLiveData<LDResponse<List<UserGuideDto>>>) :
    RetroCallback<List<UserGuideDto>> {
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
     * The !! turns a missing body into a NullPointerException here. An empty list still passes and
     * is published as a success.
     */
    override fun onSuccess(code: Int, response: List<UserGuideDto>?) {
        Timber.v("success$response")
        liveData.value = LDResponse.success(response!!)
    }

    override fun onError(code: Int, message: String?) {
        liveData.value = LDResponse.error(message)
    }

    /**
     * Every transport-level failure collapses into the same error state as onError, so observers
     * see one kind of failure carrying only the message.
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
