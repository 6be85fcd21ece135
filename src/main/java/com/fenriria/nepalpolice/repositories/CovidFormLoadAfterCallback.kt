/*
 * Hands each appended page of CovidForm items to the paging library and uses the data source's
 * shared PAGE_NUMBER counter as the next key.
 */
package com.fenriria.nepalpolice.repositories

import androidx.paging.PageKeyedDataSource

import com.fenriria.nepalpolice.features.generalpublic.covid.dto.CovidForm
import com.fenriria.nepalpolice.framework.PageKeyDSCallback

class CovidFormLoadAfterCallback(
    private val callback: PageKeyedDataSource.LoadCallback<Int, CovidForm>,
    private val ds: CommonRepository.CovidFormPagedKeyDS
) : PageKeyDSCallback<CovidForm> {

    override fun onResult(data: List<CovidForm>) {
        // Post-increment passes the current value and then advances it: with PAGE_NUMBER at 2, the
        // key is 2 and the counter becomes 3.
        callback.onResult(data, ds.PAGE_NUMBER++)
    }

}
