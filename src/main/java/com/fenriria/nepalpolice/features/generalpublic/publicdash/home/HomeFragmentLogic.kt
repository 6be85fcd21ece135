package com.fenriria.nepalpolice.features.generalpublic.publicdash.home

import com.fenriria.nepalpolice.features.generalpublic.reportincident.viewmodel.IncidentVM
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.sharedpreferences.Session

/**
 * Sets up the home tab: background, logo and the menu grid. The police services entry is shown
 * only when a police user is signed in.
 */
class HomeFragmentLogic(
    private val fragment: HomeFragment,
    private val sessionVM: SessionVM,
    private val commonVM: CommonVM,
    private val incidentVM: IncidentVM
) {

    fun onActivityCreated() {
        fragment.setBackground()
        fragment.setCovidLogo()
        fragment.initMenuRVAdapter(isPoliceSession())
    }

    /**
     * False with no stored session, so anonymous users get the public grid.
     */
    private fun isPoliceSession(): Boolean {
        val session = sessionVM.session ?: return false
        return session.userType.equals(Session.USER_POLICE, true)
    }
}
