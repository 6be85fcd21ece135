/*
 * Shows a What's New dialog listing five fixed app features in a vertical RecyclerView. The
 * entries are built from drawable and string resources in onViewCreated. They are handed to a
 * WhatsNewRvAdapter that lives as long as the fragment, while the view binding lives only from
 * onCreateView to onDestroyView. The window background is made transparent, and the close icon
 * dismisses the dialog.
 */
package com.fenriria.nepalpolice.features.generalpublic.publicdash.whats_new_dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.databinding.DialogWhatsNewBinding

class WhatsNewDialog : DialogFragment() {

	private var _binding : DialogWhatsNewBinding? = null
	private val mBinding get() = _binding!!
	/**
	 * The adapter outlives each view, so it is attached to the new RecyclerView every time a view
	 * is created.
	 */
	private val mWhatsNewRvAdapter = WhatsNewRvAdapter()

	override fun onCreateView(
		inflater : LayoutInflater,
		container : ViewGroup?,
		savedInstanceState : Bundle?
	) : View? {
		_binding = DialogWhatsNewBinding.inflate(inflater, container, false)
		// The dialog already exists when onCreateView runs, so its window can drop the default
		// background behind the layout here.
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		return mBinding.root
	}

	override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The adapter is attached before its list is set, and setChanges notifies it so the rows
		// appear once the list is filled.
		initRvWhatsNew(view)
		val appChangesList = getAppChanges()
		mWhatsNewRvAdapter.setChanges(appChangesList)

		mBinding.ivClose.setOnClickListener {
			dialog?.dismiss()
		}
	}

	/**
	 * getString needs the fragment to be attached, which holds when this runs from onViewCreated,
	 * and the list order is the display order.
	 */
	private fun getAppChanges() : List<AppChanges> {

		val publicEye = AppChanges(
			R.drawable.ic_public_eye_help_info_dark_theme,
			getString(R.string.public_eye),
			getString(R.string.help_by_reporting_violations_and_incidents_related_to_public_safety_with_visual_evidence)
		)

		val eComplaint = AppChanges(
			R.drawable.ic_e_complaint_2,
			getString(R.string.e_complaint),
			getString(R.string.report_your_complaint_against_any_police_services_or_personnel)
		)
		val policeClearanceReport = AppChanges(
			R.drawable.ic_police_clearance_report_3,
			getString(R.string.police_clearance_report),
			getString(R.string.apply_and_get_your_police_clearance_report_online)
		)


		val biometricLogin = AppChanges(
			R.drawable.ic_biometric_black,
			getString(R.string.biometric_login),
			getString(R.string.allow_you_to_setup_and_quickly_login_to_app_using_your_fingerpint)
		)

		val appUserGuideAndFeedback = AppChanges(
			R.drawable.ic_user_guide,
			getString(R.string.user_guide_and_feedback),
			getString(R.string.learn_how_to_use_various_features_of_the_app_similarly_you_can_provide_us_your_feedback_regarding_the_app)
		)

		return listOf(
			publicEye,
			eComplaint,
			policeClearanceReport,
			biometricLogin,
			appUserGuideAndFeedback
		)
	}

	private fun initRvWhatsNew(view : View) {
		val rvWhatsNew = mBinding.rvWhatsNew
		val linearLayoutManager = LinearLayoutManager(view.context)
		val dividerItemDecoration =
			DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)

		rvWhatsNew.layoutManager = linearLayoutManager
		rvWhatsNew.addItemDecoration(dividerItemDecoration)
		rvWhatsNew.adapter = mWhatsNewRvAdapter
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}
}
