/*
 * Feeds the lifecycle of a FAQ list request into listMutableLiveData as LDResponse states. These
 * run from loading, through success with the list or one of several error states, to loading
 * finished, in the order RetroCallback raises them. Each state is set synchronously through value,
 * so only from the main thread.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.faq.dto.FAQ
import com.fenriria.nepalpolice.retrofit.RetroCallback
import timber.log.Timber

/**
 * Retro-callback for [CommonRepository.sendFAQListRequest]
 */
class CommonRepositorySendFAQListCallback(private val listMutableLiveData: MutableLiveData<LDResponse<List<FAQ>>>)
    : RetroCallback<List<FAQ>> {
    override fun onTokenExpiredOrInvalid(message: String?) {
        listMutableLiveData.value = LDResponse.tokenExpired(message)
    }

    override fun onLoading() {
        listMutableLiveData.value = LDResponse.loading()
    }

    override fun onFinished() {
        listMutableLiveData.value = LDResponse.loadingFinished()
    }

    override fun onSuccess(code: Int, response: List<FAQ>?) {
        Timber.v("success${response}")
        // The list must be non-null; a null body makes !! throw rather than post.
        listMutableLiveData.value = LDResponse.success(response!!)
    }

    override fun onError(code: Int, message: String?) {
        listMutableLiveData.value = LDResponse.error(message)
    }

    /**
     * HTTP failures, timeouts and I/O errors all collapse into the same error state, carrying only
     * the message text.
     */
    override fun onHttpException(error: String?, errorBody: String?) {
        listMutableLiveData.value = LDResponse.error(error)
    }

    override fun onSocketTimeoutException(error: String?) {
        listMutableLiveData.value = LDResponse.error(error)
    }

    override fun onIOException(error: String?) {
        listMutableLiveData.value = LDResponse.error(error)
    }

}
