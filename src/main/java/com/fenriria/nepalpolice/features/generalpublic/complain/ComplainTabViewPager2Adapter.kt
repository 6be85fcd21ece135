/*
 * Supplies the two pages of the complaint tab pager. It builds a new fragment for each requested
 * position and keeps a reference to the latest one made for each page.
 */
package com.fenriria.nepalpolice.features.generalpublic.complain

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ComplainTabViewPager2Adapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return 2
    }

    /**
     * Each reference stays null until createFragment builds that page, and it is replaced whenever
     * the page is built again.
     */
    var planFragment: ReportComplainFragment? = null
    var myComplainListFragment: MyComplainListFragment? = null

    /**
     * With an item count of 2, only positions 0 and 1 are requested. The else branch returns a
     * report fragment that is not recorded.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                planFragment = ReportComplainFragment()
                planFragment as ReportComplainFragment
            }
            1 -> {
                myComplainListFragment = MyComplainListFragment()
                myComplainListFragment as MyComplainListFragment
            }
            else -> ReportComplainFragment()
        }
    }
}
