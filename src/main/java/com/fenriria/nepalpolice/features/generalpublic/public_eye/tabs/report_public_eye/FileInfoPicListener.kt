package com.fenriria.nepalpolice.features.generalpublic.public_eye.tabs.report_public_eye

import androidx.fragment.app.DialogFragment
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoPicDialog

/**
 * Removes the pictures deleted in FileInfoPicDialog from the report, in the order the dialog gives,
 * then refreshes the counts and closes the dialog.
 */
class FileInfoPicListener(private val logic: ReportPublicEyeFragmentLogic) :
    FileInfoPicDialog.PicListener {

    override fun onComplete(dialog: DialogFragment, list: ArrayList<Int>) {
        for (index in list) {
            logic.imageList.removeAt(index)
        }
        logic.fragment.setMaterialCountAndMbSize()
        dialog.dismiss()
    }
}
