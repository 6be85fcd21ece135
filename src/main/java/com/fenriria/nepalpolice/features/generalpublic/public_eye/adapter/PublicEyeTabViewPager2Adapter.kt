/*
 * Supplies the two ViewPager2 tabs, a report form at position 0 and the user's reported list at
 * position 1. It keeps the most recently created instance of each in a public field so the host
 * can reach the live tab.
 */
package com.fenriria.nepalpolice.features.generalpublic.public_eye.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.fenriria.nepalpolice.features.generalpublic.public_eye.tabs.my_reported_public_eyes.MyReportedPublicEyeListFragment
import com.fenriria.nepalpolice.features.generalpublic.public_eye.tabs.report_public_eye.ReportPublicEyeFragment

class PublicEyeTabViewPager2Adapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Stays null until ViewPager2 first asks for that page, and is replaced whenever that page is
     * created again.
     */
    var reportPublicEyeFragment : ReportPublicEyeFragment? = null
    var myPublicEyeListFragment : MyReportedPublicEyeListFragment? = null

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        // Return a NEW fragment instance in createFragment(int)
        return when (position) {
            0 -> {
                reportPublicEyeFragment = ReportPublicEyeFragment()
                reportPublicEyeFragment!!
            }
            1 -> {
                myPublicEyeListFragment= MyReportedPublicEyeListFragment()
                myPublicEyeListFragment!!
            }
            else -> ReportPublicEyeFragment()
        }
    }


}
