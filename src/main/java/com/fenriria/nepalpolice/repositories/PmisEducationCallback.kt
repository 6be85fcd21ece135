/*
 * Publishes the progress and outcome of an education request as LDResponse values on a single
 * LiveData. Failure callbacks of every kind collapse into LDResponse.error carrying the given
 * text. A successful body is mapped to entities and stored through the education DAO away from the
 * main thread. The stored rows are then fetched again and handed back on the UI thread. Because
 * setValue is used throughout, these methods must be invoked on the main thread.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.education.dto.PmisEducationDto
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisEducation
import com.fenriria.nepalpolice.room.mapper.PmisProfileEntityMapper
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PmisEducationCallback(private val liveData: MutableLiveData<LDResponse<List<PmisEducation>>>,
                            private val repository: PmisProfileRepository) : RetroCallback<List<PmisEducationDto>> {

    override fun onError(code: Int, message: String?) {
        liveData.value = LDResponse.error(message)
    }

    override fun onFinished() {
        liveData.value = LDResponse.loadingFinished()
    }

    /**
     * errorBody is ignored, so only the short error text is published.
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

    override fun onLoading() {
        liveData.value = LDResponse.loading()
    }

    override fun onSuccess(code: Int, response: List<PmisEducationDto>?) {

        // A missing body is reported with NO_RECORDS_FOUND, and the cached records are not
        // cleared.
        if (null == response) {
            val errorMsg = TranslatableStringConstants.NO_RECORDS_FOUND
            liveData.value = LDResponse.error(errorMsg)
            return
        }

        // Replace the cached education records off the main thread, then publish the fresh cache
        doAsync {
            val dao = repository.application.db.pmisEducationDao()
            dao.clearAndInsertAll(PmisProfileEntityMapper.mapAllEducationToCacheEntity(response))

            // Reading back after the write makes observers receive the rows as stored rather than
            // the DTOs.
            val cachedData = dao.getAll()
            uiThread {
                liveData.value = LDResponse.success(cachedData!!)
            }
        }
    }

    override fun onTokenExpiredOrInvalid(message: String?) {
        liveData.value = LDResponse.tokenExpired(message)
    }
}
