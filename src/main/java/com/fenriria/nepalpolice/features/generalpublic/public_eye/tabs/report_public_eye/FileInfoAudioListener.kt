package com.fenriria.nepalpolice.features.generalpublic.public_eye.tabs.report_public_eye

import androidx.fragment.app.DialogFragment
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoAudioDialog

/**
 * Removes the audio files deleted in FileInfoAudioDialog from the report, in the order the dialog
 * gives, then refreshes the counts and closes the dialog.
 */
class FileInfoAudioListener(private val logic: ReportPublicEyeFragmentLogic) :
    FileInfoAudioDialog.AudioListener {

    override fun onComplete(dialog: DialogFragment, list: ArrayList<Int>) {
        for (index in list) {
            logic.audioList.removeAt(index)
        }
        logic.fragment.setMaterialCountAndMbSize()
        dialog.dismiss()
    }
}
