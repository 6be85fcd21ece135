/*
 * Delivers the first page of CovidForm items to the paging library's initial-load callback, with
 * both page keys taken from the data source's PAGE_NUMBER counter.
 */
package com.fenriria.nepalpolice.repositories

import androidx.paging.PageKeyedDataSource

import com.fenriria.nepalpolice.features.generalpublic.covid.dto.CovidForm
import com.fenriria.nepalpolice.framework.PageKeyDSCallback

class CovidFormLoadInitialCallback(
    private val callback: PageKeyedDataSource.LoadInitialCallback<Int, CovidForm>,
    private val ds: CommonRepository.CovidFormPagedKeyDS
) : PageKeyDSCallback<CovidForm> {

    override fun onResult(data: List<CovidForm>) {
        // Arguments are evaluated left to right, so with PAGE_NUMBER at 1 the previous and next
        // keys are both 1 and the counter ends at 2.
        callback.onResult(data, ds.PAGE_NUMBER, ds.PAGE_NUMBER++)
    }
}
