// Stand-in for PhotoView (com.github.chrisbanes.photoview): only the members this app calls; not the library's code.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** The app uses PhotoView as an ImageView (set a drawable, read it back, show or hide it). */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle)
