// Stand-in for ThemedToggleButtonGroup (nl.bryanderidder.themedtogglebuttongroup): only the members this app calls; not the library's code.
package nl.bryanderidder.themedtogglebuttongroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row of [ThemedButton]s of which one at a time is selected. A tap on a button selects it,
 * clears the others and reports it to the select listener; [selectButton] does the same without
 * reporting.
 */
class ThemedToggleButtonGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var selectListener: ((ThemedButton) -> Unit)? = null

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is ThemedButton) {
            child.setOnClickListener {
                select(child)
                selectListener?.invoke(child)
            }
        }
    }

    /** Selects [btn] and clears every other button of the group. */
    fun selectButton(btn: ThemedButton) = select(btn)

    /** [listener] is called with the button the user taps. */
    fun setOnSelectListener(listener: (ThemedButton) -> Unit) {
        selectListener = listener
    }

    private fun select(btn: ThemedButton) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ThemedButton) child.isSelected = child === btn
        }
    }
}
