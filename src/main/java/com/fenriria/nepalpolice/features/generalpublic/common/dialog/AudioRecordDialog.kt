/*
 * Records microphone audio in a full-width dialog and hands the file path to a listener.
 * Microphone permission is requested when the activity is created, and a refusal closes the
 * dialog. The start card hides itself, shows the stop card and opens a new MediaRecorder that
 * writes AAC to a time-stamped file in the public music folder. The stop card swaps the cards
 * back, stops and releases the recorder, and reports the path with position 0. The recorder field
 * is the state shared by start, stop and onDestroy, and onDestroy stops any recording still
 * running.
 */
package com.fenriria.nepalpolice.features.generalpublic.common.dialog

import android.app.Dialog
import android.content.pm.PackageManager
import android.media.MediaRecorder
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import timber.log.Timber
import java.io.IOException

class AudioRecordDialog : DialogFragment() {

    /**
     * Non-null only while a recording is open; cleared by stopRecording.
     */
    private var recorder: MediaRecorder? = null
    private var viewGroup: View? = null
    /**
     * Path of the latest recording, set at each start and passed to the listener on stop.
     */
    private var path = ""

    private var permissions = arrayOf(android.Manifest.permission.RECORD_AUDIO)

    private var permissionToRecordAccepted = false

    companion object {
        private const val REQUEST_RECORD_AUDIO_PERMISSION = 200
        var TAG: String? = Dialog::class.java.simpleName
    }

    var listener: AudioListener? = null


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant of the first requested permission for this request code counts; an empty
        // result array, as when the request is cancelled, reads as refused.
        permissionToRecordAccepted =
            if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED else false
        if (!permissionToRecordAccepted) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewGroup = inflater.inflate(R.layout.audio_record, container)

        return requireNotNull(viewGroup)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog

        if (dialog != null) {
            // Width fills the screen while height follows the content; this is done in onStart
            // because the dialog window exists by then.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requestPermissions(
            permissions,
            REQUEST_RECORD_AUDIO_PERMISSION
        )

        view?.findViewById<AppCompatImageView>(R.id.iv_close)!!.setOnClickListener {
            dismiss()
        }

        view?.findViewById<CardView>(R.id.cvStartRecording)!!.setOnClickListener {
            view?.findViewById<CardView>(R.id.cvStartRecording)!!.visibility = View.GONE
            view?.findViewById<CardView>(R.id.cvStopRecording)!!.visibility = View.VISIBLE

            onRecord(true)
        }

        view?.findViewById<CardView>(R.id.cvStopRecording)!!.setOnClickListener {
            view?.findViewById<CardView>(R.id.cvStopRecording)!!.visibility = View.GONE
            view?.findViewById<CardView>(R.id.cvStartRecording)!!.visibility = View.VISIBLE
            onRecord(false)

            listener?.onComplete(this, 0, path)
        }

    }

    private fun onRecord(start: Boolean) {
        if (start) {
            startRecording()
        } else {
            stopRecording()
        }
    }

    private fun startRecording() {

        // The millisecond time as prefix gives each recording its own file, e.g.
        // .../Music/<millis>AudioRecording.mp3.
        path =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath +
                    "/" + System.currentTimeMillis() + "AudioRecording.mp3"

        // Source, output format and encoder are set in this order, then the file, and prepare must
        // succeed before start.
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

            setOutputFile(path)


            try {
                prepare()
            } catch (e: IOException) {
                val message = getString(R.string.sorry_failed_to_record)
                this@AudioRecordDialog.showShortToast(message)
                Timber.v("prepare() failed")
                release()
                dismiss()
                // Leaves startRecording itself, so recorder is never assigned this released
                // instance.
                return
            }

            start()
        }


    }

    private fun stopRecording() {
        recorder?.apply {

            try {
                stop()
                release()
            } catch (ex: Exception) {
                Timber.v(ex.message!!)
            }

        }
        // Clearing the field makes a second call, as from onDestroy after the stop button, do
        // nothing.
        recorder = null
    }

    override fun onDestroy() {
        stopRecording()
        super.onDestroy()
    }

    interface AudioListener {
        fun onComplete(dialog: DialogFragment, position: Int, recordPath: String)
    }
}
