/*
 * Shows a centred, title-less upload dialog with a siren image, a caption and live progress
 * figures. The caption comes in through the arguments set by newInstance. onActivityCreated starts
 * the image load and shows the caption. After that, the caller pushes each progress snapshot into
 * updateProgressStat, which rewrites the bar, the percentage, the file count and the megabyte
 * totals. Unlike CProgressBar, it keeps the dialog's default cancelability.
 */
package com.fenriria.nepalpolice.framework.custom_views

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse

import java.text.DecimalFormat

class UProgressBar : DialogFragment() {
    lateinit var rootView: View
    lateinit var message: String
    /**
     * Formats with at most two decimals and drops trailing zeros. For example, 3.14159 becomes
     * "3.14", 12.5 stays "12.5" and 7.0 becomes "7".
     */
    private val df = DecimalFormat("#.##")


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window!!
        window.requestFeature(Window.FEATURE_NO_TITLE)
        window.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(Gravity.CENTER)
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.uprogressbar, container, false)
        return rootView
    }

    companion object {
        fun newInstance(message: String): UProgressBar {
            val progressBar = UProgressBar()
            val bundle = Bundle()
            bundle.putString("message", message)
            progressBar.arguments = bundle
            return progressBar
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setGif()
        message = requireArguments().getString("message")!!
        view?.findViewById<AppCompatTextView>(R.id.tv_message)!!.text = message
    }

    fun setGif() {
        // requireContext() throws if the fragment is detached. The load is tied to that context
        // rather than to the fragment.
        Glide.with(requireContext()).load(R.drawable.police_siren3)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(
                view?.findViewById<ImageView>(R.id.iv_progress)!!,

                )
    }

    /**
     * Call this only after onActivityCreated has run. Before then, the !! on view fails, or the
     * lateinit message throws UninitializedPropertyAccessException.
     */
    fun updateProgressStat(progressStat: LDResponse.ProgressStat) {
        view?.findViewById<AppCompatTextView>(R.id.tv_message)!!.text =
            message
        // toInt truncates, so a percent of 42.678 fills the bar to 42 while the label reads "42.68
        // %".
        view?.findViewById<ProgressBar>(R.id.pBar)!!.progress= progressStat.percent.toInt()
        view?.findViewById<AppCompatTextView>(R.id.tv_progress_percent)!!.text =
            "${df.format(progressStat.percent)} %"
        view?.findViewById<AppCompatTextView>(R.id.tv_fileUploadedCount)!!.text =
            "(${progressStat.totalUploadFileCountTillNow}/${progressStat.totalFileCount})"
        // With 1.5 MB of 10.0 MB uploaded, this shows "(1.5 MB/10 MB)".
        view?.findViewById<AppCompatTextView>(R.id.tv_fileUploadedMb)!!.text =
            "(${df.format(progressStat.totalUploadFileTillNowInMb)} MB/" +
                    "${df.format(progressStat.totalSizeFileInMb)} MB)"
    }
}
