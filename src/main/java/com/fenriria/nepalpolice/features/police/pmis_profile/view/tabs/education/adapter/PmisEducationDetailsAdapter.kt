/*
 * Feeds education records into a RecyclerView, one row per record, inflated from
 * item_pmis_education_content. setEducationDetails replaces the whole backing list and redraws
 * every row. onBindViewHolder passes the record at that position to the holder, which fills nine
 * text columns and shades all of them by the row's serial number. Rows with an even serial number
 * get the grey bordered background, and all others, including a null serial, get the white one.
 * The striping therefore follows serial numbers rather than list positions.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.education.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.education.dto.PmisEducationUi
import com.fenriria.nepalpolice.framework.extensions.isEven
import com.fenriria.nepalpolice.utils.DateAndTimeUtils

class PmisEducationDetailsAdapter :
    RecyclerView.Adapter<PmisEducationDetailsAdapter.EducationDetailsViewHolder>() {

    /**
     * The adapter's own list. Callers' elements are copied in, so later changes to the caller's
     * list don't show until the next setEducationDetails.
     */
    private val mEducationDetails = ArrayList<PmisEducationUi>()

    fun setEducationDetails(educationDetails: List<PmisEducationUi>) {
        mEducationDetails.clear()
        mEducationDetails.addAll(educationDetails)
        // This is a full refresh: every visible row is rebound and no per-item change animations
        // run.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return mEducationDetails.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EducationDetailsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.item_pmis_education_content,
                parent,
                false
            )
        return EducationDetailsViewHolder(view)
    }

    override fun onBindViewHolder(holder: EducationDetailsViewHolder, position: Int) {
        holder.bind(mEducationDetails[position])
    }

    /**
     * Each column view is looked up once per holder, so bind only sets text and backgrounds.
     */
    class EducationDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvSerialNumber = itemView.findViewById<TextView>(R.id.tvSerialNumber)
        private val tvAcademicQualification = itemView.findViewById<TextView>(R.id.tvAcademicQualification)
        private val tvFaculty = itemView.findViewById<TextView>(R.id.tvFaculty)
        private val tvAcademicInstitution = itemView.findViewById<TextView>(R.id.tvAcademicInstitution)
        private val tvCountry = itemView.findViewById<TextView>(R.id.tvCountry)
        private val tvCompletionDate = itemView.findViewById<TextView>(R.id.tvCompletionDate)
        private val tvPercentage = itemView.findViewById<TextView>(R.id.tvPercentage)
        private val tvDivision = itemView.findViewById<TextView>(R.id.tvDivision)
        private val tvCgpa = itemView.findViewById<TextView>(R.id.tvCgpa)

        fun bind(educationDetails: PmisEducationUi) {
            val serialNumber = educationDetails.serialNumber
            // The background is set on every bind, not just for even rows, because a recycled
            // holder keeps the previous row's background. For example, a holder that showed serial
            // 2 in grey and then binds serial 3 is reset to white.
            setAlternateBackgroundColorsInColumns(serialNumber)

            tvSerialNumber.text = serialNumber.toString()
            tvAcademicQualification.text = educationDetails.name
            tvFaculty.text = educationDetails.facultyName
            tvAcademicInstitution.text=educationDetails.instituteName
            tvCountry.text = educationDetails.countryNameNp

            // The completion date is built from both the BS and the AD date fields by
            // DateAndTimeUtils.getMergedDate.
            val completionDate = DateAndTimeUtils.getMergedDate(educationDetails.completedDateBs,educationDetails.completedDateAd)
            tvCompletionDate.text=completionDate
            tvPercentage.text = educationDetails.percentage
            tvDivision.text = educationDetails.divisionName
            tvCgpa.text = educationDetails.cgpa
        }

        private fun setAlternateBackgroundColorsInColumns(serialNumber: Int?) {
            if (serialNumber != null && serialNumber.isEven()) {
                setGrayBackgroundInAllViews()
            } else {
                setWhiteBackgroundInAllViews()
            }
        }

        private fun setWhiteBackgroundInAllViews() {
            val whiteBackgroundResource = R.drawable.bg_white_with_one_sided_border
            setBackgroundInAllColumns(whiteBackgroundResource)
        }

        private fun setGrayBackgroundInAllViews() {
            val grayBackgroundResource = R.drawable.bg_grey_with_one_sided_border
            setBackgroundInAllColumns(grayBackgroundResource)
        }

        /**
         * The same drawable goes on all nine columns so the row reads as one stripe.
         */
        private fun setBackgroundInAllColumns(backgroundResource: Int) {
            tvSerialNumber.setBackgroundResource(backgroundResource)
            tvAcademicQualification.setBackgroundResource(backgroundResource)
            tvFaculty.setBackgroundResource(backgroundResource)
            tvAcademicInstitution.setBackgroundResource(backgroundResource)
            tvCountry.setBackgroundResource(backgroundResource)
            tvCompletionDate.setBackgroundResource(backgroundResource)
            tvPercentage.setBackgroundResource(backgroundResource)
            tvDivision.setBackgroundResource(backgroundResource)
            tvCgpa.setBackgroundResource(backgroundResource)
        }

    }
}
