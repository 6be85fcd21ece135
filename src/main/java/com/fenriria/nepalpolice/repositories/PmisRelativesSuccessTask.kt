package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.relatives.dto.PmisRelativeDto
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisRelative
import com.fenriria.nepalpolice.room.mapper.PmisProfileEntityMapper
import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Background task that stores the relatives received from server to cache
 * and passes the fresh list on the UI thread
 */

internal class PmisRelativesSuccessTask(
    private val repository: PmisProfileRepository,
    private val response: List<PmisRelativeDto>,
    private val liveData: MutableLiveData<LDResponse<List<PmisRelative>>>
) : Function1<AnkoAsyncContext<PmisRelativesCallback>, Unit> {
    /**
     * This runs on the doAsync background thread. The write must come before getAll() so the fresh
     * response is what gets returned.
     */
    override fun invoke(context: AnkoAsyncContext<PmisRelativesCallback>) {
        val pmisRelativeDao = repository.application.db.pmisRelativeDao()
        // replace what is already in cache
        pmisRelativeDao.clearAndInsertAll(PmisProfileEntityMapper.mapAllRelativesToCacheEntity(response))

        // pass fresh list from cache
        val freshRelatives = pmisRelativeDao.getAll()

        // The context holds the PmisRelativesCallback weakly. If it has been collected, this block
        // never runs and liveData gets no success value.
        context.uiThread {
            liveData.value = LDResponse.success(freshRelatives!!)
        }
    }

}
