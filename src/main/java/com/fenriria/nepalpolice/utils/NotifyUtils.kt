/*
 * Holds the shared no-internet and no-records message keys, plus a callback interface that screens
 * use to report network, record and progress states.
 */
package com.fenriria.nepalpolice.utils

import com.fenriria.nepalpolice.utils.constants.TranslatableStringConstants

class NotifyUtils {
    companion object {
        val MESSAGE_NO_INTERNET = TranslatableStringConstants.NO_INTERNET_CONNECTION_FOUND
        val MESSAGE_NO_RECORD = TranslatableStringConstants.NO_RECORDS_FOUND
    }

    /**
     * Split record callbacks let the implementer show either an empty state or content.
     */
    interface NotifyListener {
        fun onNoNetworkConnection()
        fun onNoRecordAvailable()
        fun onRecordAvailable()
        fun onProgress()
        fun onProgressDismiss()
    }
}
