/*
 * Handles the loan-summary request, whose body is one string. A non-null body is published at
 * once. Then, on a background thread, it replaces the cached PmisLoanSummary row, and the value
 * read back from the cache is published a second time, so observers get two success values for one
 * response. The failure and token callbacks set error or tokenExpired values directly and need the
 * main thread.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisLoanSummary
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import timber.log.Timber

class PmisLoanSummaryCallback(
    private val liveData: MutableLiveData<LDResponse<String>>,
    private val repository: PmisProfileRepository
) : RetroCallback<String> {
    override fun onSuccess(code: Int, response: String?) {
        if (response == null) {
            liveData.value = LDResponse.error(TranslatableStringConstants.NO_DATA_FOUND_IN_SERVER)
            return
        }
        Timber.v("Loan installment data from server -> $response")
        // First success value: the raw server string, set before any caching is done.
        liveData.value = LDResponse.success(response)
        doAsync {
            val db = repository.application.db
            val loanSummaryDao = db.pmisLoanSummaryDao()
            Timber.v("Loan summary data for storing in cache -> $response")
            // Deleting before inserting leaves this summary as the only cached row, so index 0
            // below reads it back.
            loanSummaryDao.deleteAll()
            loanSummaryDao.insert(PmisLoanSummary(response))
            val savedLoanSummaryInDb = loanSummaryDao.getAll()
            // Falls back to "N/A" when the cache is missing or empty
            val output = try {
                // A null list gives "N/A" through the elvis operator, and an empty list makes
                // get(0) throw, which the catch also turns into "N/A".
                savedLoanSummaryInDb?.get(0)?.loanSummary ?: "N/A"
            } catch (e: IndexOutOfBoundsException) {
                "N/A"
            }
            Timber.v("Loan summary data from cache -> $output")
            // Posted back to the main thread because setValue must not be called from the
            // background thread.
            uiThread {
                liveData.value = LDResponse.success(output)
            }
        }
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
