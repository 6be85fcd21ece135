/*
 * Builds and shows a message dialog with a positive button and, when a label is given, a negative
 * button. Button clicks go to an AlertDialogListener, which receives the dialog itself.
 */
package com.fenriria.nepalpolice.utils

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class AlertDialogUtils {

    companion object {
        fun show(context: Context, positiveButtonLabel: String?, negativeButtonLabel: String?, message: String?, listener: AlertDialogListener) {
            // The click lambdas capture this var. create() assigns it before show(), so it is
            // non-null whenever a button can be clicked.
            var dialog: AlertDialog? = null
            val builder = AlertDialog.Builder(context).setMessage(message)
            builder.setPositiveButton(positiveButtonLabel) { _: DialogInterface, _: Int ->
                listener.onPositiveButtonClick(dialog!!)
            }
            // With a null label the negative button is left out and onNegativeButtonClick is never
            // called.
            if (negativeButtonLabel != null) {
                builder.setNegativeButton(negativeButtonLabel) { _: DialogInterface, _: Int ->
                    listener.onNegativeButtonClick(dialog!!)
                }
            }
            dialog = builder.create()
            dialog.show()
        }
    }

    interface AlertDialogListener {
        fun onPositiveButtonClick(dialog: AlertDialog)
        fun onNegativeButtonClick(dialog: AlertDialog)
    }
}
