package com.fenriria.nepalpolice.features.generalpublic.public_eye.tabs.report_public_eye

import androidx.appcompat.app.AlertDialog
import com.fenriria.nepalpolice.utils.AlertDialogUtils

/**
 * Answers the "are you sure" question before a submit: proceeding posts the report, which
 * validates the form first; cancelling only closes the question.
 */
class SubmitAlertListener(private val logic: ReportPublicEyeFragmentLogic) :
    AlertDialogUtils.AlertDialogListener {

    override fun onPositiveButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
        logic.postIncident()
    }

    override fun onNegativeButtonClick(dialog: AlertDialog) {
        dialog.dismiss()
    }
}
