/*
 * Shows a prompt asking the user to turn on GPS. The positive button opens the system location
 * settings screen, and the negative button only closes the dialog.
 */
package com.fenriria.nepalpolice.utils

import android.content.Context
import android.content.Intent
import android.provider.Settings

import androidx.appcompat.app.AlertDialog

import com.fenriria.nepalpolice.R

class GPSDialogUtils {
    companion object {
        fun show(context: Context) {
            AlertDialogUtils.show(
                context,
                context.getString(R.string.settings),
                null,
                context.getString(R.string.please_enable_your_gps),
                object : AlertDialogUtils.AlertDialogListener {
                    override fun onPositiveButtonClick(dialog: AlertDialog) {
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        context.startActivity(intent)
                        // The dialog is dismissed after the settings screen is launched, so it is
                        // gone when the user comes back.
                        dialog.dismiss()
                    }

                    override fun onNegativeButtonClick(dialog: AlertDialog) {
                        dialog.dismiss()
                    }
                }
            )
        }
    }
}
