package com.fenriria.nepalpolice.features.generalpublic.common.dialog

/**
 * Videos are shown by FileInfoVideoActivity, not by a dialog; this class only holds the key under
 * which callers tell that viewer to hide the delete buttons.
 */
class FileInfoVideoDialog {

    companion object {
        const val KEY_MODE_VIEW_ONLY = "KEY_MODE_VIEW_ONLY"
    }
}
