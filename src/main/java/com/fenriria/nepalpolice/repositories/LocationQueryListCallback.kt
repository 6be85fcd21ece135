/*
 * Converts callbacks from a Retrofit request returning a list of Place results into LDResponse
 * states on the given MutableLiveData. Each handler sets the value outright, so only the latest
 * state is visible to observers. The LiveData value setter requires the main thread.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.framework.Place
import com.fenriria.nepalpolice.retrofit.RetroCallback
import timber.log.Timber

class LocationQueryListCallback(private val liveData: MutableLiveData<LDResponse<List<Place>>>) :
    RetroCallback<List<Place>> {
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
     * A null list throws NullPointerException at the !! instead of reaching observers. A non-null
     * list is logged at verbose level and published as success.
     */
    override fun onSuccess(code: Int, response: List<Place>?) {
        Timber.v("success$response")
        liveData.value = LDResponse.success(response!!)
    }

    override fun onError(code: Int, message: String?) {
        liveData.value = LDResponse.error(message)
    }

    /**
     * Observers receive the same error state for HTTP, timeout and IO failures as for onError,
     * keyed only by the message text.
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
