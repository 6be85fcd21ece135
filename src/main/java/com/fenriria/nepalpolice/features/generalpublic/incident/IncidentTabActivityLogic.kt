/*
 * Sets up the tabs screen at start-up. It reads a boolean extra, defaulting to false, into the
 * activity's isCovid19, chooses the toolbar title from it, and only then builds the pager. The
 * flag is therefore set before any tab fragment reads it.
 */
package com.fenriria.nepalpolice.features.generalpublic.incident

import androidx.fragment.app.Fragment
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM

class IncidentTabActivityLogic(private var activity: IncidentTabActivity, sessionVM: SessionVM, incidentVM: IncidentVM) {

    private var currentViewPagerPosition: Int = 0
    var viewPagerIndex: Int = 0

    fun onPostCreate() {
        activity.isCovid19 = activity.intent.getBooleanExtra(IncidentCategoryFragment.KEY_IS_COVID_19, false)
        if(activity.isCovid19) {
            activity.setToolbarTitle(activity.getString(R.string.report_covid_19))
        }else{
            activity.setToolbarTitle(activity.getString(R.string.report_incidents))
        }
        activity.initViewPager2(activity.isCovid19)
    }

    private val fragments = mutableListOf<Fragment>()
}
