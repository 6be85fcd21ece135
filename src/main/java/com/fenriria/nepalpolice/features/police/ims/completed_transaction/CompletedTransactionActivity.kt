/*
 * Hosts a screen for one completed transaction, laid out as a table whose title row and content
 * sit in two separate horizontal scroll views. Callers build the launch intent through the
 * companion, which stores the transaction as an extra under a fixed key. onCreate inflates the
 * view binding, sets it as the content view and sets up the toolbar title. The activity acts as
 * the scroll listener for both scroll views, so a scroll in either one is copied to the other. It
 * can also give a CompletedTransactionAdapter to the item list.
 */
package com.fenriria.nepalpolice.features.police.ims.completed_transaction

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.ActivityCompletedTransactionBinding
import com.fenriria.nepalpolice.features.police.ims.tabs.completed_transactions.dto.CompletedTransactionUi
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.IScrollListener
import com.fenriria.nepalpolice.framework.custom_views.ObservableHorizontalScrollView
import com.fenriria.nepalpolice.framework.extensions.setupWithDefaultLinearLayoutManager

class CompletedTransactionActivity : BaseActivity(), IScrollListener {

    private var binding: ActivityCompletedTransactionBinding? = null
    /**
     * Non-null view of binding; reading it before onCreate assigns binding throws a
     * NullPointerException.
     */
    private val mBinding get() = binding!!

    companion object{

        private const val TRANSACTION = "transaction"
        fun getNewIntent(packageContext:Context,transaction:CompletedTransactionUi):Intent{
            val intent = Intent(packageContext, CompletedTransactionActivity::class.java)
            // putExtra only compiles here because CompletedTransactionUi matches a Parcelable or
            // Serializable overload, and the value is stored under the TRANSACTION key.
            intent.putExtra(TRANSACTION,transaction)
            return intent
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompletedTransactionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setupToolbar(mBinding.toolbar.root, getString(R.string.completed_transaction))
    }
    private fun setupObservableHorizontalScrollViews() {
        with(mBinding) {
            hsvCompletedTransactionItemsTableTitle.setScrollViewListener(this@CompletedTransactionActivity)
            // Only the title's scroll bar is hidden, while the content view keeps its own, so just
            // one bar shows for the two views that move together.
            hsvCompletedTransactionItemsTableTitle.isHorizontalScrollBarEnabled = false
            hsvCompletedTransactionItemsTableContent.setScrollViewListener(this@CompletedTransactionActivity)
        }
    }

    private fun initRvTransactionItems(transactionAdapter: CompletedTransactionAdapter) {
        with(mBinding.rvCompletedTransactionItems) {
            setupWithDefaultLinearLayoutManager(this@CompletedTransactionActivity)
            adapter = transactionAdapter
        }
    }

    // Keeps the table title and the table content scrolled together horizontally
    override fun onScrollChanged(
        scrollView: ObservableHorizontalScrollView,
        x: Int,
        y: Int,
        oldx: Int,
        oldy: Int
    ) {
        with(mBinding) {
            // The other view gets the same x and y. When the call comes back, that view is asked
            // to move to the place it is already at, which View.scrollTo ignores, so the two views
            // do not keep calling each other.
            if (scrollView == hsvCompletedTransactionItemsTableTitle) {
                hsvCompletedTransactionItemsTableContent.scrollTo(x, y)
            } else if (scrollView == hsvCompletedTransactionItemsTableContent) {
                hsvCompletedTransactionItemsTableTitle.scrollTo(x, y)
            }
        }

    }
}
