/*
 * Fetches personal details, caches them and publishes the cached copy. A null body becomes an
 * error. Otherwise, on a background thread, the DTO is mapped to a PmisPersonalDetails entity,
 * stored through clearAndInsert and read back, and liveData receives the read-back entity on the
 * UI thread. All other callbacks set loading, loadingFinished, error or tokenExpired values
 * directly on the calling thread.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.pmis_profile.dto.PmisProfileDetailsDto
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPersonalDetails
import com.fenriria.nepalpolice.room.mapper.PmisProfileEntityMapper
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PmisPersonalDetailsCallback(
    private val liveData: MutableLiveData<LDResponse<PmisPersonalDetails>>,
    private val repository: PmisProfileRepository
) : RetroCallback<PmisProfileDetailsDto> {

    override fun onLoading() {
        liveData.value = LDResponse.loading()
    }

    override fun onFinished() {
        liveData.value = LDResponse.loadingFinished()
    }

    override fun onSuccess(code: Int, response: PmisProfileDetailsDto?) {
        if (response == null) {
            liveData.value = LDResponse.error(TranslatableStringConstants.NO_DATA_FOUND_IN_SERVER)
            return
        }
        doAsync {
            val personalDetailsDao = repository.application.db.pmisPersonalDetailsDao()
            // Runs outside the try, so only the read-back below is covered by the error fallback.
            personalDetailsDao.clearAndInsert(
                PmisProfileEntityMapper.mapPersonalDetailsToCacheEntity(
                    response
                )
            )
            // The catch covers exceptions thrown by get() on the background thread and reports
            // them as AN_ERROR_HAS_OCCURRED on the UI thread.
            try {
                val details = personalDetailsDao.get()
                // The success value is the entity read from the database, not the DTO, so
                // observers see what the cache holds.
                uiThread {
                    liveData.value = LDResponse.success(details!!)
                }
            } catch (exc: Exception) {
                uiThread {
                    liveData.value = LDResponse.error(TranslatableStringConstants.AN_ERROR_HAS_OCCURRED)
                }
            }
        }
    }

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
