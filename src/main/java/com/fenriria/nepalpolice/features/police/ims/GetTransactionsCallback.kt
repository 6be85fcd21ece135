/*
 * Maps each outcome of the transaction-list request onto one MutableLiveData of LDResponse, which
 * the screen observes for loading, finished, success, error or token-expired states. Every method
 * overwrites the same value, so an inactive observer receives only the newest one. Setting
 * LiveData.value is only allowed on the main thread, so the caller of these methods has to run
 * them there.
 */
package com.fenriria.nepalpolice.features.police.ims

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.dto.response_dto.pending_transaction.PendingTransactionResponseDto
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants

class GetTransactionsCallback(private val liveData: MutableLiveData<LDResponse<PendingTransactionResponseDto>>) : RetroCallback<PendingTransactionResponseDto> {

    override fun onLoading() {
        liveData.value = LDResponse.loading()
    }

    override fun onFinished() {
        liveData.value = LDResponse.loadingFinished()
    }

    /**
     * A null body is reported as an error with NO_DATA_FOUND_IN_SERVER rather than as a success.
     */
    override fun onSuccess(code: Int, response: PendingTransactionResponseDto?) {
        if (response == null) {
            liveData.value = LDResponse.error(TranslatableStringConstants.NO_DATA_FOUND_IN_SERVER)
            return
        }

        liveData.value = LDResponse.success(response)
    }

    override fun onError(code: Int, message: String?) {
        liveData.value = LDResponse.error(message)
    }

    /**
     * Only the error string reaches observers; errorBody is not forwarded.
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

    override fun onTokenExpiredOrInvalid(message: String?) {
        liveData.value = LDResponse.tokenExpired(message)
    }
}
