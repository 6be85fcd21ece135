// Stand-in for ThemedToggleButtonGroup (nl.bryanderidder.themedtogglebuttongroup): only the members this app calls; not the library's code.
package nl.bryanderidder.themedtogglebuttongroup

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/**
 * One button of a [ThemedToggleButtonGroup]. It shows the layout's android:text, and its look
 * follows its selected state (filled when selected, outlined grey when not).
 */
class ThemedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val label = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        label.text = a.getText(0)
        a.recycle()
        addView(label, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        isClickable = true
        applySelectedLook(false)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        applySelectedLook(selected)
    }

    private fun applySelectedLook(selected: Boolean) {
        setBackgroundColor(if (selected) SELECTED_BACKGROUND else Color.LTGRAY)
        label.setTextColor(if (selected) Color.WHITE else Color.DKGRAY)
    }

    private companion object {
        val SELECTED_BACKGROUND = Color.rgb(0x5e, 0x6f, 0xed)
    }
}
