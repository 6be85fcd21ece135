/*
 * Shows long toasts and inflates the app's custom toast layout from either an Activity or a
 * Fragment.
 */
package com.fenriria.nepalpolice.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.fenriria.nepalpolice.R

object ToastUtils {
    fun showToastMessage(context: Context?, message: String?) =
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    
    fun getCustomToastView(activity: Activity): View {
        // Inflating with a null parent means the layout's root `layout_` attributes are not
        // applied.
        return activity.layoutInflater.inflate(
            R.layout.layout_toast, null
        )
    }
    
    fun getCustomToastView(fragment: Fragment): View {
        return fragment.layoutInflater.inflate(
            R.layout.layout_toast, null
        )
    }
    
}
