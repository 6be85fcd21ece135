package com.fenriria.nepalpolice.features.generalpublic.public_eye.tabs.report_public_eye

import androidx.appcompat.app.AlertDialog
import com.fenriria.nepalpolice.utils.AlertDialogUtils

/**
 * Closes the screen when the server's confirmation of a sent report is acknowledged with OK.
 */
class PostIncidentAlertListener(private val logic: ReportPublicEyeFragmentLogic) :
    AlertDialogUtils.AlertDialogListener {

    override fun onPositiveButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
        logic.fragment.requireActivity().finish()
    }

    override fun onNegativeButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
