/*
 * Supplies the two pages of a ViewPager2 tied to a FragmentActivity: position 0 builds an
 * IncidentCategoryFragment and keeps it in planFragment, position 1 builds a
 * MyIncidentListFragment, and any other position gets a fresh IncidentCategoryFragment.
 */
package com.fenriria.nepalpolice.features.generalpublic.incident

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class IncidentTabViewPager2Adapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    /**
     * Stays null until createFragment is called for position 0, and is replaced each time that
     * page is recreated.
     */
    var planFragment: IncidentCategoryFragment? = null

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                planFragment =  IncidentCategoryFragment()
                planFragment as IncidentCategoryFragment
            }
            1 -> {
                MyIncidentListFragment()
            }
            else -> IncidentCategoryFragment()
        }
    }
}
