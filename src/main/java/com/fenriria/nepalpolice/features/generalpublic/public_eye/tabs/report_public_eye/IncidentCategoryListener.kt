/*
 * Holds no state of its own: each pick overwrites selectedIncidentCategory on
 * ReportPublicEyeFragmentLogic and redraws it on the logic's fragment.
 */
package com.fenriria.nepalpolice.features.generalpublic.public_eye.tabs.report_public_eye

import androidx.fragment.app.DialogFragment
import com.fenriria.nepalpolice.features.generalpublic.reportincident.dto.IncidentCategory
import com.fenriria.nepalpolice.features.generalpublic.reportincident.view.IncidentCategoryDialog

/**
 * Takes the category picked in IncidentCategoryDialog as the report's category and closes the
 * dialog.
 */
class IncidentCategoryListener(private val logic: ReportPublicEyeFragmentLogic) :
    IncidentCategoryDialog.CategoryListener {

    /**
     * The position is not used; a later pick replaces the earlier one, and the dialog closes only
     * after both updates.
     */
    override fun onComplete(dialog: DialogFragment, position: Int, category: IncidentCategory) {
        logic.selectedIncidentCategory = category
        logic.fragment.setIncidentCategory(category)
        dialog.dismiss()
    }
}
