/*
 * Hosts the first-run language choice screen: it inflates the layout and hands the behaviour to
 * FirstRunLanguageSelectionActivityLogic, which reads mBinding directly.
 */
package com.fenriria.nepalpolice.features.common.first_run_language_selection.activity

import android.os.Bundle

import com.fenriria.nepalpolice.databinding.ActivityFirstRunLanguageSelectionBinding
import com.fenriria.nepalpolice.framework.BaseActivity

class FirstRunLanguageSelectionActivity : BaseActivity() {

    lateinit var mBinding: ActivityFirstRunLanguageSelectionBinding
    private lateinit var activityLogic: FirstRunLanguageSelectionActivityLogic

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityFirstRunLanguageSelectionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        // mBinding must be assigned before this, since the logic attaches its listeners to those
        // views at once.
        activityLogic = FirstRunLanguageSelectionActivityLogic(this)
        activityLogic.onPostCreate()
    }
}
