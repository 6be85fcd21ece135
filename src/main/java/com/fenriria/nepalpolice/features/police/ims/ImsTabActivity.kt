/*
 * Shows a two-tab screen: it inflates its view binding, titles the toolbar from a string resource,
 * and then fills a view pager with a pending-transactions fragment and a completed-transactions
 * fragment, each with a matching tab title.
 */
package com.fenriria.nepalpolice.features.police.ims

import android.os.Bundle

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.TabActivityImsBinding
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions_paginated.ImsPaginatedCompletedTransactionsFragment
import com.fenriria.nepalpolice.features.police.ims.tabs.pending_transactions.ImsPaginatedPendingTransactionsFragment
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.NepalPoliceViewPagerAdapter

class ImsTabActivity : BaseActivity() {

    private var binding: TabActivityImsBinding? = null
    /**
     * Throws if read before onCreate assigns binding, so every use must come after inflation.
     */
    private val mBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TabActivityImsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        setupToolbar(mBinding.toolbar.root, getString(R.string.e_paybook))
        initViewPager()
    }

    private fun initViewPager() {
        // Fragments and titles are paired by index, so both lists must keep the same order and
        // length.
        val fragments = listOf(
            ImsPaginatedPendingTransactionsFragment(), ImsPaginatedCompletedTransactionsFragment()
        )

        val titles = listOf(
            getString(R.string.approve), getString(R.string.completed_ims_column_title)
        )

        mBinding.viewPager.adapter = NepalPoliceViewPagerAdapter(supportFragmentManager, fragments, titles)
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // recreate the other one.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.tabLayout.root.setupWithViewPager(mBinding.viewPager)
    }

}
