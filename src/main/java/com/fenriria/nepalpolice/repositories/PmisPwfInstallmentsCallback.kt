/*
 * Caches the PWF installment list returned by the server and publishes it on liveData. A null body
 * becomes an error. On a background thread, a non-null list is mapped to entities, replaces the
 * cached rows and is read back from the DAO. It is then posted as success on the UI thread.
 * Loading, failure and token-expired callbacks each set the matching LDResponse.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.pwf_installments.dto.PmisPwfInstallmentDto
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPwfInstallment
import com.fenriria.nepalpolice.room.mapper.PmisProfileEntityMapper
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * RetroCallback Implementation to take care of storing the item/s received from server to cache
 */

class PmisPwfInstallmentsCallback(
    private val liveData: MutableLiveData<LDResponse<List<PmisPwfInstallment>>>,
    private val repository: PmisProfileRepository
) : RetroCallback<List<PmisPwfInstallmentDto>> {

    override fun onSuccess(code: Int, response: List<PmisPwfInstallmentDto>?) {
        // Only null is an error; an empty list is still written to the cache and read back.
        if(response == null)
            liveData.value = LDResponse.error(TranslatableStringConstants.NO_DATA_FOUND_IN_SERVER)
        else
            doAsync {
                // The DAO is used inside doAsync because Room, by default, refuses queries on the
                // main thread.
                val pwfInstallmentDao = repository.application.db.pmisPwfInstallmentDao()
                // replace what is already in cache
                pwfInstallmentDao.clearAndInsertAll(PmisProfileEntityMapper.mapAllPwfInstallmentsToCacheEntity(response))

                // pass fresh list from cache
                val freshPunishments = pwfInstallmentDao.getAll()

                uiThread {
                    // freshPunishments holds the installments read back from the DAO; the !! makes
                    // a null result from getAll throw a NullPointerException on the UI thread
                    // rather than post a null success.
                    liveData.value = LDResponse.success(freshPunishments!!)
                }
            }
    }

    override fun onLoading() {
        liveData.value = LDResponse.loading()
    }

    override fun onFinished() {
        liveData.value = LDResponse.loadingFinished()
    }

    override fun onError(code: Int, message: String?) {
        liveData.value = LDResponse.error(message)
    }

    /**
     * Only the error string reaches the observer; errorBody is not forwarded.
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
