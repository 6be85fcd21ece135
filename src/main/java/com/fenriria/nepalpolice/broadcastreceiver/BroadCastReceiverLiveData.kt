/*
 * LiveData that turns each broadcast matching filterName into a success response whose data is the
 * intent serialized by GsonUtils. The receiver is registered only while the LiveData has active
 * observers and is unregistered when the last one goes inactive. Broadcasts sent in between are
 * not delivered and not replayed. The companion holds the action strings used as filters.
 */
package com.fenriria.nepalpolice.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.utils.GsonUtils
import timber.log.Timber

class BroadCastReceiverLiveData(var context: Context, var filterName: String) : LiveData<LDResponse<String>>() {
    var appNotificationBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Timber.v("broadcast receiver onreceive")
            // onReceive runs on the main thread for this registration, which is what the value
            // setter requires.
            value = LDResponse.success(GsonUtils.toString(intent))
        }
    }

    override fun onInactive() {
        super.onInactive()
        Timber.v("Broadcast receiver onInactive")
        // Called only after a matching onActive, so each unregister pairs with an earlier
        // register.
        context.unregisterReceiver(appNotificationBroadcastReceiver)
    }

    override fun onActive() {
        super.onActive()
        Timber.v("Broadcast receiver onActive")
        context.registerReceiver(
            appNotificationBroadcastReceiver,
            IntentFilter(filterName),
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    companion object {
        /**
         * Senders must use exactly these strings as the Intent action for the filter to match.
         */
        val FILTER_NOTIFICATION = "FILTER_NOTIFICATION"
        val FILTER_IN_RESTART_PATROLLING = "FILTER_IN_RESTART_PATROLLING"
        val FILTER_IN_PROGRESS_PATROLLING = "FILTER_IN_PROGRESS_PATROLLING"
        val FILTER_END_PATROLLING = "FILTER_END_PATROLLING"
        val FILTER_END_PANIC_MODE = "FILTER_END_PANIC_MODE"
        val FILTER_PANIC_MODE_STARTED = "FILTER_PANIC_MODE_STARTED"
        val FILTER_END_FM_SERVICE =  "FILTER_END_FM_SERVICE"
    }
}
