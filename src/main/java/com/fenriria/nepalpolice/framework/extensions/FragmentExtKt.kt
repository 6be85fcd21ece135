/*
 * Fragment versions of the toast, snackbar and alert helpers. Toasts repeat the Activity code but
 * get their context from requireContext. Snackbars anchor on requireView, and alerts forward to
 * the host activity's showAlertMessage. Each one throws IllegalStateException when the fragment is
 * not attached or has no view.
 */
package com.fenriria.nepalpolice.framework.extensions

import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.utils.ToastUtils

fun Fragment.showShortToast(message: String) {
    getToast(message).show()
}

fun Fragment.showShortToast(message: Int) {
    getToast(message).show()
}

private fun Fragment.getToast(message: Int): Toast {
    // ToastUtils is given the fragment itself, not a context.
    val customToastView = ToastUtils.getCustomToastView(this)

    val toast = Toast(requireContext())
    toast.duration = Toast.LENGTH_SHORT
    toast.view = customToastView

    customToastView?.findViewById<TextView>(R.id.tvMessage)?.let {
        // message is a string resource id here, resolved by setText.
        it.setText(message)
    }

    return toast
}

private fun Fragment.getToast(message: String): Toast {
    val customToastView = ToastUtils.getCustomToastView(this)

    val toast = Toast(requireContext())
    toast.duration = Toast.LENGTH_SHORT
    toast.view = customToastView

    customToastView?.findViewById<TextView>(R.id.tvMessage)?.let {
        it.text = message
    }

    return toast
}

fun Fragment.showShortSnackbar(message: String) {
    Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show()
}

fun Fragment.showSnackbarWithAction(
    message: String,
    actionMessage: String,
    actionListener: View.OnClickListener,
) {
    Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG).apply {
        setAction(actionMessage, actionListener)
    }.show()
}

fun Fragment.showAlertMessage(message: String) {
    // Resolves to the Activity overload with a null icon, so the dialog shows the message and one
    // OK button with no icon or title.
    requireActivity().showAlertMessage(message)
}

fun Fragment.showAlertMessage(message: Int) {
    requireActivity().showAlertMessage(message)
}
