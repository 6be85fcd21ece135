/*
 * Receives the screen activity and its view models. On onPostCreate, it has the activity set the
 * toolbar title and build the tab pager.
 */
package com.fenriria.nepalpolice.features.generalpublic.complain

import androidx.fragment.app.Fragment
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.report_complain.viewmodel.ComplainVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM

class ComplainTabActivityLogic(
    private var activity: ComplainTabActivity,
    sessionVM: SessionVM,
    complainVM: ComplainVM
) {

    private val fragments = ArrayList<Fragment>()

    private var currentViewPagerPosition: Int = 0

    /**
     * Called from prepareDependency after the layout is set, since both calls use the activity's
     * views.
     */
    fun onPostCreate() {
        activity.setToolbarTitle(activity.getString(R.string.e_complaint))
        activity.initViewPager2()
    }

    var viewPagerIndex: Int =
        0

}
