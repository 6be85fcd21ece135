/*
 * Reports a failed database read of emergency categories as a fixed error message on the LiveData
 * and logs only the caught exception's message.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData

import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyCategory

import timber.log.Timber

class EmergencyCategoriesErrorLambda(
    private val ex: Exception,
    private val liveData: MutableLiveData<LDResponse<List<EmergencyCategory>>>
) : (CommonRepository) -> Unit {

    /**
     * The repository argument is ignored. Because value is assigned directly, this must be invoked
     * on the main thread.
     */
    override fun invoke(it: CommonRepository) {
        Timber.v("exception " + ex.message)
        liveData.value = LDResponse.error("Database Exception Occur!")
    }
}
