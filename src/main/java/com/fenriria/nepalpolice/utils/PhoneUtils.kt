package com.fenriria.nepalpolice.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import timber.log.Timber

object PhoneUtils {

    /**
     * Opens the dialer with the number filled in; the user places the call. Nothing happens for a
     * null context or a blank number, and a device with no dialer only logs.
     */
    fun call(context: Context?, numberToCall: String?) {
        if (context == null || numberToCall.isNullOrBlank()) {
            return
        }
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${numberToCall.trim()}"))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.v("No dialer app: ${e.message}")
        }
    }
}
