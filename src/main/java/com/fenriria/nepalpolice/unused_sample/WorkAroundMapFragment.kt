/*
 * Wraps the view created by the base Fragment in a transparent overlay that tells a listener about
 * touch-down and touch-up events. If the base class returns no view, a new FrameLayout is used
 * instead. The overlay passes each event on through the normal dispatch, so it observes touches
 * without consuming them. mListener must be assigned before the first touch, because the wrapper
 * calls it with !!.
 */
package com.fenriria.nepalpolice.unused_sample

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class WorkAroundMapFragment : Fragment() {
    var mListener: OnTouchListener? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast to ViewGroup further down holds for the FrameLayout fallback. It also holds for
        // any base view that is a ViewGroup.
        val mView = super.onCreateView(inflater, container, savedInstanceState)
            ?: FrameLayout(inflater.context)
        val mContext = context!!
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Transparent overlay that reports touches on top of the fragment's view
        val frameLayout = TouchableWrapper(mContext)
        frameLayout.setBackgroundColor(
            ContextCompat.getColor(
                activity!!,
                android.R.color.transparent
            )
        )
        (mView as ViewGroup).addView(frameLayout, layoutParams)
        return mView
    }

    interface OnTouchListener {
        fun onTouch()
    }

    inner class TouchableWrapper(context: Context) : FrameLayout(context) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            // Only ACTION_DOWN and ACTION_UP notify the listener, while moves and cancels pass
            // through silently. A single tap therefore calls onTouch twice.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mListener!!.onTouch()
                }
                MotionEvent.ACTION_UP -> {
                    mListener!!.onTouch()
                }
            }
            // Calling super keeps normal delivery to the child views, and its result reports
            // whether they handled the event.
            return super.dispatchTouchEvent(event)
        }
    }
}
