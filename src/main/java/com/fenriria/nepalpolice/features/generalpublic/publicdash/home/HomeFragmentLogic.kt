package com.fenriria.nepalpolice.features.generalpublic.publicdash.home

import android.content.Intent
import android.view.View
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.covid.CovidFormListActivity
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
        showCovidFormCardWhenListed()
    }

    /**
     * The home's COVID-19 form card (llCovidFormFillUp) opens the user's arrival forms. It is shown
     * once the server lists them for this user, so only signed-in users see it.
     */
    private fun showCovidFormCardWhenListed() {
        fragment.requireView().findViewById<View>(R.id.cvTrackingForm).setOnClickListener {
            fragment.startActivity(Intent(fragment.requireContext(), CovidFormListActivity::class.java))
        }
        commonVM.checkForTrackingFormList().observe(fragment.viewLifecycleOwner) {
            if (it?.status == LDResponse.Status.SUCCESS) fragment.requireView().findViewById<View>(R.id.llCovidFormFillUp).visibility = View.VISIBLE
        }
    }

    /**
     * False with no stored session, so anonymous users get the public grid.
     */
    private fun isPoliceSession(): Boolean {
        val session = sessionVM.session ?: return false
        return session.userType.equals(Session.USER_POLICE, true)
    }
}
