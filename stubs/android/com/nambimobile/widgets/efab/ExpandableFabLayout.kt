// Stand-in for expandable-fab (com.nambimobile.widgets.efab): only the members this app calls; not the library's code.
package com.nambimobile.widgets.efab

import android.content.Context
import android.util.AttributeSet
import androidx.coordinatorlayout.widget.CoordinatorLayout

/** The container of an [ExpandableFab] and its [FabOption]s. */
class ExpandableFabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs)
