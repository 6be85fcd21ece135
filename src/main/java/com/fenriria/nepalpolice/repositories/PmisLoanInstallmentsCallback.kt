/*
 * Maps each outcome of the loan-installment request onto one LiveData of LDResponse values.
 * Failures become error values, an expired or invalid token becomes tokenExpired, and a non-null
 * list is handed to PmisLoanInstallmentsCacheAction on a background thread. Each callback here
 * sets liveData.value directly, so they must be called on the main thread, as LiveData.setValue
 * requires.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.loan_installment.dto.PmisLoanInstallmentDto
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisLoanInstallment
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants

import org.jetbrains.anko.doAsync

import timber.log.Timber

class PmisLoanInstallmentsCallback(
    private val liveData: MutableLiveData<LDResponse<List<PmisLoanInstallment>>>,
    private val repository: PmisProfileRepository
) : RetroCallback<List<PmisLoanInstallmentDto>> {
    /**
     * A null body is reported as an error and nothing is cached. Otherwise the response goes to
     * PmisLoanInstallmentsCacheAction on a background thread, together with liveData for publishing
     * the result.
     */
    override fun onSuccess(code: Int, response: List<PmisLoanInstallmentDto>?) {
        if (response == null) {
            liveData.value = LDResponse.error(TranslatableStringConstants.NO_DATA_FOUND_IN_SERVER)
            return
        }
        Timber.v("Loan installment data from server -> $response")
        // No success value is set here; what observers see once data arrives is decided by the
        // cache action, and that can land after onFinished has already set loadingFinished.
        doAsync(task = PmisLoanInstallmentsCacheAction(repository, response, liveData))
    }

    override fun onError(code: Int, message: String?) {
        liveData.value = LDResponse.error(message)
    }

    override fun onIOException(error: String?) {
        liveData.value = LDResponse.error(error)
    }

    override fun onHttpException(error: String?, errorBody: String?) {
        liveData.value = LDResponse.error(error)
    }

    override fun onSocketTimeoutException(error: String?) {
        liveData.value = LDResponse.error(error)
    }

    /**
     * Kept apart from the error cases so observers can tell an expired or invalid token from a
     * failed request.
     */
    override fun onTokenExpiredOrInvalid(message: String?) {
        liveData.value = LDResponse.tokenExpired(message)
    }

    override fun onLoading() {
        liveData.value = LDResponse.loading()
    }

    override fun onFinished() {
        liveData.value = LDResponse.loadingFinished()
    }
}
