package com.fenriria.nepalpolice.features.generalpublic.report_complain

import androidx.fragment.app.DialogFragment
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoPicDialog

/**
 * Removes the pictures deleted in FileInfoPicDialog from the complaint, in the order the dialog
 * gives, then refreshes the counts and closes the dialog.
 */
class PicListener(private val logic: ReportComplainActivityLogic) : FileInfoPicDialog.PicListener {

    override fun onComplete(dialog: DialogFragment, list: ArrayList<Int>) {
        for (index in list) {
            logic.imageList.removeAt(index)
        }
        logic.activity.setMaterialCountAndMbSize()
        dialog.dismiss()
    }
}
