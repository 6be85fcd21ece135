/*
 * Maps the lifecycle of a request for a single job record onto LDResponse states for one LiveData.
 * The error callbacks forward their text as LDResponse.error, and a null body becomes a
 * server-no-data error. A non-null body is converted to one entity and stored on a background
 * thread. The first row read back is posted on the main thread. setValue is used everywhere, so
 * callers must be on the main thread.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.job.dto.PmisJobDto
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisJob
import com.fenriria.nepalpolice.room.mapper.PmisProfileEntityMapper
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PmisJobCallback(private val liveData: MutableLiveData<LDResponse<PmisJob>>,
                      private val repository: PmisProfileRepository) : RetroCallback<PmisJobDto> {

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

    /**
     * The code argument plays no part in the result.
     */
    override fun onSuccess(code: Int, response: PmisJobDto?) {

        if (null == response) {
            val errorMsg = TranslatableStringConstants.NO_DATA_FOUND_IN_SERVER
            liveData.value = LDResponse.error(errorMsg)
            return
        }

        // Replace the cached job off the main thread, then publish the single cached entry
        doAsync {
            val dao = repository.application.db.pmisJobDao()
            dao.clearAndInsert(PmisProfileEntityMapper.mapJobToCacheEntity(response))

            // The first row is taken. A null from getAll passes through the safe call and makes
            // the !! below throw, and an empty list makes get(0) throw.
            val cachedData = dao.getAll()?.get(0)
            uiThread {
                liveData.value = LDResponse.success(cachedData!!)
            }
        }
    }

    override fun onTokenExpiredOrInvalid(message: String?) {
        liveData.value = LDResponse.tokenExpired(message)
    }
}
