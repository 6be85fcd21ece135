package com.fenriria.nepalpolice.features.police.pmis_profile.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fenriria.nepalpolice.framework.NepalPoliceViewPagerAdapter

/**
 * The PMIS profile tabs: one fragment per section, titled by the list passed in.
 */
class PmisProfilePagerAdapter(
    fragmentManager: FragmentManager,
    fragments: List<Fragment>,
    titles: List<String>
) : NepalPoliceViewPagerAdapter(fragmentManager, fragments, titles)
