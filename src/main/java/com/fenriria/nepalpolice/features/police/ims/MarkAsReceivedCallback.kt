/*
 * Adapts the mark-as-received request's RetroCallback events into LDResponse values on a single
 * MutableLiveData observed by the UI. Loading and finished signals, a successful body, failures
 * and token problems each overwrite that one value, so the latest event wins for observers that
 * were inactive. Because it assigns LiveData.value, every method must be invoked on the main
 * thread.
 */
package com.fenriria.nepalpolice.features.police.ims

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.mark_as_received.response.MarkAsReceivedResponseDto
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants

class MarkAsReceivedCallback(private val liveData: MutableLiveData<LDResponse<MarkAsReceivedResponseDto>>) : RetroCallback<MarkAsReceivedResponseDto> {

    override fun onLoading() {
        liveData.value = LDResponse.loading()
    }

    override fun onFinished() {
        liveData.value = LDResponse.loadingFinished()
    }

    /**
     * A missing body becomes an error with NO_DATA_FOUND_IN_SERVER, so observers never get a
     * success holding null.
     */
    override fun onSuccess(code: Int, response: MarkAsReceivedResponseDto?) {
        if (response == null) {
            liveData.value = LDResponse.error(TranslatableStringConstants.NO_DATA_FOUND_IN_SERVER)
            return
        }
        liveData.value = LDResponse.success(response)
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

    /**
     * A token failure gets its own tokenExpired state rather than a generic error, so observers
     * can handle it apart from other failures.
     */
    override fun onTokenExpiredOrInvalid(message: String?) {
        liveData.value = LDResponse.tokenExpired(message)
    }
}
