/*
 * A ViewPager whose page swiping can be switched off at runtime through enabledSwipe or
 * setPagingEnabled. Both touch handlers check the flag on every event.
 */
package com.fenriria.nepalpolice.features.common.sharedadapter

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomVPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    var enabledSwipe = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (enabledSwipe) super.onTouchEvent(event) else false
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Returning false here means the pager never claims a touch, so taps still reach the views
        // inside the page while swiping is off.
        return if (enabledSwipe) super.onInterceptTouchEvent(event) else false
    }

    fun setPagingEnabled(enabled: Boolean) {
        this.enabledSwipe = enabled
    }

}
