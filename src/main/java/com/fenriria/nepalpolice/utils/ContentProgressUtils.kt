/*
 * Switches a RelativeLayout between three states: progress with the try-again card hidden, retry
 * with the card shown and clickable, or fully hidden. The first two calls set the card's
 * visibility explicitly, so the states can follow one another in any order.
 */
package com.fenriria.nepalpolice.utils

import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.fenriria.nepalpolice.R

class ContentProgressUtils {
    interface ITryAgain {
        fun tryAgain()
    }

    companion object {
        fun showProgress(activity: AppCompatActivity, rLayout: RelativeLayout) {
            rLayout.findViewById<CardView>(R.id.cvTryAgain).visibility = View.GONE
            rLayout.visibility = View.VISIBLE
        }

        fun dismissProgress(activity: AppCompatActivity, rLayout: RelativeLayout) {
            rLayout.visibility = View.GONE
        }

        fun tryAgain(activity: AppCompatActivity, rLayout: RelativeLayout, iTryAgain: ITryAgain){
            rLayout.findViewById<CardView>(R.id.cvTryAgain).visibility = View.VISIBLE
            rLayout.visibility = View.VISIBLE
            // Each call replaces the card's click listener, so only the latest ITryAgain is
            // invoked.
            rLayout.findViewById<CardView>(R.id.cvTryAgain).setOnClickListener {
                iTryAgain.tryAgain()
            }
        }
    }
}
