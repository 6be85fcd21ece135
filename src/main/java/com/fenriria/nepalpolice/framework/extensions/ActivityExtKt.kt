/*
 * Shows user feedback from an Activity: short toasts in a custom view, snackbars, and alert
 * dialogs. Each toast helper gets a new Toast from a private getToast overload, which puts the
 * text or string resource into the view's tvMessage before the caller shows it. The alert
 * overloads build on AlertDialog.Builder, add an icon or title only when it is non-null, and turn
 * off cancel, so only a button closes the dialog.
 */
package com.fenriria.nepalpolice.framework.extensions

import android.app.Activity
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.utils.ToastUtils

fun AppCompatActivity.setToolbarTitle(title: String) {
    supportActionBar?.title = title
}

fun Activity.showShortToast(message: String) {
    getToast(message).show()
}

fun Activity.showShortToast(messageResourceId: Int) {
    getToast(messageResourceId).show()
}

fun Activity.showToastMessageInCenter(message: String) {
    val toast = getToast(message)

    // To set the toast to the center of the screen.
    toast.setGravity(Gravity.CENTER, 0, 400)
    toast.show()
}

/**
 * Wraps the message in the custom toast view. If that view is null or has no tvMessage, the
 * text is not set.
 */
private fun Activity.getToast(message: String): Toast {
    val customToastView = ToastUtils.getCustomToastView(this)

    val toast = Toast(this)
    toast.duration = Toast.LENGTH_SHORT
    toast.view = customToastView

    customToastView?.findViewById<TextView>(R.id.tvMessage)?.let {
        it.text = message
    }

    return toast
}

/**
 * Same as the String overload, but message is a string resource id, resolved by TextView.setText.
 */
private fun Activity.getToast(message: Int): Toast {
    val customToastView = ToastUtils.getCustomToastView(this)

    val toast = Toast(this)
    toast.duration = Toast.LENGTH_SHORT
    toast.view = customToastView

    customToastView?.findViewById<TextView>(R.id.tvMessage)?.let {
        it.setText(message)
    }

    return toast
}

fun Activity.showShortSnackbar(message: String, parentView: View) {
    Snackbar.make(parentView, message, Snackbar.LENGTH_SHORT).show()
}

fun Activity.showAlertMessage(message: String, icon: Int? = null) {
    // The only button is the negative one, labelled with R.string.ok; its null listener means a
    // tap just dismisses the dialog.
    AlertDialog.Builder(this).setMessage(message).setNegativeButton(R.string.ok, null)
        .setCancelable(false)
        .also { dialogBuilder ->
            icon?.let { dialogBuilder.setIcon(icon) }
        }.create().show()
}

fun Activity.showAlertMessage(message: Int, icon: Int? = null) {
    AlertDialog.Builder(this).setMessage(message).setNegativeButton(R.string.ok, null)
        .setCancelable(false)
        .also { dialogBuilder ->
            icon?.let { dialogBuilder.setIcon(icon) }
        }.create().show()
}

/**
 * Icon and title default to the launcher icon and R.string.nepal_police, and passing null for
 * either leaves it out. The listeners have no defaults, so callers that skip the defaulted icon
 * must pass them by name.
 */
fun Activity.showAlertMessage(
    message: String,
    icon: Int? = R.mipmap.ic_launcher,
    positiveButtonListener: DialogInterface.OnClickListener,
    negativeButtonListener: DialogInterface.OnClickListener,
    title: Int? = R.string.nepal_police,
    positiveButtonText: Int = R.string.ok,
    negativeButtonText: Int = R.string.cancel,
) {
    AlertDialog.Builder(this).setMessage(message)
        .setPositiveButton(positiveButtonText, positiveButtonListener)
        .setNegativeButton(negativeButtonText, negativeButtonListener)
        .setCancelable(false)
        .also { dialogBuilder ->
            icon?.let { dialogBuilder.setIcon(icon) }
            title?.let { dialogBuilder.setTitle(title) }
        }.create().show()
}

fun Activity.showAlertMessage(
    message: String,
    icon: Int? = R.mipmap.ic_launcher,
    buttonListener: DialogInterface.OnClickListener,
    buttonText: Int = R.string.ok,
    title: Int? = R.string.nepal_police,
) {
    // The single button goes in the negative slot, where the one-button overloads also put OK.
    AlertDialog.Builder(this).setMessage(message)
        .setNegativeButton(buttonText, buttonListener)
        .setCancelable(false)
        .also { dialogBuilder ->
            title?.let { dialogBuilder.setTitle(title) }
            icon?.let { dialogBuilder.setIcon(icon) }
        }.create().show()
}

fun Activity.showSnackbarWithAction(
    rootView: View,
    message: String,
    actionMessage: String,
    actionListener: View.OnClickListener,
) =
    Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).apply {
        setAction(actionMessage, actionListener)
    }.show()

/**
 * Returns its receiver unchanged; adding it after a when statement turns that statement into an
 * expression, so the compiler requires every branch of a sealed type or enum.
 */
val <T> T.exhaustive: T
    get() = this
