package com.fenriria.nepalpolice.framework.extensions

import android.view.View
import android.view.animation.AlphaAnimation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

fun SwipeRefreshLayout.stopRefreshing() {
  val refreshing = isRefreshing
        timber.log.Timber.v("SwipeRefreshLayout isRefreshing: $refreshing")
  // Only a refresh that is actually running is switched off, so calling this when idle just logs.
  if (refreshing) {
            timber.log.Timber.v("Let's stop refreshing in SwipeRefreshLayout")
    isRefreshing = false
  }
}

/** To fade in a view by increasing it's alpha from 0 to 1 */
fun View.fadeIn(durationInMillis: Long = 250) {
  val fadeInAnimation = AlphaAnimation(0.0f, 1.0f)
  fadeInAnimation.duration = durationInMillis
  // Keeps the end alpha after the animation finishes. The view's own alpha and visibility
  // properties stay unchanged.
  fadeInAnimation.fillAfter = true
  startAnimation(fadeInAnimation)
}

/** To fade out a view by decreasing it's alpha from 1 to 0 */
fun View.fadeOut(durationInMillis: Long = 250) {
  val fadeOutAnimation = AlphaAnimation(1.0f, 0.0f)
  fadeOutAnimation.duration = durationInMillis
  fadeOutAnimation.fillAfter = true
  startAnimation(fadeOutAnimation)
}
