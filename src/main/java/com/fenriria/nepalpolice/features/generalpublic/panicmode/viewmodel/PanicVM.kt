/*
 * Forwards panic-mode start and stop requests to a PanicRepository, each time passing it a fresh
 * MutableLiveData and returning that same object to the caller as read-only LiveData.
 */
package com.fenriria.nepalpolice.features.generalpublic.panicmode.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.panicmode.dto.PanicRequest
import com.fenriria.nepalpolice.repositories.PanicRepository
import timber.log.Timber

class PanicVM(
    private var application: MainApplication,
    private var patrollingRepository: PanicRepository
) : AndroidViewModel(application) {

    private lateinit var ldStartPatrolling: MutableLiveData<LDResponse<String>>
    private lateinit var ldStopPatrolling: MutableLiveData<LDResponse<String>>

    fun startPanicMode(panicRequest: PanicRequest): LiveData<LDResponse<String>> {
        // A new holder per call means each caller observes only its own request's result, and the
        // field keeps just the latest one.
        ldStartPatrolling = MutableLiveData()
        patrollingRepository.sendPanicModeStartRequest(panicRequest, ldStartPatrolling)
        return ldStartPatrolling
    }

    /**
     * Stop identifies the session by its id string alone, with no PanicRequest.
     */
    fun stopPanicMode(panicModeId: String): LiveData<LDResponse<String>> {
        ldStopPatrolling = MutableLiveData()
        patrollingRepository.sendPanicModeStopRequest(panicModeId, ldStopPatrolling)
        return ldStopPatrolling
    }

    /**
     * Only logs here; neither holder is cleared.
     */
    override fun onCleared() {
        Timber.v("data cleared!")
    }
}
