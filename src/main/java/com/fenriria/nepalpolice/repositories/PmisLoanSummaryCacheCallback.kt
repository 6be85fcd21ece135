/*
 * Posts a cached loan summary string into the given LiveData as a success response when invoked as
 * a PmisProfileRepository function.
 */
package com.fenriria.nepalpolice.repositories

import androidx.lifecycle.MutableLiveData
import com.fenriria.nepalpolice.arc_component.LDResponse

internal class PmisLoanSummaryCacheCallback(
    private val liveData: MutableLiveData<LDResponse<String>>,
    private val cachedLoanSummary: String?
) :
    (PmisProfileRepository) -> Unit {
    override fun invoke(it: PmisProfileRepository) {
        // There is no null check, so a null summary is also posted as success.
        liveData.value = LDResponse.success(cachedLoanSummary)
    }
}
