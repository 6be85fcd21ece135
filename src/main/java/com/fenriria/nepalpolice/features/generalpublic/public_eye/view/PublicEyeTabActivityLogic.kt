/*
 * Holds the screen logic for PublicEyeTabActivity. onPostCreate, called from the activity's
 * prepareDependency, hands control back to initViewPager2.
 */
package com.fenriria.nepalpolice.features.generalpublic.public_eye.view

import androidx.fragment.app.Fragment

class PublicEyeTabActivityLogic(private val activity: PublicEyeTabActivity) {
    private val fragments = ArrayList<Fragment>()
    private var currentViewPagerPosition: Int = 0
    var viewPagerIndex: Int = 0


    fun onPostCreate() {
        activity.initViewPager2()
    }


}
