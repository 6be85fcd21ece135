/*
 * Drives the emergency category screen for EmergencyActivity: it reads the session, builds the
 * NotifyListener that toggles the progress bar and message card, and loads categories from
 * CommonVM. onPostCreate must run after construction, since it sets the toolbar, has the activity
 * build its adapter with that listener, and then starts the load. Results arrive as LiveData
 * statuses: on success, cache entities are mapped and submitted; an expired token logs out; errors
 * or a missing network show a toast or a message. onCategorySelection serialises the chosen
 * category to JSON and opens EmergencyDetailListActivity with it.
 */
package com.fenriria.nepalpolice.features.generalpublic.emergency.view.emergency_category

import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.arc_component.LDResponse
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_category.EmergencyCategoryUi
import com.fenriria.nepalpolice.features.generalpublic.emergency.dto.emergency_category.EmergencyCategoryUiModelMapper
import com.fenriria.nepalpolice.features.generalpublic.emergency.view.emergency_details.EmergencyDetailListActivity
import com.fenriria.nepalpolice.features.sharedviewmodel.CommonVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.room.entity.emergency.EmergencyCategory
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.utils.GsonUtils
import com.fenriria.nepalpolice.utils.Logger
import com.fenriria.nepalpolice.utils.LogoutUtils
import com.fenriria.nepalpolice.utils.NotifyUtils.NotifyListener

class EmergencyActivityLogic constructor(
    listActivity: EmergencyActivity, sessionVM: SessionVM, commonVM: CommonVM,
) {
    // Declared before init so the listener created in setupNotifyMessage() is not reset afterwards
    var notifyListener: NotifyListener? = null

    private val activity: EmergencyActivity = listActivity
    private val commonVM: CommonVM = commonVM
    private val sessionVM: SessionVM = sessionVM

    /**
     * Read once at construction, so a later change to sessionVM.session is not seen here.
     */
    private var session: Session? = sessionVM.session

    private var publicUser: PublicUser? = null
    private var policeUser: PoliceUser? = null

    /**
     * With no session, both users stay null. Otherwise exactly one of publicUser or policeUser is
     * filled, depending on isPublicUser.
     */
    init {
        if (session != null) {
            if (session!!.isPublicUser) {
                publicUser = session!!.publicUser
            } else {
                policeUser = session!!.policeUser
            }
        }

        setupNotifyMessage()
    }


    fun setupNotifyMessage() {
        // Each callback looks up its views on every call, so pBar, tvMessage and cvMessage must
        // exist in the activity's layout.
        notifyListener = object : NotifyListener {
            override fun onProgress() {
                activity.findViewById<ProgressBar>(R.id.pBar).visibility =
                    View.VISIBLE
            }

            override fun onProgressDismiss() {
                activity.findViewById<ProgressBar>(R.id.pBar).visibility =
                    View.GONE
            }

            override fun onNoNetworkConnection() {
                activity.findViewById<AppCompatTextView>(R.id.tvMessage).setText(R.string.no_internet_connection_found)
                activity.findViewById<CardView>(R.id.cvMessage).visibility = View.VISIBLE
                // The message states also hide the progress bar, so a failed or empty load does
                // not leave it spinning.
                onProgressDismiss()
            }

            override fun onNoRecordAvailable() {
                activity.findViewById<AppCompatTextView>(R.id.tvMessage).setText(R.string.no_records_found)
                activity.findViewById<CardView>(R.id.cvMessage).visibility = View.VISIBLE
                onProgressDismiss()

            }

            // A successful bind hides any earlier message card as well as the progress bar.
            override fun onRecordAvailable() {
                activity.findViewById<CardView>(R.id.cvMessage).visibility = View.GONE
                onProgressDismiss()
            }
        }

        // Tapping the message card only dismisses it; no reload is started.
        activity.findViewById<CardView>(R.id.cvMessage).setOnClickListener {
            activity.findViewById<CardView>(R.id.cvMessage).visibility = View.GONE
        }

    }

    fun onPostCreate() {
        val title = activity.getString(R.string.emergency_numbers)
        activity.setToolbarTitle(title)
        // initAdapter must come before getEmergencyCategories because the success branch submits
        // to activity.adapter with !!.
        activity.initAdapter()
        getEmergencyCategories()
    }


    /**
     * The category goes as a JSON string under KEY_EMERGENCY_CATEGORY, so the detail screen has to
     * parse it back into the same model.
     */
    fun onCategorySelection(category: EmergencyCategoryUi) {
        val intent = Intent(activity, EmergencyDetailListActivity::class.java)
        intent.putExtra(
            EmergencyDetailListActivity.KEY_EMERGENCY_CATEGORY,
            GsonUtils.toString(category)
        )
        activity.startActivity(intent)
        // Applies the custom enter and exit animations to the transition that startActivity has
        // just begun.
        activity.overridePendingTransition(R.anim.enter, R.anim.exit)
    }


    fun getEmergencyCategories() {
        // Shows the progress bar before observing; it stays up until a status branch dismisses it.
        notifyListener!!.onProgress()

        // Observed with the activity as lifecycle owner, so updates stop once it is destroyed;
        // each call adds another observer.
        commonVM.getEmergencyCategories().observe(activity) {

            // A null response or any other status falls to the empty else and leaves the progress
            // bar showing.
            when (it?.status) {
                LDResponse.Status.SUCCESS -> {
                    Logger.v("m${it.data}")

                    // A null or empty list submits nothing and shows the no-records message.
                    if (!(it.data as Collection<*>?).isNullOrEmpty()) {
                        // Each cache entity is mapped with the base context, keeping the order;
                        // for example, three entities give three EmergencyCategoryUi items in the
                        // same sequence.
                        val result = (it.data as ArrayList<EmergencyCategory>).map { category ->
                            val data = EmergencyCategoryUiModelMapper.mapEmergencyCategory(
                                cacheEntity = category,
                                baseContext = activity.baseContext
                            )
                            data
                        }

                        // The adapter reports the record or network state as its rows bind.
                        activity.adapter!!.submitList(result)
                    } else {
                        notifyListener!!.onNoRecordAvailable()
                    }
                }
                LDResponse.Status.TOKEN_EXPIRED -> {
                    // Shows the error text, asserted non-null, and then calls LogoutUtils.logout;
                    // this branch does not dismiss the progress bar.
                    activity.showShortToast(it.error!!)
                    LogoutUtils.logout(activity)

                }
                LDResponse.Status.ERROR -> {
                    Logger.v("error${it.error}")

                    // A plain error only hides the progress bar and shows a toast, leaving the
                    // message card hidden.
                    notifyListener!!.onProgressDismiss()
                    activity.showShortToast(it.error!!)

                }
                LDResponse.Status.NO_INTERNET_AVAILABLE -> {
                    Logger.v("error${it.error}")
                    // onNoNetworkConnection shows the no-internet card and dismisses the progress
                    // bar itself.
                    notifyListener!!.onNoNetworkConnection()
                }
                else -> {}
            }
        }
    }
}
