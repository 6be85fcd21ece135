/*
 * Exposes three patrol operations as LiveData of LDResponse for the caller to observe: checking
 * the last patrol status, starting a patrol and stopping one. Each method creates a fresh
 * MutableLiveData and stores it in its field. It then passes that holder to PatrollingRepository,
 * along with any input, before returning it.
 */
package com.fenriria.nepalpolice.features.police.patrolling.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.police.patrolling.dto.PatrollingRequest
import com.fenriria.nepalpolice.features.police.patrolling.dto.PatrollingStatus
import com.fenriria.nepalpolice.repositories.PatrollingRepository
import timber.log.Timber

class PatrollingVM(
        private val application: MainApplication,
        private val patrollingRepository: PatrollingRepository,
) : AndroidViewModel(application) {

    /**
     * Each of these fields holds only the holder from the most recent call of its method. A new
     * call replaces it, and observers of the older holder stay attached to that older object.
     */
    private lateinit var ldStartPatrolling: MutableLiveData<LDResponse<PatrollingStatus>>
    private lateinit var ldPatrollingStatusCheck: MutableLiveData<LDResponse<PatrollingStatus>>
    private lateinit var ldStopPatrolling: MutableLiveData<LDResponse<String>>


    fun checkLastPatrollingStatus(): LiveData<LDResponse<PatrollingStatus>> {

        ldPatrollingStatusCheck = MutableLiveData()

        patrollingRepository.sendLastPatrollingStatusCheckRequest(ldPatrollingStatusCheck)

        return ldPatrollingStatusCheck
    }

    fun startPatrolling(patrollingRequest: PatrollingRequest): LiveData<LDResponse<PatrollingStatus>> {

        ldStartPatrolling = MutableLiveData()

        patrollingRepository.sendPatrollingRequest(patrollingRequest, ldStartPatrolling)

        return ldStartPatrolling
    }

    fun stopPatrolling(patrollingId: String): LiveData<LDResponse<String>> {

        ldStopPatrolling = MutableLiveData()

        patrollingRepository.sendPatrollingStopRequest(patrollingId, ldStopPatrolling)

        return ldStopPatrolling
    }


    override fun onCleared() {
        Timber.v("data cleared!")
    }

}
