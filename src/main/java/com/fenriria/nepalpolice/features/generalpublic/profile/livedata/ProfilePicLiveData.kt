/*
 * Fills a profile image and an optional name label from the stored session each time this LiveData
 * gains an active observer. It never sets a String value itself, so it serves only as a lifecycle
 * hook that redraws the views.
 */
package com.fenriria.nepalpolice.features.generalpublic.profile.livedata

import android.content.Context
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fenriria.nepalpolice.sharedpreferences.SessionManager

class ProfilePicLiveData (var context: Context, var ivProfile: ImageView, var tvFullName: AppCompatTextView?): LiveData<String>(){

    /**
     * Runs when the active observer count rises from zero, so coming back to the screen redraws
     * from the latest stored session.
     */
    override fun onActive() {
        super.onActive()
        refreshProfile()
    }

    fun refreshProfile(){
        val session  = SessionManager.getInstance(context).findOne()
        session?.let {
            // Only public-user sessions touch the views; a missing session or another user type
            // leaves them as they were, and publicUser is expected to be non-null here.
            if(session.isPublicUser){
                val publicUser = session.publicUser!!
                tvFullName?.let {
                    it.text = publicUser.firstName + " " + publicUser.lastName
                }
                // A null or empty photo skips the Glide load, so the view keeps whatever image it
                // already shows.
                if(publicUser.profilePhoto !=null && publicUser.profilePhoto!=""){
                    Glide.with(context)
                        .load(publicUser.profilePhoto)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(ivProfile)
                }
            }
        }

    }


}
