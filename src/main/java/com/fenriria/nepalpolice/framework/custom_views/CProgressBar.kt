/*
 * Shows a modal, title-less loading dialog with an animated siren and a caption. newInstance puts
 * the caption into the fragment arguments. onCreateDialog then sizes and centres the window, and
 * onCreateView inflates the layout. Once the view exists, onActivityCreated starts the image load
 * and writes the caption. onStart makes the dialog non-cancelable, so it only closes when the
 * caller dismisses it.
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

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenriria.nepalpolice.R

class CProgressBar : DialogFragment() {
    lateinit var rootView: View
    lateinit var message: String

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // requestFeature has to run before any content is attached to the window. DialogFragment
        // sets the content after this method returns, so calling it here is in time.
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
        // Setting this on the dialog blocks both the back press and taps outside the window from
        // dismissing it.
        dialog?.setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(R.layout.cprogressbar, container, false)
        return rootView
    }

    companion object {
        /**
         * Always create the dialog through this factory. onActivityCreated reads "message" with
         * !!, so an instance built without the argument crashes.
         */
        fun newInstance(message: String): CProgressBar {
            val progressBar = CProgressBar()
            val bundle = Bundle()
            bundle.putString("message", message)
            progressBar.arguments = bundle
            return progressBar
        }
    }

    /**
     * This runs after onCreateView, which is what lets view be dereferenced below.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setProgess()
        message = requireArguments().getString("message")!!
        view?.findViewById<AppCompatTextView>(R.id.tvMessage)!!.text = message
    }

    fun setProgess() {
        // Glide.with(this) binds the load to the fragment's lifecycle, so the animation stops when
        // the fragment does.
        Glide.with(this).load(R.drawable.police_siren3)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(
                view?.findViewById<ImageView>(R.id.ivProgress)!!,

                )
    }
}
