/*
 * Inflates a menu resource into a popup anchored to the given view, attaches the caller's
 * item-click listener and shows it, all in one static call.
 */
package com.fenriria.nepalpolice.utils.media

import android.content.Context
import android.view.View

import androidx.annotation.MenuRes
import androidx.appcompat.widget.PopupMenu

class ImageChooserUtils {

    companion object {
        fun showMenus(
            context: Context, view: View, @MenuRes menu: Int,
            listener: PopupMenu.OnMenuItemClickListener
        ) {
            val popMenu = PopupMenu(context, view)
            popMenu.menuInflater.inflate(menu, popMenu.menu)
            popMenu.setOnMenuItemClickListener(listener)
            popMenu.show()
        }
    }
}
