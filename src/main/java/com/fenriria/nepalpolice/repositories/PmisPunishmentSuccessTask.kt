/*
 * Caching step that runs off the main thread after punishment records arrive. It replaces the
 * cached punishments with the mapped DTOs, reads them back and publishes that list on the UI
 * thread.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.punishment.dto.PmisPunishmentDto
import com.fenriria.nepalpolice.room.entity.pmis_profile.PmisPunishment
import com.fenriria.nepalpolice.room.mapper.PmisProfileEntityMapper

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

/**
 * Implementing Function1 over AnkoAsyncContext lets an instance be passed as the task of doAsync
 * when it is called from a PmisPunishmentCallback.
 */
internal class PmisPunishmentSuccessTask(
    private val repository: PmisProfileRepository,
    private val response: List<PmisPunishmentDto>,
    private val liveData: MutableLiveData<LDResponse<List<PmisPunishment>>>
) : Function1<AnkoAsyncContext<PmisPunishmentCallback>, Unit> {
    override fun invoke(context: AnkoAsyncContext<PmisPunishmentCallback>) {
        val punishmentDao = repository.application.db.pmisPunishmentDao()
        punishmentDao.clearAndInsertAll(PmisProfileEntityMapper.mapAllPunishmentsToCacheEntity(response))
        val punishments = punishmentDao.getAll()
        context.uiThread {
            liveData.value = LDResponse.success(punishments!!)
        }
    }
}
