/*
 * Shows a list of PmisTrainingUi records as table rows in a RecyclerView, one
 * item_pmis_training_content row per record. A caller hands the full list to setTrainingDetails,
 * which replaces the adapter's copy and redraws every row. The framework then asks getItemCount,
 * creates holders and calls onBindViewHolder for the visible positions. Each holder looks up its
 * nine column TextViews once, fills them from one record in bind, and stripes the row by the
 * record's serial number rather than by its adapter position.
 */
package com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.training.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.police.pmis_profile.view.tabs.training.dto.PmisTrainingUi
import com.fenriria.nepalpolice.framework.extensions.isEven
import com.fenriria.nepalpolice.utils.DateAndTimeUtils

class PmisTrainingDetailsAdapter : RecyclerView.Adapter<PmisTrainingDetailsAdapter.TrainingDetailsViewHolder>() {

    /**
     * The adapter owns its own list; the caller's rows are copied in, so adding to or removing
     * from the caller's list shows nothing until setTrainingDetails is called again.
     */
    private val mTrainingDetails = ArrayList<PmisTrainingUi>()

    /**
     * An empty list clears the table; notifyDataSetChanged rebinds every visible row instead of
     * animating single changes.
     */
    fun setTrainingDetails(trainingDetails: List<PmisTrainingUi>) {
        mTrainingDetails.clear()
        mTrainingDetails.addAll(trainingDetails)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mTrainingDetails.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingDetailsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_pmis_training_content, parent, false)
        return TrainingDetailsViewHolder(view)
    }

    /**
     * The position indexes straight into mTrainingDetails, so it is only valid while that list
     * matches the size last reported by getItemCount.
     */
    override fun onBindViewHolder(holder: TrainingDetailsViewHolder, position: Int) {
        holder.bind(mTrainingDetails[position])
    }

    class TrainingDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvSerialNumber: TextView = itemView.findViewById(R.id.tvSerialNumber)
        private val tvTrainingName: TextView = itemView.findViewById(R.id.tvTrainingName)
        private val tvBatchNumber: TextView = itemView.findViewById(R.id.tvBatchNumber)
        private val tvStartDate: TextView = itemView.findViewById(R.id.tvStartDate)
        private val tvEndDate: TextView = itemView.findViewById(R.id.tvEndDate)
        private val tvPercentage: TextView = itemView.findViewById(R.id.tvPercentage)
        private val tvDivision: TextView = itemView.findViewById(R.id.tvDivision)
        private val tvTrainingInstitute: TextView = itemView.findViewById(R.id.tvTrainingInstitute)
        private val tvCountry: TextView = itemView.findViewById(R.id.tvCountry)

        /**
         * Each date column passes the BS and AD strings of one date to
         * DateAndTimeUtils.getMergedDate and shows the single string it returns.
         */
        fun bind(trainingDetails: PmisTrainingUi) {
            val serialNumber = trainingDetails.serialNumber
            // The background is set on every bind because holders are reused, so a row that was
            // grey is reset to white when it is rebound to a record that takes the other branch.
            setAlternateBackgroundColorsInColumns(serialNumber)

            tvSerialNumber.text = serialNumber.toString()
            tvTrainingName.text = trainingDetails.trainingName
            tvBatchNumber.text = trainingDetails.batchNo
            val startDate = DateAndTimeUtils.getMergedDate(trainingDetails.startDateBs, trainingDetails.startDateAd)
            tvStartDate.text = startDate
            val endDate = DateAndTimeUtils.getMergedDate(trainingDetails.endDateBs, trainingDetails.endDateAd)
            tvEndDate.text = endDate
            tvPercentage.text = trainingDetails.percentage
            tvDivision.text = trainingDetails.divisionName
            tvTrainingInstitute.text = trainingDetails.instituteName
            tvCountry.text = trainingDetails.countryName
        }

        // Even rows get a grey background, odd rows a white one
        private fun setAlternateBackgroundColorsInColumns(serialNumber: Int?) {
            // A null serial number takes the white branch, since isEven is only asked of a
            // non-null value.
            if (serialNumber != null && serialNumber.isEven())
                setGrayBackgroundInAllViews()
            else
                setWhiteBackgroundInAllViews()
        }

        private fun setWhiteBackgroundInAllViews() {
            setBackgroundInAllColumns(R.drawable.bg_white_with_one_sided_border)
        }

        private fun setGrayBackgroundInAllViews() {
            setBackgroundInAllColumns(R.drawable.bg_grey_with_one_sided_border)
        }

        /**
         * One drawable goes to all nine columns, so a row never mixes grey and white cells.
         */
        private fun setBackgroundInAllColumns(backgroundResource: Int) {
            tvSerialNumber.setBackgroundResource(backgroundResource)
            tvTrainingName.setBackgroundResource(backgroundResource)
            tvBatchNumber.setBackgroundResource(backgroundResource)
            tvStartDate.setBackgroundResource(backgroundResource)
            tvEndDate.setBackgroundResource(backgroundResource)
            tvPercentage.setBackgroundResource(backgroundResource)
            tvDivision.setBackgroundResource(backgroundResource)
            tvTrainingInstitute.setBackgroundResource(backgroundResource)
            tvCountry.setBackgroundResource(backgroundResource)
        }
    }
}
