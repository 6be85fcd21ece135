/*
 * Displays a police user's profile screen and splits the work between view and logic. onCreate
 * inflates the layout, then prepareDependency builds a SessionVM and a PoliceUserVM through their
 * factories. It hands both, with this activity, to PoliceProfileActivityLogic and calls that
 * object's onPostCreate last. The remaining methods are display operations (logo, toolbar,
 * background, profile fields, button state, dialogs) that the logic object can call back into
 * through the activity reference. Every one of them finds views by id, so they only work after
 * setContentView has run.
 */
package com.fenriria.nepalpolice.features.police.profile.view

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.fenriria.nepalpolice.R
import com.fenriria.nepalpolice.features.sharedviewmodel.PoliceUserVM
import com.fenriria.nepalpolice.features.sharedviewmodel.PoliceUserVMFactory
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVM
import com.fenriria.nepalpolice.features.sharedviewmodel.SessionVMFactory
import com.fenriria.nepalpolice.framework.BaseActivity
import com.fenriria.nepalpolice.framework.extensions.showShortToast
import com.fenriria.nepalpolice.repositories.NepalPoliceRepository
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser

class PoliceProfileActivity : BaseActivity() {
    /**
     * Holds the logic object created in prepareDependency; it stays null until then, which the
     * safe call there allows for.
     */
    var activityLogic: PoliceProfileActivityLogic? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.profile)
        // Runs after setContentView so that any view lookups triggered from the logic object find
        // the inflated layout.
        prepareDependency()
    }

    fun prepareDependency() {
        val sessionVM = ViewModelProvider(this, SessionVMFactory(application))
            .get(SessionVM::class.java)

        // PoliceUserVM also needs the repository singleton, which its factory receives along with
        // the application.
        val userVM = ViewModelProvider(this,
            PoliceUserVMFactory(application, NepalPoliceRepository.getInstance(application))
        ).get(
            PoliceUserVM::class.java)

        activityLogic = PoliceProfileActivityLogic(this, sessionVM,userVM)
        activityLogic?.onPostCreate()
    }


    fun setLogo() {
        Glide.with(this@PoliceProfileActivity).load(R.drawable.nepal_police_logo)
                .into(findViewById<View>(R.id.ivLogo) as ImageView)
    }

    fun setToolbarTitle(title: String) {
        // The layout's toolbar must be installed as the action bar first, because the two non-null
        // assertions below rely on an action bar existing. The navigation listener then makes the
        // up arrow act like the back button.
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar!!.title = title
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
    }

    fun setBackground() {
        // A custom target is used so the loaded drawable becomes the background of rlProfile
        // instead of the content of an ImageView.
        Glide.with(this@PoliceProfileActivity).load(R.drawable.nepalpolice_bg).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // Assigning a Drawable background goes through View.setBackground, which needs API
                // 16; on older devices the background is left unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        findViewById<RelativeLayout>(R.id.rlProfile).background = resource
                }
            }
        })
    }

    fun showToast(error: String) {
        showShortToast(error)
    }

    /**
     * A dateofBirth such as "1990-05-12T00:00:00" becomes "1990-05-12", and a null dateofBirth
     * throws at the non-null assertion. The name field joins rank, first, middle and last name
     * with spaces; a null middle name becomes an empty string, which leaves two spaces in a row.
     */
    fun setDetails(user: PoliceUser) {
        // Only the date part of the timestamp is shown
        findViewById<AppCompatEditText>(R.id.etDOB).setText(
                user.dateofBirth!!.split("T").toTypedArray()[0])
        (findViewById<View>(R.id.etPIN) as AppCompatEditText).setText(user.pin.toString())
        (findViewById<View>(R.id.etEmail) as AppCompatEditText).setText(user.email)
        (findViewById<View>(R.id.etPosting) as AppCompatEditText).setText(user.posting)
        // A missing number hides its whole row rather than showing an empty field; the phone
        // number is handled the same way below.
        if (user.mobileNo != null) {
            (findViewById<View>(R.id.etMobileNumber) as AppCompatEditText).setText(user.mobileNo)
        } else {
            (findViewById<View>(R.id.llMobileNumber) as LinearLayout).visibility = View.GONE
        }
        if (user.phoneNo != null) {
            (findViewById<View>(R.id.etPhoneNumber) as AppCompatEditText).setText(user.phoneNo)
        } else {
            (findViewById<View>(R.id.llPhoneNumber) as LinearLayout).visibility = View.GONE
        }
        (findViewById<View>(R.id.etLastName) as AppCompatEditText).setText(user.rank.toString() + " " + user.firstName + " " + (user.middleName ?: "") + " " + user.lastName)
    }

    fun enableBtnProfileUpdate(isEnabled: Boolean) {
        (findViewById<View>(R.id.btnProfileUpdate) as AppCompatButton).isEnabled = isEnabled
    }

    fun showMessage(message: String, listener: DialogInterface.OnClickListener?) {
        // setCancelable(false) means back and outside touches do not close the dialog, so it
        // closes only through its single button.
        val builder1 = AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setCancelable(false)
                .setTitle(getString(R.string.app_name))
                .setMessage(message)
        // The OK button runs the given listener, which may be null; an AlertDialog button
        // dismisses the dialog either way.
        builder1.setNegativeButton(R.string.ok, listener)

        builder1.create().show()
    }

    fun showRegistrationCodeDialog(message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this@PoliceProfileActivity)
        val inflater = layoutInflater
        // The root is null because the dialog supplies the container for the inflated code-entry
        // view.
        val dialogView = inflater.inflate(R.layout.verification, null)
        builder.setView(dialogView)
        builder.setCancelable(false)

        val etCode = dialogView.findViewById<View>(R.id.etVerificationCode) as AppCompatEditText
        builder.setTitle("Message")
        builder.setMessage(message)
        builder.setPositiveButton("Submit") { dialog, which -> }
        builder.setNegativeButton("Cancel") { dialog, which -> dialog.dismiss() }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }


}
