/*
 * Shows a notification's image in a non-cancelable dialog, with a close icon and, when the
 * notification has a non-blank hyperlink, a button that opens it through an ACTION_VIEW intent.
 * The notification arrives through the constructor, and onViewCreated, loadImage and openLink read
 * it with !!, so each of them expects it to be non-null. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.fenriria.nepalpolice.features.generalpublic.notification.view

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.DialogPreviewNotificationImageBinding
import com.fenriria.nepalpolice.features.generalpublic.notification.dto.NotificationUi
import com.fenriria.nepalpolice.framework.extensions.showShortToast

class PreviewNotificationImageDialog(private val notification: NotificationUi? = null) : DialogFragment() {


    private var _binding:DialogPreviewNotificationImageBinding ?= null
    /**
     * Throws outside the window between onCreateView and onDestroyView.
     */
    private val mBinding:DialogPreviewNotificationImageBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The system rebuilds an open dialog after re-creation without its notification; that
        // copy closes before it shows.
        if (notification == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogPreviewNotificationImageBinding.inflate(inflater, container, false)
        // A transparent window background leaves only the layout's own background visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))

        return mBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Back presses and outside taps no longer close the dialog; only ivClose dismisses it.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ivClose.setOnClickListener {
            dialog?.dismiss()
        }

        loadImage()

        // Both null and blank links hide the button, so a hyperlink of "  " shows no button,
        // whereas the activity's link click checks only for null.
        if (notification!!.hyperlink == null || notification.hyperlink!!.isBlank()){
            mBinding.btnOpenLink.visibility = View.GONE
        }else{
            mBinding.btnOpenLink.visibility = View.VISIBLE
            mBinding.btnOpenLink.setOnClickListener {
                openLink()
            }
        }
    }

    private fun loadImage() {
        Glide.with(requireContext())
            .load(notification!!.documentPath)
            .fitCenter()
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(mBinding.pvImage)
    }

    private fun openLink() {
        // Without a matching app, startActivity throws ActivityNotFoundException, shown here as a
        // toast.
        try {
            Intent(Intent.ACTION_VIEW, Uri.parse(notification!!.hyperlink)).also {
                startActivity(it)
            }
        } catch (e: ActivityNotFoundException) {
            showShortToast(R.string.no_application_could_handle_this_request)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared here to stop holding
        // destroyed views.
        _binding = null
    }
}
