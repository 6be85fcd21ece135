/*
 * Handles the reply to a PWF history request for one installment and publishes the result on
 * liveData. A null body becomes an error. A list is written to the Room history cache on a
 * background thread, replacing what the history DAO held, and is then read back for
 * installmentNumber. The rows read back are wrapped in PwfHistoryDetails with a null summary and
 * posted on the UI thread. Loading, failure and token-expired callbacks each set the matching
 * LDResponse on the same liveData.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto.PmisPwfHistoryDto
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto.PwfHistoryDetails
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.pwf_history.dto.PwfHistoryItemDto
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.room.dao.PmisPwfHistoryDao
import com.fenriria.nepalpolice.room.dao.PmisPwfHistorySummaryDao
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfHistory
import com.fenriria.nepalpolice.room.mapper.PmisProfileEntityMapper
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Callback taking care of normal sequence of processes to perform on receiving a Successful response from
 * the server regardless of whether its an Empty List or Data exists
 */

class PmisPwfHistoryCallback(
    private val liveData: MutableLiveData<LDResponse<PwfHistoryDetails>>,
    private val repository: PmisProfileRepository,
    private val installmentNumber: String
) : RetroCallback<List<PwfHistoryItemDto>> {
    override fun onSuccess(code: Int, response: List<PwfHistoryItemDto>?) {
        if(response == null)
            // An empty list is not treated as missing data; it goes through the caching branch
            // like any other list.
            liveData.value = LDResponse.error(TranslatableStringConstants.NO_DATA_FOUND_IN_SERVER)
        else
            doAsync {
                // Both DAOs are fetched and used inside doAsync because Room, by default, rejects
                // queries on the main thread.
                val summaryDao = repository.application.db.pmisPmisPwfHistorySummaryDao()
                val historyDao = repository.application.db.pmisPmisPwfHistoryDao()

                // store only the installment histories to the cache
                updatePwfHistoriesCache(response, historyDao)

                // Reading back after the write means the posted list is whatever
                // historyDao.getAll(installmentNumber) returns from the freshly replaced rows, not
                // the raw response.
                val pwfHistoryDetails = getPwfHistoryDetails(summaryDao, installmentNumber, historyDao)
                // LiveData.setValue must run on the main thread, so the result is handed back
                // through uiThread.
                uiThread {
                    liveData.value = LDResponse.success(pwfHistoryDetails)
                }
            }
    }

    override fun onLoading() {
        liveData.value = LDResponse.loading()
    }

    override fun onFinished() {
        liveData.value = LDResponse.loadingFinished()
    }

    /**
     * Store just the summary to cache
     */
    private fun updatePwfHistorySummaryCache(
        response: PmisPwfHistoryDto,
        summaryDao: PmisPwfHistorySummaryDao
    ) {
        // Replaces the stored summary with the single entity mapped from the summary DTO.
        summaryDao.clearAndInsert(PmisProfileEntityMapper.mapPmisPwfHistorySummaryToCacheEntity(response))
    }

    /**
     * Store just the installment histories to cache
     */
    private fun updatePwfHistoriesCache(response: List<PwfHistoryItemDto>, historyDao: PmisPwfHistoryDao) {
        historyDao.clearAndInsert(PmisProfileEntityMapper.mapAllPmisPwfHistoriesToCacheEntity(response))
    }

    /**
     * Get the details for this [installmentNumber] from cache
     */
    private fun getPwfHistoryDetails(
        summaryDao: PmisPwfHistorySummaryDao,
        installmentNumber: String,
        historyDao: PmisPwfHistoryDao
    ): PwfHistoryDetails {
        // summaryDao is not queried here, so the summary slot of the result is always null and
        // only the cached histories are filled in.
        val histories : List<PmisPwfHistory> = historyDao.getAll(installmentNumber)
        return PwfHistoryDetails(null, histories)
    }

    override fun onError(code: Int, message: String?) {
        liveData.value = LDResponse.error(message)
    }

    /**
     * Only error is published; errorBody is dropped.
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

    /**
     * Token expiry is published as a separate state from ordinary errors.
     */
    override fun onTokenExpiredOrInvalid(message: String?) {
        liveData.value = LDResponse.tokenExpired(message)
    }
}
