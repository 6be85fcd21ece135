/*
 * Receives the result of an SFWP installment request and reports it through a shared
 * MutableLiveData as LDResponse states. Unlike the sibling callbacks, it clears the installment
 * table with deleteAll and then calls insertAll as two separate DAO calls. It also logs the server
 * payload, the mapped size and the cached rows with Timber at verbose level. After the write, rows
 * are re-read and posted as success on the UI thread. Failures become error or token-expired
 * states.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.sfwp_installment.dto.PmisSfwpInstallmentDto
import com.fenriria.nepalpolice.retrofit.RetroCallback
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisSfwpInstallment
import com.fenriria.nepalpolice.room.mapper.PmisProfileEntityMapper
import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import timber.log.Timber

class PmisSfwpInstallmentsCallback(
    private val liveData: MutableLiveData<LDResponse<List<PmisSfwpInstallment>>>,
    private val repository: PmisProfileRepository
) : RetroCallback<List<PmisSfwpInstallmentDto>> {

    /**
     * The code argument is unused. A null body yields the no-data error, but an empty list still
     * clears the table and posts whatever getAll then returns.
     */
    override fun onSuccess(code: Int, response: List<PmisSfwpInstallmentDto>?) {
        if (response == null) {
            liveData.value = LDResponse.error(TranslatableStringConstants.NO_DATA_FOUND_IN_SERVER)
            return
        }
        // Logs the whole DTO list before any mapping, which lets it be compared with the cache log
        // below.
        Timber.v("SFWP data from server -> ${response}")
        doAsync {
            val dao = repository.application.db.pmisSfwpInstallmentDao()
            val mappedData =
                PmisProfileEntityMapper.mapAllSfwpInstallmentsToCacheEntity(response)
            Timber.v("SFWP cache size -> ${mappedData.size}")

            // The delete must come before the insert so that stale installments are gone and the
            // read-back holds only the mapped rows. Swapping the order would wipe the freshly
            // inserted data.
            dao.deleteAll()
            dao.insertAll(
                mappedData
            )

            // Reading back after the insert means observers see the rows as Room stored them.
            val data = dao.getAll()
            Timber.v("SFWP data from cache -> ${data}")
            // LiveData.value may only be set on the main thread, hence the hop out of the
            // background block.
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
     * Only the error message is passed on; errorBody is not used.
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
