package com.fenriria.nepalpolice.features.generalpublic.report_complain

import androidx.appcompat.app.AlertDialog
import com.fenriria.nepalpolice.utils.AlertDialogUtils

/**
 * Closes the report screen when the server's confirmation of a sent complaint is acknowledged
 * with OK.
 */
class PostIncidentListener(private val logic: ReportComplainActivityLogic) :
    AlertDialogUtils.AlertDialogListener {

    override fun onPositiveButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
        logic.activity.finish()
    }

    override fun onNegativeButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
