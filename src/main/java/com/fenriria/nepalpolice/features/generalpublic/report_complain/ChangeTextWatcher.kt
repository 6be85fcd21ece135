package com.fenriria.nepalpolice.features.generalpublic.report_complain

import android.text.Editable
import android.text.TextWatcher

/**
 * Hands the whole text to cb after every change; the other two callbacks do nothing.
 */
class ChangeTextWatcher(private val cb: (String) -> Unit) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        cb(s.toString())
    }
}
