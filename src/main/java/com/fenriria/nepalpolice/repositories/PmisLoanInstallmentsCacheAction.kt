/*
 * Background body for an Anko doAsync call that replaces the cached loan installments and then
 * publishes them. It is written as a function type so it can be passed directly as the doAsync
 * block. Its receiver context belongs to a PmisLoanInstallmentsCallback.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.loan_installment.dto.PmisLoanInstallmentDto
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisLoanInstallment
import com.fenriria.nepalpolice.room.mapper.PmisProfileEntityMapper
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread
import timber.log.Timber

internal class PmisLoanInstallmentsCacheAction(private val repository: PmisProfileRepository,
                                               private val response: List<PmisLoanInstallmentDto>,
                                               private val liveData: MutableLiveData<LDResponse<List<PmisLoanInstallment>>>)
    : (AnkoAsyncContext<PmisLoanInstallmentsCallback>) -> Unit {

    override fun invoke(asyncContext: AnkoAsyncContext<PmisLoanInstallmentsCallback>) {

        val dao = repository.application.db.pmisLoanInstallmentDao()
        PmisProfileEntityMapper.mapAllLoanInstallmentsToCacheEntity(response).let {
            Timber.v("Loan installment data for storing in cache -> $it")
            // deleteAll and insertAll are separate calls, and the delete comes first so rows from
            // an earlier response are removed before the mapped list is added.
            dao.deleteAll()
            dao.insertAll(it)
        }

        val cachedData = dao.getAll()
        Timber.v("Loan installment data from cache -> $cachedData")

        // The block runs on the main thread as setValue requires. Anko holds the receiver weakly
        // and skips the block if it has been collected.
        asyncContext.uiThread {
            liveData.value = LDResponse.success(cachedData!!)
        }
    }
}
