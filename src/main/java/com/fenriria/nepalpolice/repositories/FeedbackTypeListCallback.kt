/*
 * Bridges a Retrofit request for feedback types to a MutableLiveData owned by the caller. Every
 * lifecycle event, token expiry, success or failure, becomes one LDResponse value. Because each
 * call replaces the previous value, observers should treat the LiveData as the current request
 * state. Setting the value must happen on the main thread.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.feeback.dto.FeedbackType
import com.fenriria.nepalpolice.retrofit.RetroCallback
import timber.log.Timber

class FeedbackTypeListCallback(private val liveData: MutableLiveData<LDResponse<List<FeedbackType>>>) :
    RetroCallback<List<FeedbackType>> {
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
     * The !! makes an empty-bodied success throw NullPointerException rather than publish a null
     * list. An empty but present list is published normally.
     */
    override fun onSuccess(code: Int, response: List<FeedbackType>?) {
        Timber.v("success$response")
        liveData.value = LDResponse.success(response!!)
    }

    override fun onError(code: Int, message: String?) {
        liveData.value = LDResponse.error(message)
    }

    /**
     * HTTP errors, timeouts and IO failures are indistinguishable to observers, since each becomes
     * LDResponse.error with only the message.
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
