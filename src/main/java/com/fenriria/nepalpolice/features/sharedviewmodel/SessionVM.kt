/*
 * Wraps the SessionManager singleton so screens can read and update the single stored Session.
 * Every method fetches the manager again through getInstance with the application and reads the
 * current session with findOne. Writes change fields on that object and take effect only when
 * persist is called.
 */
package com.fenriria.nepalpolice.features.sharedviewmodel

import androidx.lifecycle.AndroidViewModel
import com.fenriria.nepalpolice.application.MainApplication
import com.fenriria.nepalpolice.sharedpreferences.PoliceUser
import com.fenriria.nepalpolice.sharedpreferences.PublicUser
import com.fenriria.nepalpolice.sharedpreferences.Session
import com.fenriria.nepalpolice.sharedpreferences.SessionManager
import timber.log.Timber

class SessionVM(private val application: MainApplication) : AndroidViewModel(application) {

    /**
     * Both !! operators throw NullPointerException if no session is stored or it holds no police
     * user, so call this only after a police user has been saved.
     */
    fun getPoliceUser(): PoliceUser {
        return SessionManager.getInstance(application).findOne()!!.policeUser!!
    }

    fun getPublicUser(): PublicUser {
        return SessionManager.getInstance(application).findOne()!!.publicUser!!
    }

    /**
     * Unlike the getters above, this returns null instead of throwing when no session exists, and
     * it re-reads the store on every access.
     */
    val session: Session?
        get() = SessionManager.getInstance(application).findOne()

    fun savePoliceUserOnSession(user: PoliceUser, sessionActive: Boolean) {
        val sm = SessionManager.getInstance(application)
        val session = sm.findOne()!!
        session.policeUser = user
        session.sessionActive = sessionActive
        sm.persist(session)
    }

    fun savePublicUserOnSession(user: PublicUser, sessionActive: Boolean) {
        val sm = SessionManager.getInstance(application)
        val session = sm.findOne()!!
        session.publicUser = user
        session.sessionActive = sessionActive
        sm.persist(session)
    }

    fun checkSessionActiveOrNot() {
        SessionManager.getInstance(application).checkSessionActiveOrNot()
    }

    fun saveSession(session: Session) {
        SessionManager.getInstance(application).persist(session)
    }

    /**
     * This overload leaves the stored user as it is and changes only the active flag.
     */
    fun savePoliceUserOnSession(sessionActive: Boolean) {
        val sm = SessionManager.getInstance(application)
        val session = sm.findOne()!!
        session.sessionActive = sessionActive
        sm.persist(session)
    }

    override fun onCleared() {
        Timber.v("data cleared!")
    }
}
