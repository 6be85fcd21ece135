/*
 * Feeds the result of a service-record request into a shared MutableLiveData as LDResponse states.
 * On success with a body, the DTOs are converted by PmisProfileEntityMapper, stored through the
 * service DAO on a background thread, then re-read and published as success from the UI thread.
 * The value observers get is whatever getAll returns after the write. Network, HTTP and timeout
 * failures each collapse to an error state carrying only their message text.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.service.dto.PmisServiceDto
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisService
import com.fenriria.nepalpolice.room.mapper.PmisProfileEntityMapper
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class PmisServiceCallback(
    private val liveData: MutableLiveData<LDResponse<List<PmisService>>>,
    private val repository: PmisProfileRepository
) : RetroCallback<List<PmisServiceDto>> {

    /**
     * The status code is ignored. A null body becomes the translatable no-data error, while an
     * empty list is still stored and read back.
     */
    override fun onSuccess(code: Int, response: List<PmisServiceDto>?) {
        if (response == null) {
            liveData.value = LDResponse.error(TranslatableStringConstants.NO_DATA_FOUND_IN_SERVER)
            return
        }
        doAsync {
            val dao = repository.application.db.pmisServiceDao()
            dao.clearAndInsertAll(PmisProfileEntityMapper.mapAllServicesToCacheEntity(response))
            val data = dao.getAll()
            // Switching back to the main thread is required before setting LiveData.value; the
            // Room work above stays on the background thread.
            uiThread {
                liveData.value = LDResponse.success(data!!)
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
     * errorBody is ignored; only the error string is forwarded.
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
     * Emits tokenExpired instead of error so the observer can react to authentication loss
     * separately.
     */
    override fun onTokenExpiredOrInvalid(message: String?) {
        liveData.value = LDResponse.tokenExpired(message)

    }

}
