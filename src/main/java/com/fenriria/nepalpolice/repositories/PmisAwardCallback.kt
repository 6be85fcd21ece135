/*
 * Turns the events of an awards request into LDResponse states on one LiveData, so observers see
 * loading, loading-finished, error, token-expired or success. On success the DTO list is mapped to
 * cache entities and written to the awards table on a background thread, then read back. Observers
 * get those read-back rows, not the DTOs. Every value is set with setValue, so each method must
 * run on the main thread, and the background work returns there through uiThread before touching
 * liveData.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.awards.dto.PmisAwardsDto
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisAward
import com.fenriria.nepalpolice.room.mapper.PmisProfileEntityMapper
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PmisAwardCallback(private val liveData: MutableLiveData<LDResponse<List<PmisAward>>>,
                        private val repository: PmisProfileRepository) : RetroCallback<List<PmisAwardsDto>> {

    /**
     * The status code is dropped, so observers see only the message.
     */
    override fun onError(code: Int, message: String?) {
        liveData.value = LDResponse.error(message)
    }

    override fun onFinished() {
        liveData.value = LDResponse.loadingFinished()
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

    override fun onLoading() {
        liveData.value = LDResponse.loading()
    }

    override fun onSuccess(code: Int, response: List<PmisAwardsDto>?) {

        // A null body becomes an error with the server-no-data constant, and the cached awards
        // stay as they were.
        if (null == response) {
            val errorMsg = TranslatableStringConstants.NO_DATA_FOUND_IN_SERVER
            liveData.value = LDResponse.error(errorMsg)
            return
        }

        // Replace the cached awards off the main thread, then publish the fresh cache
        doAsync {
            val dao = repository.application.db.pmisAwardDao()
            dao.clearAndInsertAll(PmisProfileEntityMapper.mapAllAwardsToCacheEntity(response))

            val cachedData = dao.getAll()
            uiThread {
                // The !! throws if getAll returned null.
                liveData.value = LDResponse.success(cachedData!!)
            }
        }
    }

    override fun onTokenExpiredOrInvalid(message: String?) {
        liveData.value = LDResponse.tokenExpired(message)
    }
}
