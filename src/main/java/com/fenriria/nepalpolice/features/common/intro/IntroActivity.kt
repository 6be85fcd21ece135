/*
 * Runs the intro pager. onCreate sets the binding first, then builds IntroActivityLogic and calls
 * its onPostCreate before wiring the two buttons. Next moves one page forward and stops on the
 * last page. Got it opens the public dashboard at once when the permission check passes, and
 * otherwise asks for the permissions; onRequestPermissionsResult checks again and opens the
 * dashboard only on success. initAdapter puts the banner images in the pager and ties the dot
 * indicator to it.
 */
package com.fenriria.nepalpolice.features.common.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.BannerRowBinding
import com.fenriria.nepalpolice.databinding.PermissionMainBinding
import com.fenriria.nepalpolice.framework.BaseActivity

/**
 * Pages through the intro banners; "Got it" asks for the permissions the app uses and opens the
 * public dashboard once all of them are granted.
 */
class IntroActivity : BaseActivity() {

    /**
     * The same request code CAppIntroActivity uses for these permissions.
     */
    val requestPermissionCode = 1111

    lateinit var binding: PermissionMainBinding
    lateinit var activityLogic: IntroActivityLogic

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PermissionMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // activityLogic is lateinit, so it must be assigned before any click or permission result
        // reads it, or UninitializedPropertyAccessException is thrown.
        activityLogic = IntroActivityLogic(this)
        activityLogic.onPostCreate()

        binding.btnNext.setOnClickListener {
            // With no adapter the count falls back to 0, so nothing moves. With two banners on the
            // second page, next is 2, which is not below 2, so the pager stays there.
            val next = binding.viewPager2.currentItem + 1
            if (next < (binding.viewPager2.adapter?.itemCount ?: 0)) {
                binding.viewPager2.currentItem = next
            }
        }
        binding.btnGotIt.setOnClickListener {
            if (activityLogic.checkPermission()) {
                activityLogic.gotoPublicDash()
            } else {
                activityLogic.requestPermission()
            }
        }
    }

    fun initAdapter() {
        val banners = arrayListOf(
            Banner(R.drawable.mobile_app_screen_01),
            Banner(R.drawable.mobile_app_screen_key_features_2)
        )
        binding.viewPager2.adapter = BannerAdapter(banners)
        binding.wormDotsIndicator.setViewPager2(binding.viewPager2)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The dashboard opens only once every permission is granted; otherwise the user stays
        // here and can ask again.
        if (requestCode == requestPermissionCode && activityLogic.checkPermission()) {
            activityLogic.gotoPublicDash()
        }
    }

    /**
     * One full-page image per banner.
     */
    private class BannerAdapter(private val banners: List<Banner>) :
        RecyclerView.Adapter<BannerAdapter.BannerVH>() {

        class BannerVH(val rowBinding: BannerRowBinding) : RecyclerView.ViewHolder(rowBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerVH {
            /**
             * attachToRoot is false because RecyclerView adds the row view itself.
             */
            return BannerVH(BannerRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: BannerVH, position: Int) {
            // A null imageId skips setImageResource for that row.
            banners[position].imageId?.let { holder.rowBinding.ivBanner.setImageResource(it) }
        }

        override fun getItemCount() = banners.size
    }
}
