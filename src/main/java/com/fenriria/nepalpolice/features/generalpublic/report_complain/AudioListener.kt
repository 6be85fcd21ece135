package com.fenriria.nepalpolice.features.generalpublic.report_complain

import androidx.fragment.app.DialogFragment
import com.fenriria.nepalpolice.features.generalpublic.common.dialog.FileInfoAudioDialog

/**
 * Removes the audio files deleted in FileInfoAudioDialog from the complaint, in the order the
 * dialog gives, then refreshes the counts and closes the dialog.
 */
class AudioListener(private val logic: ReportComplainActivityLogic) :
    FileInfoAudioDialog.AudioListener {

    override fun onComplete(dialog: DialogFragment, list: ArrayList<Int>) {
        for (index in list) {
            logic.audioList.removeAt(index)
        }
        logic.activity.setMaterialCountAndMbSize()
        dialog.dismiss()
    }
}
