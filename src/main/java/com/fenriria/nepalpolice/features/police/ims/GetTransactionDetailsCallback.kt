/*
 * Turns each outcome of a transaction-detail request into an LDResponse state on one
 * MutableLiveData that the UI observes: loading, loading finished, success with the body, error
 * with a message, or token expired. Each method replaces the single stored value, so an observer
 * that is not active meanwhile sees only the latest state. LiveData.value may only be set on the
 * main thread, so whatever calls these methods must call them there.
 */
package com.fenriria.nepalpolice.features.police.ims

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.ims.approve_transaction.dto.pending_transaction.PendingTransactionDetailResponseDto
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants

class GetTransactionDetailsCallback(private val liveData: MutableLiveData<LDResponse<PendingTransactionDetailResponseDto>>) : RetroCallback<PendingTransactionDetailResponseDto>{

    override fun onLoading() {
        liveData.value = LDResponse.loading()
    }

    override fun onFinished() {
        liveData.value = LDResponse.loadingFinished()
    }

    /**
     * A success with no body is turned into an error carrying NO_DATA_FOUND_IN_SERVER, so
     * observers never receive a success wrapping null.
     */
    override fun onSuccess(code: Int, response: PendingTransactionDetailResponseDto?) {
        if (response == null) {
            liveData.value = LDResponse.error(TranslatableStringConstants.NO_DATA_FOUND_IN_SERVER)
            return
        }
        liveData.value = LDResponse.success(response)
    }

    /**
     * The status code is dropped; observers get only the message, which may itself be null.
     */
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
