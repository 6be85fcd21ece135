// Stand-in for expandable-fab (com.nambimobile.widgets.efab): only the members this app calls; not the library's code.
package com.nambimobile.widgets.efab

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** One option button of an [ExpandableFabLayout]; the app sets its click listener. */
class FabOption @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FloatingActionButton(context, attrs)
